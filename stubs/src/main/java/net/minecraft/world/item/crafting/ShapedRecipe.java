// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** A crafting recipe whose pattern (as written, not shrunk) may sit anywhere in the grid, mirrored or not. */
public class ShapedRecipe implements Recipe<CraftingContainer> {
	private final ResourceLocation id;
	private final int width;
	private final int height;
	private final NonNullList<Ingredient> recipeItems;
	private final ItemStack result;

	public ShapedRecipe(ResourceLocation id, int width, int height, NonNullList<Ingredient> recipeItems, ItemStack result) {
		this.id = id;
		this.width = width;
		this.height = height;
		this.recipeItems = recipeItems;
		this.result = result;
	}

	@Override
	public boolean m_5818_(CraftingContainer grid, Level level) {
		for (int x = 0; x <= grid.m_39347_() - width; ++x)
			for (int y = 0; y <= grid.m_39346_() - height; ++y)
				if (matches(grid, x, y, true) || matches(grid, x, y, false))
					return true;
		return false;
	}

	private boolean matches(CraftingContainer grid, int x0, int y0, boolean mirrored) {
		for (int i = 0; i < grid.m_39347_(); ++i)
			for (int j = 0; j < grid.m_39346_(); ++j) {
				int k = i - x0;
				int l = j - y0;
				Ingredient ingredient = Ingredient.f_43901_;
				if (k >= 0 && l >= 0 && k < width && l < height)
					ingredient = recipeItems.get((mirrored ? width - k - 1 : k) + l * width);
				if (!ingredient.test(grid.m_8020_(i + j * grid.m_39347_())))
					return false;
			}
		return true;
	}

	@Override
	public ItemStack m_5874_(CraftingContainer grid) {
		return result.m_41777_();
	}

	@Override
	public boolean m_8004_(int w, int h) {
		return w >= width && h >= height;
	}

	@Override
	public ItemStack m_8043_() {
		return result;
	}

	@Override
	public NonNullList<Ingredient> m_7527_() {
		return recipeItems;
	}

	@Override
	public ResourceLocation m_6423_() {
		return id;
	}

	@Override
	public RecipeSerializer<?> m_7707_() {
		return RecipeSerializer.f_44076_;
	}

	@Override
	public RecipeType<?> m_6671_() {
		return RecipeType.f_44107_;
	}

	public static ItemStack m_151274_(JsonObject json) {
		Item item = m_151278_(json);
		if (json.has("data"))
			throw new JsonSyntaxException("Disallowed data tag found");
		int count = GsonHelper.m_13824_(json, "count", 1);
		if (count < 1)
			throw new JsonSyntaxException("Invalid output count: " + count);
		return new ItemStack(item, count);
	}

	public static Item m_151278_(JsonObject json) {
		String id = GsonHelper.m_13906_(json, "item");
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item == null || (item == net.minecraft.world.item.Items.f_41852_ && !id.endsWith(":air")))
			throw new JsonSyntaxException("Unknown item '" + id + "'");
		if (item == net.minecraft.world.item.Items.f_41852_)
			throw new JsonSyntaxException("Invalid item: " + id);
		return item;
	}

	public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<ShapedRecipe> {
		@Override
		public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
			// The recipe's "group" string is never read, so m_6076_ gives the empty default, where
			// vanilla keeps the group.
			JsonObject key = GsonHelper.m_13930_(json, "key");
			JsonArray pattern = GsonHelper.m_13933_(json, "pattern");
			// Unlike vanilla, nothing rejects an empty pattern, more than three rows or columns, a
			// key symbol that is longer than one character or is a space, or key symbols the
			// pattern never uses.
			int height = pattern.size();
			int width = height == 0 ? 0 : pattern.get(0).getAsString().length();
			NonNullList<Ingredient> items = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
			for (int l = 0; l < height; ++l) {
				String row = pattern.get(l).getAsString();
				if (row.length() != width)
					throw new JsonSyntaxException("Invalid pattern: each row must be the same width");
				for (int k = 0; k < width; ++k) {
					String c = row.substring(k, k + 1);
					if (!c.equals(" ") && !key.has(c))
						throw new JsonSyntaxException("Pattern references symbol '" + c + "' but it's not defined in the key");
					if (!c.equals(" "))
						items.set(k + l * width, Ingredient.m_43917_(key.get(c)));
				}
			}
			return new ShapedRecipe(id, width, height, items, m_151274_(GsonHelper.m_13930_(json, "result")));
		}

		@Override
		public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
			// Both network methods throw here, where vanilla reads and writes the recipe's size,
			// group, ingredients and result.
			throw new UnsupportedOperationException("one process: recipes are not sent");
		}

		@Override
		public void m_6178_(FriendlyByteBuf buf, ShapedRecipe recipe) {
			throw new UnsupportedOperationException("one process: recipes are not sent");
		}
	}
}
