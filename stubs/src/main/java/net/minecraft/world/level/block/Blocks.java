// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** The vanilla blocks the mod names (ids given where the stand-in knows them; the others carry their field name). */
public class Blocks {
	public static final Block f_50016_ = reg("air", new AirBlock(BlockBehaviour.Properties.m_60939_(Material.f_76296_).m_60910_()));
	public static final Block f_50069_ = reg("stone", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F)));
	public static final Block f_152550_ = reg("deepslate", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(3.0F, 6.0F)));
	public static final Block f_50440_ = reg("grass_block", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60978_(0.6F)));
	public static final Block f_50091_ = reg("crafting_table", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.5F)));
	public static final Block f_50126_ = reg("ice", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60911_(0.98F).m_60978_(0.5F)));
	public static final Block f_50354_ = reg("packed_ice", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60911_(0.98F).m_60978_(0.5F)));
	public static final Block f_50333_ = reg("f_50333_", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(1.0F)));
	public static final Block f_50145_ = reg("cake", new CakeBlock(BlockBehaviour.Properties.m_60939_(Material.f_76287_).m_60978_(0.5F)));
	public static final Block f_49990_ = reg("water", new LiquidBlock(() -> Fluids.f_76193_, BlockBehaviour.Properties.m_60939_(Material.f_76305_).m_60978_(100.0F)));

	@SuppressWarnings("unchecked")
	private static <T extends Block> T reg(String id, T block) {
		return ((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).registerVanilla(id, block);
	}
}
