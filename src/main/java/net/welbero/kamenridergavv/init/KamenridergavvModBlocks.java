/*
 * Declares each block as a deferred registry entry whose constructor runs only when the block
 * registry event fires. Other registries reach these blocks through the RegistryObject handles:
 * the fluid properties in the fluid package cast the four liquid entries to LiquidBlock, and
 * KamenridergavvModBlockEntities builds the cake's block entity type from CAKE.
 */
package net.welbero.kamenridergavv.init;

import net.welbero.kamenridergavv.block.CakeBlock;
import net.welbero.kamenridergavv.block.ChocolateFluidBlock;
import net.welbero.kamenridergavv.block.DnaReplicationMachineBlock;
import net.welbero.kamenridergavv.block.EggMilkBlock;
import net.welbero.kamenridergavv.block.GlanewtDeepslateBlock;
import net.welbero.kamenridergavv.block.GlanewtStoneBlock;
import net.welbero.kamenridergavv.block.IceCreamsBlock;
import net.welbero.kamenridergavv.block.IceIceCreamBlock;
import net.welbero.kamenridergavv.block.OilBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every block this mod adds. The ids are saved in worlds, and KamenridergavvModItems takes the item
 * ids of CAKE, DNA_REPLICATION_MACHINE, ICE_ICE_CREAM and the two ores from these entries. The
 * fluid blocks are the ones the fluids of KamenridergavvModFluids place.
 */
public class KamenridergavvModBlocks {
	/**
	 * REGISTRY must be attached to the mod event bus, or none of these entries is ever created and
	 * every get() on them throws.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "kamenridergavv");
	/**
	 * Read through a supplier by ChocolateFluidFluid.PROPERTIES, which casts it to LiquidBlock, so
	 * this block's class must stay a LiquidBlock.
	 */
	public static final RegistryObject<Block> CHOCOLATE_FLUID = REGISTRY.register("chocolate_fluid", () -> new ChocolateFluidBlock());
	/**
	 * OilFluid.PROPERTIES casts this entry to LiquidBlock when its block supplier runs.
	 */
	public static final RegistryObject<Block> OIL = REGISTRY.register("oil", () -> new OilBlock());
	/**
	 * Cast to LiquidBlock by EggMilkFluid.PROPERTIES.
	 */
	public static final RegistryObject<Block> EGG_MILK = REGISTRY.register("egg_milk", () -> new EggMilkBlock());
	/**
	 * Cast to LiquidBlock by IceCreamsFluid.PROPERTIES.
	 */
	public static final RegistryObject<Block> ICE_CREAMS = REGISTRY.register("ice_creams", () -> new IceCreamsBlock());
	/**
	 * KamenridergavvModBlockEntities passes this block to the cake block entity type, so it must
	 * be registered before that type is built.
	 */
	public static final RegistryObject<Block> CAKE = REGISTRY.register("cake", () -> new CakeBlock());
	public static final RegistryObject<Block> DNA_REPLICATION_MACHINE = REGISTRY.register("dna_replication_machine", () -> new DnaReplicationMachineBlock());
	public static final RegistryObject<Block> ICE_ICE_CREAM = REGISTRY.register("ice_ice_cream", () -> new IceIceCreamBlock());
	/**
	 * The ore feature registered as glanewt_stone lives in the feature registry, so the matching
	 * path does not clash with this block id.
	 */
	public static final RegistryObject<Block> GLANEWT_STONE = REGISTRY.register("glanewt_stone", () -> new GlanewtStoneBlock());
	public static final RegistryObject<Block> GLANEWT_DEEPSLATE = REGISTRY.register("glanewt_deepslate", () -> new GlanewtDeepslateBlock());
}
