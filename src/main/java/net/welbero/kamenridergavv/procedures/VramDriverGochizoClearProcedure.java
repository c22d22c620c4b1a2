/*
 * Empties a stack's "bz" slot by writing an empty stack's saved form, the same reset the other
 * Vram procedures do inline.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class VramDriverGochizoClearProcedure {
	public static void execute(ItemStack itemstack) {
		{
			CompoundTag _setstack_bz = new CompoundTag();
			itemstack.m_41784_().m_128365_("bz", (ItemStack.f_41583_).m_41739_(_setstack_bz));
		}
	}
}
