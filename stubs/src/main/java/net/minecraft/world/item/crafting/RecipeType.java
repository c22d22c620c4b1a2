// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.item.crafting;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;

public interface RecipeType<T extends Recipe<?>> {
	/**
	 * Only crafting is defined here, unlike vanilla.
	 */
	RecipeType<Recipe<CraftingContainer>> f_44107_ = m_44119_("crafting");

	static <T extends Recipe<?>> RecipeType<T> m_44119_(String id) {
		return Registry.m_122965_(Registry.f_122864_, new ResourceLocation(id), new RecipeType<T>() {
			@Override
			public String toString() {
				return id;
			}
		});
	}
}
