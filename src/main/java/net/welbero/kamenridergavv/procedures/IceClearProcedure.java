/*
 * Overwrites the "gochizo" entry in the tag of the entity's legs-slot item with an empty ItemStack
 * written by m_41739_ into a new CompoundTag.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class IceClearProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_()
				.m_128365_("gochizo", ((ItemStack) ItemStack.f_41583_).m_41739_(new CompoundTag()));
	}
}
