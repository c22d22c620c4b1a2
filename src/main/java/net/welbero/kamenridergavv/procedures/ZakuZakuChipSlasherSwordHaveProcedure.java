/*
 * Runs for a held slasher stack. It counts that stack's use, decides whether the player may keep
 * it, and turns heavy use into a cooldown. "use_time" rises by one on each call made while the
 * item is not on the player's cooldown. One matching item is taken from the inventory depending on
 * the chest slot and the "break" mark. When the enchantment f_44981_ is on the stack and use_time
 * reaches 240, the item gets an 80-tick cooldown and the count starts over.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

public class ZakuZakuChipSlasherSwordHaveProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof Player _plr ? _plr.m_36335_().m_41519_(itemstack.m_41720_()) : false)) {
			// Counting pauses during cooldown, so the 80 ticks given below add nothing to
			// use_time.
			itemstack.m_41784_().m_128347_("use_time", (itemstack.m_41784_().m_128459_("use_time") + 1));
		}
		// The sword is taken away when broken in master form, or when the matching armor is not worn
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.MASTER_FORM_CHESTPLATE.get()) {
			if (itemstack.m_41784_().m_128459_("break") == 1) {
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = itemstack;
					// The predicate matches by item, not by this exact stack, so whichever stack
					// of that item the inventory finds first loses one item.
					_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
			}
		} else {
			if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ZAKUZAKU_CHIPS_FORM_CHESTPLATE.get())) {
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = itemstack;
					_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
			}
		}
		// A non-player also has use_time reset at 240, just without a cooldown. Without the
		// enchantment, use_time keeps growing and is never reset.
		if (EnchantmentHelper.m_44843_(Enchantments.f_44981_, itemstack) != 0) {
			if (itemstack.m_41784_().m_128459_("use_time") >= 240) {
				if (entity instanceof Player _player)
					_player.m_36335_().m_41524_(itemstack.m_41720_(), 80);
				itemstack.m_41784_().m_128347_("use_time", 0);
			}
		}
	}
}
