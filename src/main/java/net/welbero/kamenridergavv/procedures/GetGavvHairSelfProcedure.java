/*
 * Lets a player cut their own hair. On a right-click holding Items.f_42574_ in the m_21205_ slot,
 * while the capability's Glanewt is true and hairAmout is below 64, it plays a shear sound and
 * drops a GAVV_HAIR stack whose "SkullOwner" is the entity's m_5446_ name. It then increments
 * hairAmout and syncs it. The event handler and the public overload both go through the private
 * execute, the overload passing a null event, and narrator chat lines appear at counts 10, 20, 40
 * and 64.
 */
package net.welbero.kamenridergavv.procedures;

import javax.annotation.Nullable;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class GetGavvHairSelfProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Events for any hand other than the one m_7655_() returns end here.
		if (event.getHand() != event.getPlayer().m_7655_())
			return;
		execute(event, event.getWorld(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(),
				event.getPlayer());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ItemStack hair = ItemStack.f_41583_;
		// Every capability read falls back to a fresh PlayerVariables through orElse. If the
		// capability is missing, the checks read default values and the ifPresent write below does
		// nothing.
		if ((entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42574_
				&& (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new KamenridergavvModVariables.PlayerVariables())).Glanewt == true
				&& (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new KamenridergavvModVariables.PlayerVariables())).hairAmout < 64) {
			hair = new ItemStack(KamenridergavvModItems.GAVV_HAIR.get());
			{
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(x, y, z),
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("entity.sheep.shear")),
								SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("entity.sheep.shear")),
								SoundSource.PLAYERS, 1, 1, false);
					}
				}
			}
			hair.m_41784_().m_128359_("SkullOwner", entity.m_5446_().getString());
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y), (z), (hair));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			{
				// Because the guard requires a count below 64, the count stops at 64: from 63 it
				// becomes 64 and shows the last line, and later clicks fail the guard.
				final double _setval = (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new KamenridergavvModVariables.PlayerVariables())).hairAmout + 1;
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.hairAmout = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The messages are checked after the increment, so the line for 10 appears on the
			// click that raises the count from 9 to 10, and only where m_5776_() is false.
			if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new KamenridergavvModVariables.PlayerVariables())).hairAmout == 10) {
				{
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("<旁白> 喂喂，这是你自己头发啊"), false);
				}
			} else if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new KamenridergavvModVariables.PlayerVariables())).hairAmout == 20) {
				{
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("<旁白> 哎，你不怕剪秃了吗"), false);
				}
			} else if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new KamenridergavvModVariables.PlayerVariables())).hairAmout == 40) {
				{
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("<旁白> 你真需要这么多头发吗？"), false);
				}
			} else if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new KamenridergavvModVariables.PlayerVariables())).hairAmout == 64) {
				{
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("<旁白> （憋笑）"), false);
				}
			}
		}
	}
}
