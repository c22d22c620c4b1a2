/*
 * Sets "melt" to 7200 on the given stack's tag, the value IceCreamEatProcedure gives sorbet from
 * ICE_CAKE.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraft.world.item.ItemStack;

public class IceCakeCraftProcedure {
	public static void execute(ItemStack itemstack) {
		itemstack.m_41784_().m_128347_("melt", (double) 7200);
	}
}
