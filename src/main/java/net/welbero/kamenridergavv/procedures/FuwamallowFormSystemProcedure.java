/*
 * Applies and maintains the Fuwamallow form while the entity wears the form's boots, chestplate
 * and helmet with the Gavv belt leggings, and is a player whose food level is above 1. On the
 * client it only forwards a jump keypress to the server as a FuwamallowJumpMessage. On the server
 * it refreshes the form's effects. Both sides then consume the one-shot "jump" and "riderkick"
 * flags in the given stack's tag and match an enchantment to the stack's "armor" value. When the
 * condition fails, the form pieces are taken from the player and the Invisibility variable is
 * reset.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.WaitToRun;

import java.util.Map;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.configuration.FuwamallowFormConfigConfiguration;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.message.FuwamallowJumpMessage;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class FuwamallowFormSystemProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Each slot is compared by item identity. A non-player reads a food level of 0, so it
		// always falls to the removal branch.
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.FUWAMALLOW_FORM_BOOTS.get())
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get())
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.FUWAMALLOW_FORM_CHESTPLATE.get())
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.FUWAMALLOW_FORM_HELMET.get())
				&& ((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) > 1)) {
			if (entity instanceof LivingEntity _entity) {
				if (_entity.f_19853_.m_5776_()) {
					// The client side only sends a jump message; effects and motion are applied
					// elsewhere. The key is the game's own jump key (space unless rebound).
					KeyMapping JUMPPLAYER = Minecraft.m_91087_().f_91066_.f_92089_;
					if (JUMPPLAYER.m_90857_()) {
						FuwamallowJumpMessage message = new FuwamallowJumpMessage(_entity.m_142081_());
						{
							// The message goes to the server, whether or not a server exists in
							// this process.
							KamenridergavvMod.PACKET_HANDLER.sendToServer(message);
						}
					}
				} else {
					// Effects are hidden and non-ambient, lasting 60 ticks (240 for one), so they
					// persist only while this runs again before they expire.
					_entity.m_7292_(new MobEffectInstance((KamenridergavvModMobEffects.STEALTH.get()), 60, 0, (false), (false)));
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 60, 0, (false), (false)));
					// This amplifier is the config value truncated, without the ALL_VALUE scaling
					// used below.
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, (int) (double) (FuwamallowFormConfigConfiguration.RESISTANCE.get()), (false), (false)));
					// The one-based level is scaled and then converted back: config 2 with
					// ALL_VALUE 1.5 gives (2 + 1) * 1.5 - 1 = 3.5, truncated to 3.
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, (int) (((FuwamallowFormConfigConfiguration.JUMP_BOOST.get() + 1) * (FuwamallowFormConfigConfiguration.ALL_VALUE.get()) - 1)), (false), (false)));
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 240, 0, (false), (false)));
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 60, (int) (((FuwamallowFormConfigConfiguration.HUNGER.get() + 1) * (FuwamallowFormConfigConfiguration.ALL_VALUE.get()) - 1)), (false), (false)));
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, (int) (((FuwamallowFormConfigConfiguration.STRENGTH.get() + 1) * (FuwamallowFormConfigConfiguration.ALL_VALUE.get()) - 1)), (false), (false)));
				}
			}
			// A missing tag reads false. When set, the entity is launched with upward velocity 2
			// and RiderKick is armed after the WaitToRun delay of 5. The flag is then cleared so
			// the launch happens once.
			if ((itemstack.m_41784_().m_128471_("jump"))) {
				entity.m_20256_(new Vec3(0, 2, 0));
				// mark the rider kick as ready after a short delay
				new WaitToRun(() -> {
					boolean _setval = (true);
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RiderKick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}, 5);
				itemstack.m_41784_().m_128379_("jump", false);
			}
			// The dive doubles the look vector's x and z and uses a fixed downward 2, e.g. look
			// (0.6, -0.3, 0.8) gives (1.2, -2, 1.6).
			if ((itemstack.m_41784_().m_128471_("riderkick"))) {
				entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 2, -2, entity.m_20154_().f_82481_ * 2));
				itemstack.m_41784_().m_128379_("riderkick", false);
			}
			// The level tracks the truncated "armor" tag, so 3.7 gives level 3. Any old entry is
			// removed first because enchanting appends another. A value of 0 or below leaves it
			// off.
			if (EnchantmentHelper.m_44843_(Enchantments.f_44965_, itemstack) != 0) {
				{
					Map<Enchantment, Integer> _enchantments = EnchantmentHelper.m_44831_(itemstack);
					if (_enchantments.containsKey(Enchantments.f_44965_)) {
						_enchantments.remove(Enchantments.f_44965_);
						EnchantmentHelper.m_44865_(_enchantments, itemstack);
					}
				}
				if ((itemstack.m_41784_().m_128459_("armor")) > 0) {
					itemstack.m_41663_(Enchantments.f_44965_, (int) (itemstack.m_41784_().m_128459_("armor")));
				}
			} else {
				if ((itemstack.m_41784_().m_128459_("armor")) > 0) {
					itemstack.m_41663_(Enchantments.f_44965_, (int) (itemstack.m_41784_().m_128459_("armor")));
				}
			}
		} else {
			// Three effects are cleared, two of them ones the form branch applies.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19611_);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19591_);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19609_);
			// At most one item of each type is taken from the inventory and crafting grid. The
			// belt leggings stay.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.FUWAMALLOW_FORM_HELMET.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.FUWAMALLOW_FORM_CHESTPLATE.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.FUWAMALLOW_FORM_BOOTS.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			{
				// The shared Invisibility flag is cleared and the player variables are resynced.
				boolean _setval = (false);
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Invisibility = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
