/*
 * Switches the EGGgummyDo item's animation state to "open" when the given stack holds that item,
 * and does nothing for any other stack.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.item.EGGgummyDoItem;
import net.minecraft.world.item.ItemStack;

public class EGGgummyDoDoProcedure {
	public static void execute(ItemStack itemstack) {
		if (itemstack.m_41720_() == KamenridergavvModItems.EG_GGUMMY_DO.get()) {
			// The field lives on the shared registered item instance, so it changes the animation
			// for every stack of that item.
			if (itemstack.m_41720_() instanceof EGGgummyDoItem _item)
				_item.animationprocedure = "open";
		}
	}
}
