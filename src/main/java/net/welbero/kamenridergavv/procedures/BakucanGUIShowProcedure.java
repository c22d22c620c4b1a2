/*
 * Decides whether a GUI element shows: it is true only when the chest slot holds
 * GURUCAN_FORM_ARMOR_CHESTPLATE and that stack's tag has the boolean "assist" set.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class BakucanGUIShowProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A non-living entity is treated as wearing the empty stack, which never matches the
		// chestplate. A missing "assist" key reads as false.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.GURUCAN_FORM_ARMOR_CHESTPLATE.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128471_("assist") == true) {
			return true;
		}
		return false;
	}
}
