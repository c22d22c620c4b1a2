/*
 * Saves the type of the passed item into the player's leggings NBT under "gochizo", then removes
 * one item of that type from the inventory; non-players are ignored.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class GochizoSetProcedure {

	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity instanceof Player _player) {
			ItemStack _ist = _player.m_6844_(EquipmentSlot.LEGS);
			CompoundTag gochizo = new CompoundTag();
			// This is a fresh stack of the same item, so the saved copy has count 1 and none of
			// the original's NBT; each call replaces the previous "gochizo" entry.
			ItemStack itemStack = new ItemStack(itemstack.m_41720_());
			itemStack.m_41739_(gochizo);
			_ist.m_41784_().m_128365_("gochizo", gochizo);
			_player.m_150109_().m_36022_(s -> itemstack.m_41720_() == s.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
		}
	}

}
