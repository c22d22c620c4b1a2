// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** A set of accepted stacks (tags are not loaded in the stand-in: a tag ingredient accepts nothing). */
public class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient f_43901_ = new Ingredient(new ItemStack[0]);
	private final ItemStack[] items;

	protected Ingredient(ItemStack[] items) {
		this.items = items;
	}

	public ItemStack[] m_43908_() {
		return items;
	}

	@Override
	public boolean test(@Nullable ItemStack stack) {
		if (stack == null)
			return false;
		if (this.m_43947_())
			return stack.m_41619_();
		for (ItemStack s : items)
			if (s.m_150930_(stack.m_41720_()))
				return true;
		return false;
	}

	public boolean m_43947_() {
		return items.length == 0;
	}

	public void m_43923_(FriendlyByteBuf buf) {
		buf.m_130130_(items.length);
		for (ItemStack s : items)
			buf.m_130055_(s);
	}

	public static Ingredient m_43940_(FriendlyByteBuf buf) {
		int n = buf.m_130242_();
		ItemStack[] items = new ItemStack[n];
		for (int i = 0; i < n; i++)
			items[i] = buf.m_130267_();
		return new Ingredient(items);
	}

	public static Ingredient m_43929_(ItemLike... items) {
		// Empty stacks, such as those made from air, are kept here, where vanilla drops them as
		// the ItemStack overload below does.
		return new Ingredient(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
	}

	public static Ingredient m_43927_(ItemStack... stacks) {
		return new Ingredient(Arrays.stream(stacks).filter(s -> !s.m_41619_()).toArray(ItemStack[]::new));
	}

	public static Ingredient m_43917_(@Nullable JsonElement json) {
		if (json == null || json.isJsonNull())
			throw new JsonSyntaxException("Item cannot be null");
		List<ItemStack> list = new ArrayList<>();
		if (json.isJsonObject()) {
			add(list, json.getAsJsonObject());
		} else if (json.isJsonArray()) {
			JsonArray array = json.getAsJsonArray();
			if (array.size() == 0)
				throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
			for (JsonElement e : array)
				add(list, e.getAsJsonObject());
		} else {
			throw new JsonSyntaxException("Expected item to be object or array of objects");
		}
		return new Ingredient(list.toArray(new ItemStack[0]));
	}

	private static void add(List<ItemStack> list, JsonObject json) {
		if (json.has("item") && json.has("tag"))
			throw new JsonSyntaxException("An ingredient entry is either a tag or an item, not both");
		if (json.has("item"))
			list.add(new ItemStack(ShapedRecipe.m_151278_(json)));
		else if (!json.has("tag"))
			throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
	}
}
