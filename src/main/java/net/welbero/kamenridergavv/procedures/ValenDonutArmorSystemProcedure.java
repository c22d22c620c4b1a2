package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.configuration.ValenDoumaruFormConfiguration;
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

public class ValenDonutArmorSystemProcedure {
	/**
	 * itemstack is dereferenced only inside the worn branch. A null entity returns before anything
	 * else is read.
	 */
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Full armour set worn and food level above 1: keep the form's effects active
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VALEN_DONUT_ARMOR_BOOTS.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VALEN_DONUT_ARMOR_LEGGINGS.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VALEN_DONUT_ARMOR_CHESTPLATE.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VALEN_DONUT_ARMOR_HELMET.get()
				&& (entity instanceof Player _plrHasHunger ? _plrHasHunger.m_36324_().m_38702_() : 0) > 1) {
			// Only a Player can get here. Any other entity scores 0 on the food term, and 0 > 1 is
			// false, so it takes the else branch even in full armour.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance((MobEffect) KamenridergavvModMobEffects.STEALTH.get(), 60, 0, false, false));
			// The amplifier is (RESISTANCE + 1) * ALL_VALUE - 1, with the int cast dropping any
			// fraction. For example, RESISTANCE 0 and ALL_VALUE 3 give 1*3-1 = 2. Each 60-tick
			// effect is reset on every qualifying call, so it outlives the last such call by 60
			// ticks.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, (int) ((((ValenDoumaruFormConfiguration.RESISTANCE.get()) + 1) * (ValenDoumaruFormConfiguration.ALL_VALUE.get())) - 1), false, false));
			// SPEED follows the same rule. SPEED 1 and ALL_VALUE 1 give amplifier 1, and ALL_VALUE
			// 2 would raise it to 3.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, (int) ((((ValenDoumaruFormConfiguration.SPEED.get()) + 1) * (ValenDoumaruFormConfiguration.ALL_VALUE.get())) - 1), false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, (int) ((((ValenDoumaruFormConfiguration.JUMP_BOOST.get()) + 1) * (ValenDoumaruFormConfiguration.ALL_VALUE.get())) - 1), false, false));
			// This effect takes no config value: 240 ticks at amplifier 0. It is one of the two
			// effects the else branch removes.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 240, 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, (int) ((((ValenDoumaruFormConfiguration.STRENGTH.get()) + 1) * (ValenDoumaruFormConfiguration.ALL_VALUE.get())) - 1), false, false));
			// Because ALL_VALUE multiplies every configured amplifier, changing it rescales this
			// HUNGER-driven effect along with the others.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 60, (int) ((((ValenDoumaruFormConfiguration.HUNGER.get()) + 1) * (ValenDoumaruFormConfiguration.ALL_VALUE.get())) - 1), false, false));
			// The particle command runs only when the level reports m_5776_ false and m_20194_
			// returns a server. Pitch is fixed at 0, so ^0 ^1.19 ^0 lands 1.19 blocks above the
			// feet. It spawns 30 particles with spreads 0.28, 0.15 and 0.19 at speed 0.1, forced
			// for all players. The tag is left set, so the burst repeats on every call.
			if (itemstack.m_41784_().m_128471_("drip_fall_chocodon")) {
				{
					Entity _ent = entity;
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_82117_(
								_ent.m_20203_().m_81324_().m_81325_(4), "execute at @s rotated ~ 0 anchored feet positioned ^0 ^1.19 ^0 run particle kamenridergavv:drip_fall_chocodon ~ ~ ~ 0.28 0.15 0.19 0.1 30 force @a");
				}
			}
			// Motion is replaced outright by (0, 6, 0). RiderKick becomes true inside the lambda
			// handed to queueServerWork with 5, not during this call. Clearing the tag right away
			// stops the next call from launching again.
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
			// The new motion takes the look vector's x and z doubled, with y fixed at -2. A look
			// of (-1, 0, 0) yields (-2, -2, 0). Resetting the tag limits this to one push per
			// request.
			if (itemstack.m_41784_().m_128471_("riderkick")) {
				entity.m_20256_(new Vec3((entity.m_20154_().f_82479_ * 2), -2, (entity.m_20154_().f_82481_ * 2)));
				itemstack.m_41784_().m_128379_("riderkick", false);
			}
		} else {
			// Form broken: clear its effects and take the armour pieces away
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19611_);
			// Only STEALTH and the 240-tick effect are removed. The config-scaled 60-tick effects
			// are left to expire.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_((MobEffect) KamenridergavvModMobEffects.STEALTH.get());
			// Matching compares items only, so a stack of this item matches whatever its tag. The
			// call passes a count of 1 and the player's f_36095_.m_39730_() container.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((KamenridergavvModItems.VALEN_DONUT_ARMOR_HELMET.get()));
				_player.m_150109_().m_36022_(s -> _setstack.m_41720_() == s.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((KamenridergavvModItems.VALEN_DONUT_ARMOR_CHESTPLATE.get()));
				_player.m_150109_().m_36022_(s -> _setstack.m_41720_() == s.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((KamenridergavvModItems.VALEN_DONUT_ARMOR_LEGGINGS.get()));
				_player.m_150109_().m_36022_(s -> _setstack.m_41720_() == s.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((KamenridergavvModItems.VALEN_DONUT_ARMOR_BOOTS.get()));
				_player.m_150109_().m_36022_(s -> _setstack.m_41720_() == s.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
			}
			// If the entity lacks the player-variables capability, ifPresent skips the reset and
			// sync entirely.
			boolean flag = (false);
			entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Invisibility = flag;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
