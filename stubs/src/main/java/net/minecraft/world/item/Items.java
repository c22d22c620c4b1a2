// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** The vanilla items the mod and its recipes name (ids given where the stand-in knows them; the others carry their field name). */
public class Items {
	public static final Item f_41852_ = reg("air", new BlockItem(Blocks.f_50016_, new Item.Properties()));
	public static final Item f_42446_ = reg("bucket", new BucketItem(() -> Fluids.f_76191_, new Item.Properties().m_41487_(16)));
	public static final Item f_42447_ = reg("water_bucket", new BucketItem(() -> Fluids.f_76193_, new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
	public static final Item f_42399_ = reg("bowl", new Item(new Item.Properties()));
	public static final Item f_42590_ = reg("glass_bottle", new Item(new Item.Properties()));
	public static final Item f_42574_ = reg("shears", new Item(new Item.Properties().m_41503_(238)));
	public static final Item f_42410_ = reg("apple", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38767_())));
	public static final Item f_42533_ = reg("f_42533_", new Item(new Item.Properties()));
	public static final Item f_42584_ = reg("f_42584_", new Item(new Item.Properties()));
	public static final Item f_42587_ = reg("f_42587_", new Item(new Item.Properties()));
	public static final Item f_42675_ = reg("f_42675_", new Item(new Item.Properties()));
	public static final Item f_42715_ = reg("f_42715_", new Item(new Item.Properties()));
	public static final Item f_42784_ = reg("f_42784_", new Item(new Item.Properties()));

	static {
		reg("milk_bucket", new Item(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
		for (String id : new String[] {"stick", "egg", "sugar", "iron_ingot", "redstone"})
			reg(id, new Item(new Item.Properties()));
		for (Block b : new Block[] {Blocks.f_50069_, Blocks.f_152550_, Blocks.f_50440_, Blocks.f_50091_, Blocks.f_50126_, Blocks.f_50354_, Blocks.f_50333_, Blocks.f_50145_})
			block(b);
	}

	private static Item block(Block block) {
		return reg(block.getRegistryName().m_135815_(), new BlockItem(block, new Item.Properties()));
	}

	@SuppressWarnings("unchecked")
	private static <T extends Item> T reg(String id, T item) {
		return ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).registerVanilla(id, item);
	}
}
