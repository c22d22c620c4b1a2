/*
 * Registers four fluids, each as a Source and a Flowing instance, and on the client assigns all
 * eight to one chunk render layer. The static RegistryObject fields are filled when the deferred
 * register fires. The nested client handler reads them only during client setup, after that has
 * happened.
 */
package net.welbero.kamenridergavv.init;

import net.welbero.kamenridergavv.fluid.ChocolateFluidFluid;
import net.welbero.kamenridergavv.fluid.EggMilkFluid;
import net.welbero.kamenridergavv.fluid.IceCreamsFluid;
import net.welbero.kamenridergavv.fluid.OilFluid;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class KamenridergavvModFluids {
	public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(ForgeRegistries.FLUIDS, "kamenridergavv");
	/**
	 * Each fluid needs both a source and a flowing entry under distinct ids: the base name, and
	 * the same name prefixed with flowing_. Both come from nested classes of the same fluid class.
	 */
	public static final RegistryObject<Fluid> CHOCOLATE_FLUID = REGISTRY.register("chocolate_fluid", () -> new ChocolateFluidFluid.Source());
	public static final RegistryObject<Fluid> FLOWING_CHOCOLATE_FLUID = REGISTRY.register("flowing_chocolate_fluid", () -> new ChocolateFluidFluid.Flowing());
	public static final RegistryObject<Fluid> OIL = REGISTRY.register("oil", () -> new OilFluid.Source());
	public static final RegistryObject<Fluid> FLOWING_OIL = REGISTRY.register("flowing_oil", () -> new OilFluid.Flowing());
	public static final RegistryObject<Fluid> EGG_MILK = REGISTRY.register("egg_milk", () -> new EggMilkFluid.Source());
	public static final RegistryObject<Fluid> FLOWING_EGG_MILK = REGISTRY.register("flowing_egg_milk", () -> new EggMilkFluid.Flowing());
	public static final RegistryObject<Fluid> ICE_CREAMS = REGISTRY.register("ice_creams", () -> new IceCreamsFluid.Source());
	public static final RegistryObject<Fluid> FLOWING_ICE_CREAMS = REGISTRY.register("flowing_ice_creams", () -> new IceCreamsFluid.Flowing());

	/**
	 * This nested class is limited to the physical client, so client-only rendering classes are
	 * never touched on a dedicated server.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// The predicate places the fluid only in the layer that is the same object as
			// RenderType.m_110466_(). Comparing with == works because render types are shared
			// static instances, and the same predicate is repeated for all eight fluid entries.
			ItemBlockRenderTypes.setRenderLayer(CHOCOLATE_FLUID.get(), renderType -> renderType == RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_CHOCOLATE_FLUID.get(), renderType -> renderType == RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(OIL.get(), renderType -> renderType == RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_OIL.get(), renderType -> renderType == RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(EGG_MILK.get(), renderType -> renderType == RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_EGG_MILK.get(), renderType -> renderType == RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(ICE_CREAMS.get(), renderType -> renderType == RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_ICE_CREAMS.get(), renderType -> renderType == RenderType.m_110466_());
		}
	}
}
