/*
 * Ends the gochipod energy state when the player's GochipodEnergy value is zero or below, and does
 * nothing otherwise. It first resets the entity to the "idle" animation: on the client directly,
 * and on the server by sending an animation message to the connections. It then clears the
 * SkillTick, AnimatedTick and RiderKick flags and empties the head slot.
 */
package net.welbero.kamenridergavv.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.welbero.kamenridergavv.KamenridergavvMod;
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
import net.minecraftforge.network.NetworkDirection;

public class GochipodEnergyEmptyProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A missing capability falls back to a fresh PlayerVariables, so the test then uses that
		// object's default energy value.
		if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()))
				.GochipodEnergy <= 0) {
			if (world.m_5776_()) {
				if (entity instanceof AbstractClientPlayer player) {
					var animationPlayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
							.get(new ResourceLocation("kamenridergavv", "player_animation"));
					// Unlike GochipodUseProcedure, this sets the idle animation even while another
					// animation is still active on the layer.
					if (animationPlayer != null)
						animationPlayer
								.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "idle"))));
				}
			} else if (entity instanceof Player) {
				if (world instanceof ServerLevel srvLvl_) {
					synchronized (srvLvl_.m_142572_().m_129919_().m_184193_()) {
						for (Connection connection : srvLvl_.m_142572_().m_129919_().m_184193_()) {
							// Connections that fail either of the two state checks are skipped;
							// every other connection gets a message with the entity id and the
							// flag true.
							if (connection.m_129537_() || !connection.m_129536_())
								continue;
							KamenridergavvMod.PACKET_HANDLER
									.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("idle"), entity.m_142049_(), true), connection,
											NetworkDirection.PLAY_TO_CLIENT);
						}
					}
				}
			}
			// Each value is put in a local first because the ifPresent lambda can only capture
			// effectively final variables; each flag syncs on its own, so syncPlayerVariables runs
			// three times.
			boolean _setval = (false);
			entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.SkillTick = _setval;
				capability.syncPlayerVariables(entity);
			});
			boolean _setval2 = (false);
			entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.AnimatedTick = _setval2;
				capability.syncPlayerVariables(entity);
			});
			boolean _setval3 = (false);
			entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RiderKick = _setval3;
				capability.syncPlayerVariables(entity);
			});
			{
				Entity _ent = entity;
				if (_ent instanceof Player player) {
					// Players lose armor slot 3, which the LivingEntity branch names as HEAD, and
					// their inventory is marked changed.
					player.m_150109_().f_35975_.set(3, ItemStack.f_41583_);
					player.m_150109_().m_6596_();
				} else if (_ent instanceof LivingEntity living)
					living.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
			}
		}
	}
}
