// Stand-in for the JEI API (1.18.2).
package mezz.jei.api.registration;

import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.category.IRecipeCategory;

public interface IRecipeCategoryRegistration {
	void addRecipeCategories(IRecipeCategory<?>... recipeCategories);

	IJeiHelpers getJeiHelpers();
}
