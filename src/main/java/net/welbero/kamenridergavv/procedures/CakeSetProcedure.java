/*
 * Sets what a CakeGuardEntity becomes when sourceentity uses it. The source's m_21205_ stack must
 * be GAVV_WHIPIR, and the item in its m_21206_ stack picks mode 1 to 4. One of that item is then
 * taken from the player's inventory, the GAVV_WHIPIR item is passed with 20 to m_36335_, and the
 * guard_armor_add sound plays. The four item checks are tried in order, and when no pair matches
 * nothing happens after m_21219_.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;

import net.welbero.kamenridergavv.entity.CakeGuardEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CakeSetProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Runs on every living target before any item check, so it happens even when no branch
		// below matches.
		if (entity instanceof LivingEntity _entity)
			_entity.m_21219_();
		// A non-living source reads ItemStack.f_41583_ in both hands, so only a LivingEntity
		// source can reach a branch. For example, GAVV_WHIPIR with POPPIN_GUMMY_GOCHIZO gives mode
		// 1, and GAVV_WHIPIR with FUWAMALLOW gives mode 4.
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.GAVV_WHIPIR.get()
				&& ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.POPPIN_GUMMY_GOCHIZO.get())) {
			// Only a CakeGuardEntity gets a mode, but the removal, the 20 and the sound still
			// apply to any other target that reaches this branch.
			if (entity instanceof CakeGuardEntity _datEntSetS)
				_datEntSetS.setMode(1);
			if (sourceentity instanceof Player _player) {
				// The predicate compares item types only, so the one matching item can come from
				// any inventory stack of that item, not just the held one.
				ItemStack _setstack = (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (sourceentity instanceof Player _player)
				_player.m_36335_().m_41524_((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_(), 20);
			if (sourceentity instanceof Player _player)
				SimpleControl.SoundPlay("kamenridergavv:guard_armor_add", _player, false);
		} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.GAVV_WHIPIR.get()
				&& ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ZAKU_ZAKU_CHIPS.get())) {
			// Same steps as mode 1, with ZAKU_ZAKU_CHIPS consumed instead.
			if (entity instanceof CakeGuardEntity _datEntSetS)
				_datEntSetS.setMode(2);
			if (sourceentity instanceof Player _player) {
				ItemStack _setstack = (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (sourceentity instanceof Player _player)
				_player.m_36335_().m_41524_((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_(), 20);
			if (sourceentity instanceof Player _player)
				SimpleControl.SoundPlay("kamenridergavv:guard_armor_add", _player, false);
		} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.GAVV_WHIPIR.get()
				&& ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.CHOCODAN.get())) {
			if (entity instanceof CakeGuardEntity _datEntSetS)
				_datEntSetS.setMode(3);
			if (sourceentity instanceof Player _player) {
				ItemStack _setstack = (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (sourceentity instanceof Player _player)
				_player.m_36335_().m_41524_((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_(), 20);
			if (sourceentity instanceof Player _player)
				SimpleControl.SoundPlay("kamenridergavv:guard_armor_add", _player, false);
		} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.GAVV_WHIPIR.get()
				&& ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.FUWAMALLOW.get())) {
			// The last check; any other m_21206_ item leaves the guard's mode unchanged.
			if (entity instanceof CakeGuardEntity _datEntSetS)
				_datEntSetS.setMode(4);
			if (sourceentity instanceof Player _player) {
				ItemStack _setstack = (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (sourceentity instanceof Player _player)
				_player.m_36335_().m_41524_((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_(), 20);
			if (sourceentity instanceof Player _player)
				SimpleControl.SoundPlay("kamenridergavv:guard_armor_add", _player, false);
		}
	}
}
