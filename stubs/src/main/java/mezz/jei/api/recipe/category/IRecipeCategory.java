// Stand-in for the JEI API (1.18.2).
package mezz.jei.api.recipe.category;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public interface IRecipeCategory<T> {
	default RecipeType<T> getRecipeType() {
		return new RecipeType<>(getUid(), getRecipeClass());
	}

	Component getTitle();

	IDrawable getBackground();

	IDrawable getIcon();

	default void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses) {
	}

	@Deprecated
	ResourceLocation getUid();

	@Deprecated
	Class<? extends T> getRecipeClass();
}
