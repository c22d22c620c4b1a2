// Stand-in for the JEI API (1.18.2).
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public final class RecipeType<T> {
	private final ResourceLocation uid;
	private final Class<? extends T> recipeClass;

	public RecipeType(ResourceLocation uid, Class<? extends T> recipeClass) {
		this.uid = uid;
		this.recipeClass = recipeClass;
	}

	public static <T> RecipeType<T> create(String nameSpace, String path, Class<? extends T> recipeClass) {
		return new RecipeType<>(new ResourceLocation(nameSpace, path), recipeClass);
	}

	public ResourceLocation getUid() {
		return uid;
	}

	public Class<? extends T> getRecipeClass() {
		return recipeClass;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof RecipeType<?> other && uid.equals(other.uid) && recipeClass == other.recipeClass;
	}

	@Override
	public int hashCode() {
		return 31 * uid.hashCode() + recipeClass.hashCode();
	}

	@Override
	public String toString() {
		return "RecipeType[" + uid + ":" + recipeClass.getName() + "]";
	}
}
