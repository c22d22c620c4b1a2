/*
 * Raises a player's maximum Gochipod energy by 200 when they earn either of two mod advancements,
 * kamenridergavv:magen_defeat or kamenridergavv:lango_defeat. The event handler passes the
 * player's level, the advancement and the player into the shared private execute. That method
 * matches the advancement, rewrites the stored capability value and syncs it. A public overload
 * lets other code run the same check without an event.
 */
package net.welbero.kamenridergavv.procedures;

import javax.annotation.Nullable;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AddGochipodEnergyProcedure {
	@SubscribeEvent
	public static void onAdvancement(AdvancementEvent event) {
		execute(event, event.getPlayer().f_19853_, event.getAdvancement(), event.getPlayer());
	}

	public static void execute(LevelAccessor world, Advancement advancement, Entity entity) {
		execute(null, world, advancement, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Advancement advancement, Entity entity) {
		if (advancement == null || entity == null)
			return;
		// Either id matching is enough, but each side also needs a Level whose first looked-up
		// holder is non-null, so a plain LevelAccessor never qualifies.
		if (world instanceof Level _level && _level.m_142572_() != null
				&& _level.m_142572_().m_129889_().m_136041_(new ResourceLocation("kamenridergavv:magen_defeat")).equals(advancement)
				|| world instanceof Level _level1 && _level1.m_142572_() != null
						&& _level1.m_142572_().m_129889_().m_136041_(new ResourceLocation("kamenridergavv:lango_defeat")).equals(advancement)) {
			// The new maximum is computed before the write, e.g. a stored 1000 becomes 1200; with
			// no capability the fallback object is read and ifPresent then writes nothing.
			double _setval = (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new KamenridergavvModVariables.PlayerVariables())).GochipodEnergyMax + 200;
			entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				((KamenridergavvModVariables.PlayerVariables) capability).GochipodEnergyMax = _setval;
				// Syncing right after the write keeps the other side's copy of the value current.
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
