// Stand-in for the JEI API (1.18.2).
package mezz.jei.api.constants;

import mezz.jei.api.ingredients.IIngredientType;

import net.minecraft.world.item.ItemStack;

public final class VanillaTypes {
	public static final IIngredientType<ItemStack> ITEM_STACK = () -> ItemStack.class;
	@Deprecated
	public static final IIngredientType<ItemStack> ITEM = ITEM_STACK;

	private VanillaTypes() {
	}
}
