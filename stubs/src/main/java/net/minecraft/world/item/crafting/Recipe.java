// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Vanilla's default toast-symbol and incomplete-recipe methods are absent from this interface.
 */
public interface Recipe<C extends Container> {
	boolean m_5818_(C container, Level level);

	ItemStack m_5874_(C container);

	boolean m_8004_(int width, int height);

	ItemStack m_8043_();

	default NonNullList<ItemStack> m_7457_(C container) {
		NonNullList<ItemStack> list = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
		for (int i = 0; i < list.size(); ++i) {
			ItemStack stack = container.m_8020_(i);
			if (stack.hasContainerItem())
				list.set(i, stack.getContainerItem());
		}
		return list;
	}

	default NonNullList<Ingredient> m_7527_() {
		return NonNullList.m_122779_();
	}

	default boolean m_5598_() {
		return false;
	}

	default String m_6076_() {
		return "";
	}

	ResourceLocation m_6423_();

	RecipeSerializer<?> m_7707_();

	RecipeType<?> m_6671_();
}
