/*
 * Upgrades a blade through a "power" value in its tag. When ToGochipodProcedure accepts the
 * offhand stack, a sound plays, one such item is removed and power rises by 1. Otherwise the
 * blade's enchantments are replaced by a fresh roll scaled by power, and power returns to 0.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;

import java.util.Random;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class BitterGavvGabladeStrengProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		ItemStack stack = ItemStack.f_41583_;
		stack = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
		// consuming the offhand item raises power; otherwise the stored power is spent on enchantments
		if (ToGochipodProcedure.execute(stack)) {
			if (entity instanceof Player _p)
				SimpleControl.SoundPlay("kamenridergavv:bitter_sword_streng", _p, false);
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
				// Removes at most one item of the offhand stack's type from the inventory,
				// matching by item only, so it may be taken from another slot holding the same
				// item.
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			itemstack.m_41784_().m_128347_("power", (itemstack.m_41784_().m_128459_("power") + 1));
		} else {
			// Enchants a new unenchanted copy at level power × 10, truncated to int (power 3 gives
			// 30, power 0 gives 0), then copies only its enchantments onto itemstack, replacing
			// the current ones.
			ItemStack newSword = EnchantmentHelper.m_44877_(new Random(), new ItemStack(itemstack.m_41720_()), (int) (itemstack.m_41784_().m_128459_("power") * 10), false);
			EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(newSword), itemstack);
			itemstack.m_41784_().m_128347_("power", 0);
		}
	}
}
