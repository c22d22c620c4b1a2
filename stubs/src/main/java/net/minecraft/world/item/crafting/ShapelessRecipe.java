// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** A crafting recipe whose ingredients may lie anywhere in the grid, one stack each, nothing else beside them. */
public class ShapelessRecipe implements Recipe<CraftingContainer> {
	private final ResourceLocation id;
	private final ItemStack result;
	private final NonNullList<Ingredient> ingredients;

	public ShapelessRecipe(ResourceLocation id, ItemStack result, NonNullList<Ingredient> ingredients) {
		this.id = id;
		this.result = result;
		this.ingredients = ingredients;
	}

	@Override
	public boolean m_5818_(CraftingContainer grid, Level level) {
		List<ItemStack> stacks = new ArrayList<>();
		for (int i = 0; i < grid.m_6643_(); ++i)
			if (!grid.m_8020_(i).m_41619_())
				stacks.add(grid.m_8020_(i));
		return matches(stacks, ingredients);
	}

	/** Each ingredient takes a stack of its own. */
	private static boolean matches(List<ItemStack> stacks, List<Ingredient> left) {
		if (left.isEmpty())
			return stacks.isEmpty();
		for (int i = 0; i < stacks.size(); ++i)
			if (left.get(0).test(stacks.get(i))) {
				List<ItemStack> rest = new ArrayList<>(stacks);
				rest.remove(i);
				if (matches(rest, left.subList(1, left.size())))
					return true;
			}
		return false;
	}

	@Override
	public ItemStack m_5874_(CraftingContainer grid) {
		return result.m_41777_();
	}

	@Override
	public boolean m_8004_(int w, int h) {
		return w * h >= ingredients.size();
	}

	@Override
	public ItemStack m_8043_() {
		return result;
	}

	@Override
	public NonNullList<Ingredient> m_7527_() {
		return ingredients;
	}

	@Override
	public ResourceLocation m_6423_() {
		return id;
	}

	@Override
	public RecipeSerializer<?> m_7707_() {
		return RecipeSerializer.f_44077_;
	}

	@Override
	public RecipeType<?> m_6671_() {
		return RecipeType.f_44107_;
	}

	public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<ShapelessRecipe> {
		@Override
		public ShapelessRecipe m_6729_(ResourceLocation id, JsonObject json) {
			// The optional "group" string that Minecraft reads from the recipe JSON is ignored
			// here, and the recipe keeps no group.
			NonNullList<Ingredient> items = NonNullList.m_122779_();
			for (JsonElement e : GsonHelper.m_13933_(json, "ingredients"))
				items.add(Ingredient.m_43917_(e));
			if (items.isEmpty() || items.size() > 9)
				throw new JsonSyntaxException("A shapeless recipe takes 1 to 9 ingredients");
			return new ShapelessRecipe(id, ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result")), items);
		}

		@Override
		public ShapelessRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
			// Reading from a packet always throws in this stub, unlike Minecraft, which reads the
			// ingredients and result from the buffer.
			throw new UnsupportedOperationException("one process: recipes are not sent");
		}

		@Override
		public void m_6178_(FriendlyByteBuf buf, ShapelessRecipe recipe) {
			// Writing to a packet always throws in this stub, unlike Minecraft, which writes the
			// ingredients and result to the buffer.
			throw new UnsupportedOperationException("one process: recipes are not sent");
		}
	}
}
