/*
 * Drives the rider pose for the two buggy vehicles at the END phase of each player tick. While the
 * player is the vehicle's first passenger, the client starts the ride animation, the server
 * broadcasts a ride animation message, and the Riding capability flag is set and synced. Once the
 * player stops driving, the Riding flag triggers a single switch back to idle on both sides and is
 * then cleared. Players wearing either of two chestplates are left out of the ride handling.
 */
package net.welbero.kamenridergavv.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.List;

import javax.annotation.Nullable;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.entity.Vrocanbuggy2Entity;
import net.welbero.kamenridergavv.entity.VrocanbuggyEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkDirection;

@Mod.EventBusSubscriber
public class VrocanbuggyRidingProcedure {
	/**
	 * Player ticks fire on both logical sides, so the body branches on whether the world is client
	 * side.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player);
		}
	}

	/**
	 * Entry point for callers that have no event; it behaves the same as the tick path.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only the driver counts, so a later passenger of a buggy falls through to the else
		// branch.
		if ((entity.m_20202_() instanceof VrocanbuggyEntity || (entity.m_20202_() instanceof Vrocanbuggy2Entity))
				&& ((entity.m_20202_()).m_146895_() == entity)) {
			// With either chestplate the method returns before touching the flag, so Riding keeps
			// its previous value and no animation is started or sent.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
					.m_41720_() == KamenridergavvModItems.GURUCAN_FORM_ARMOR_CHESTPLATE.get())
					|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
							.m_41720_() == KamenridergavvModItems.MARUMALLOW_FORM_CHESTPLATE.get())) {
				return;
			}
			if (world.m_5776_()) {
				if (entity instanceof AbstractClientPlayer player) {
					ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
					// Starts the ride animation only when the layer is not active, so a running
					// animation is not restarted every tick.
					if (animation != null && !animation.isActive()) {
						animation.setAnimation(new KeyframeAnimationPlayer(
								PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "ride"))));
					}
				}
			}
			// Sent every tick while driving to each connection that passes both state checks,
			// carrying the player's entity id so receivers can animate that player.
			if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel _server)) {
				List<Connection> viewers = _server.m_142572_().m_129919_().m_184193_();
				synchronized (viewers) {
					for (Connection c : viewers) {
						if (c.m_129537_())
							continue;
						if (!c.m_129536_())
							continue;
						KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("ride"), entity.m_142049_(), false),
								c, NetworkDirection.PLAY_TO_CLIENT);
					}
				}
			}
			{
				// The flag is set and synced on every tick while driving, not only when mounting.
				boolean _setval = true;
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Riding = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			// The flag gates this branch, so idle is played and broadcast once after the player
			// stops driving, not every tick for players who never rode. If the capability is
			// missing, a fresh PlayerVariables supplies the value.
			if (((KamenridergavvModVariables.PlayerVariables) entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new KamenridergavvModVariables.PlayerVariables())).Riding) {
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
						// Unlike the ride case, idle is set even while an animation is running,
						// replacing the ride pose.
						if (animation != null) {
							animation.setAnimation(new KeyframeAnimationPlayer(
									PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "idle"))));
						}
					}
				}
				if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel _server)) {
					List<Connection> viewers = _server.m_142572_().m_129919_().m_184193_();
					synchronized (viewers) {
						for (Connection c : viewers) {
							if (c.m_129537_())
								continue;
							if (!c.m_129536_())
								continue;
							// Same broadcast as the ride case, but naming idle and passing true as
							// the last argument.
							KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("idle"), entity.m_142049_(), true),
									c, NetworkDirection.PLAY_TO_CLIENT);
						}
					}
				}
				{
					// Clearing the flag makes the next tick skip this branch, which is what keeps
					// the stop to a single pass.
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Riding = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
