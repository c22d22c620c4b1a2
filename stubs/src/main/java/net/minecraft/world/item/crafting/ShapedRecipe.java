// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe {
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
}
