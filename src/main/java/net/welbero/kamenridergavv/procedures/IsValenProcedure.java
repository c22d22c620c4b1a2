/*
 * Reports whether the entity's head slot holds one of the four Valen helmet items. A null or
 * non-living entity gives false, since it falls back to ItemStack.f_41583_.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class IsValenProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		ItemStack HelmetStack = ItemStack.f_41583_;
		HelmetStack = (entity instanceof LivingEntity _entGetArmor
				? _entGetArmor.m_6844_(EquipmentSlot.HEAD)
				: ItemStack.f_41583_);
		// Only the item itself is compared, so the helmet's tag, damage and count never affect the
		// result.
		return ((HelmetStack.m_41720_() == KamenridergavvModItems.VALEN_ARMOR_HELMET.get())
				|| (HelmetStack.m_41720_() == KamenridergavvModItems.VALEN_DONUT_ARMOR_HELMET.get())
				|| (HelmetStack.m_41720_() == KamenridergavvModItems.VALEN_BUSHEL_FORM_HELMET.get())
				|| (HelmetStack.m_41720_() == KamenridergavvModItems.VALEN_FRAPPE_CUSTOM_HELMET.get()));
	}
}
