/*
 * Each call either maintains the Chocodon assist form or tears it down. When the four armor slots
 * hold the expected pieces and a player's m_36324_().m_38702_() is above 1, it refreshes effects
 * whose amplifiers come from config and acts on three boolean flags in the itemstack's tag.
 * Otherwise it clears two effects, takes one each of the helmet, chestplate and boots from the
 * inventory, and sets Invisibility to false.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.configuration.ChocodonAssistFormConfigConfiguration;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class ChocodonAssistFormArmorSystemProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.CHOCODON_ASSIST_FORM_ARMOR_BOOTS.get()
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.CHOCODON_ASSIST_FORM_ARMOR_CHESTPLATE.get()
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.CHOCODON_ASSIST_FORM_ARMOR_HELMET.get()
				&& (entity instanceof Player _plrHgr ? _plrHgr.m_36324_().m_38702_() : 0) > 1) {
			// Each effect is applied only where m_5776_ is false. All last 60 except the one
			// lasting 240, so they run out soon unless this is called again.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()) {
				_entity.m_7292_(new MobEffectInstance(KamenridergavvModMobEffects.STEALTH.get(), 60, 0, false, false));
			}
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()) {
				// RESISTANCE is used as the amplifier directly, without the ALL_VALUE scaling the
				// other config values get.
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, (int) ((double) ChocodonAssistFormConfigConfiguration.RESISTANCE.get()), false, false));
			}
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()) {
				// The amplifier is (level + 1) * ALL_VALUE - 1, truncated to int. SPEED 1 with
				// ALL_VALUE 2 gives (1 + 1) * 2 - 1 = 3, and ALL_VALUE 1 leaves the configured
				// level unchanged.
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, (int) (((double) ChocodonAssistFormConfigConfiguration.SPEED.get() + 1) * (double) ChocodonAssistFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			}
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()) {
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, (int) (((double) ChocodonAssistFormConfigConfiguration.JUMP_BOOST.get() + 1) * (double) ChocodonAssistFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			}
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()) {
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 240, 0, false, false));
			}
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()) {
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, (int) (((double) ChocodonAssistFormConfigConfiguration.STRENGTH.get() + 1) * (double) ChocodonAssistFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			}
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()) {
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 60, (int) (((double) ChocodonAssistFormConfigConfiguration.HUNGER.get() + 1) * (double) ChocodonAssistFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			}
			// This flag is not cleared here, so the particle command runs on every call while it
			// stays true.
			if ((itemstack).m_41784_().m_128471_("drip_fall_chocodon")) {
				{
					Entity _ent = entity;
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
						// Runs as the entity, from its m_20203_ source passed through m_81324_ and
						// m_81325_(4). The particle appears 1.19 above the feet, turned by yaw
						// only, and is forced for all players.
						_ent.m_20194_().m_129892_()
								.m_82117_(
										_ent.m_20203_().m_81324_().m_81325_(4), "execute at @s rotated ~ 0 anchored feet positioned ^0 ^1.19 ^0 run particle kamenridergavv:drip_fall_chocodon ~ ~ ~ 0.28 0.15 0.19 0.1 15 force @a");
					}
				}
			}
			// The jump flag is cleared at once so the launch happens only once. RiderKick is set
			// true only after a delay of 5, then synced through syncPlayerVariables.
			if ((itemstack).m_41784_().m_128471_("jump")) {
				entity.m_20256_(new Vec3(0, 1, 0));
				DelayTickingSetupProcedure.queueServerWork(5, () -> {
					boolean _setval = true;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RiderKick = _setval;
						capability.syncPlayerVariables(entity);
					});
				});
				(itemstack).m_41784_().m_128379_("jump", false);
			}
			// Checked after jump, so when both flags are set this m_20256_ call follows jump's. It
			// doubles f_82479_ and f_82481_ of m_20154_ with a fixed -2: values 0.6 and 0.8 give
			// (1.2, -2, 1.6).
			if ((itemstack).m_41784_().m_128471_("riderkick")) {
				entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 2, -2, entity.m_20154_().f_82481_ * 2));
				(itemstack).m_41784_().m_128379_("riderkick", false);
			}
		} else {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19611_);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19609_);
			// Runs on every teardown call. ENSHINBELTGAVV_LEGGINGS is not among the removed items,
			// and each m_36022_ uses the limit 1 with a type-only predicate.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.CHOCODON_ASSIST_FORM_ARMOR_HELMET.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.CHOCODON_ASSIST_FORM_ARMOR_CHESTPLATE.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.CHOCODON_ASSIST_FORM_ARMOR_BOOTS.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			{
				// Written and synced on every teardown call, even when Invisibility is already
				// false.
				boolean _setval = false;
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Invisibility = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
