/*
 * Keeps the Valen Donut armour form active for one entity on each call to execute. While all four
 * equipment slots hold this set's armour and the entity is a Player with food level above 1, it
 * renews seven effects on the server. In that same case it also carries out one-shot actions
 * requested by boolean tags on the passed itemstack. When the check fails, it strips two effects,
 * removes each armour item from the player's inventory and resets the synced Invisibility
 * variable.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.configuration.ValenBushelFormConfigConfiguration;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class ValenBushelFormSystemProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Full armour set worn and food level above 1: keep the form's effects active
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VALEN_BUSHEL_FORM_BOOTS.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VALEN_BUSHEL_FORM_LEGGINGS.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VALEN_BUSHEL_FORM_CHESTPLATE.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VALEN_BUSHEL_FORM_HELMET.get()
				&& (entity instanceof Player _plrHasHunger ? _plrHasHunger.m_36324_().m_38702_() : 0) > 1) {
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance((MobEffect) KamenridergavvModMobEffects.STEALTH.get(), 60, 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, (int) ((((ValenBushelFormConfigConfiguration.RESISTANCE.get()) + 1) * (ValenBushelFormConfigConfiguration.ALL_VALUE.get())) - 1), false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, (int) ((((ValenBushelFormConfigConfiguration.JUMP_BOOST.get()) + 1) * (ValenBushelFormConfigConfiguration.ALL_VALUE.get())) - 1), false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 240, 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, (int) ((((ValenBushelFormConfigConfiguration.STRENGTH.get()) + 1) * (ValenBushelFormConfigConfiguration.ALL_VALUE.get())) - 1), false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 60, (int) ((((ValenBushelFormConfigConfiguration.HUNGER.get()) + 1) * (ValenBushelFormConfigConfiguration.ALL_VALUE.get())) - 1), false, false));
			if (itemstack.m_41784_().m_128471_("drip_fall_chocodon")) {
				{
					Entity _ent = entity;
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_82117_(
								_ent.m_20203_().m_81324_().m_81325_(4), "execute at @s rotated ~ 0 anchored feet positioned ^0 ^1.19 ^0 run particle kamenridergavv:drip_fall_chocodon ~ ~ ~ 0.28 0.15 0.19 0.1 30 force @a");
				}
			}
			if (itemstack.m_41784_().m_128471_("jump")) {
				entity.m_20256_(new Vec3(0, 6, 0));
				DelayTickingSetupProcedure.queueServerWork(5, () -> {
					boolean flag = (true);
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RiderKick = flag;
						capability.syncPlayerVariables(entity);
					});
				});
				itemstack.m_41784_().m_128379_("jump", false);
			}
			if (itemstack.m_41784_().m_128471_("riderkick")) {
				entity.m_20256_(new Vec3((entity.m_20154_().f_82479_ * 2), -2, (entity.m_20154_().f_82481_ * 2)));
				itemstack.m_41784_().m_128379_("riderkick", false);
			}
		} else {
			// Form broken: clear its effects and take the armour pieces away
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19611_);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_((MobEffect) KamenridergavvModMobEffects.STEALTH.get());
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((KamenridergavvModItems.VALEN_BUSHEL_FORM_HELMET.get()));
				_player.m_150109_().m_36022_(s -> _setstack.m_41720_() == s.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((KamenridergavvModItems.VALEN_BUSHEL_FORM_CHESTPLATE.get()));
				_player.m_150109_().m_36022_(s -> _setstack.m_41720_() == s.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((KamenridergavvModItems.VALEN_BUSHEL_FORM_LEGGINGS.get()));
				_player.m_150109_().m_36022_(s -> _setstack.m_41720_() == s.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((KamenridergavvModItems.VALEN_BUSHEL_FORM_BOOTS.get()));
				_player.m_150109_().m_36022_(s -> _setstack.m_41720_() == s.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
			}
			boolean flag = (false);
			entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Invisibility = flag;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
