/*
 * Registers the block entity type for the cake, built from the CakeTileEntity constructor and the
 * CAKE block, and on the client links that type to CakeTileRenderer. The type exists only after
 * REGISTRY is attached to the mod event bus and its registry event has fired, and both the
 * renderer hookup and anything calling CAKE.get() rely on that.
 */
package net.welbero.kamenridergavv.init;

import net.welbero.kamenridergavv.block.entity.CakeTileEntity;
import net.welbero.kamenridergavv.block.renderer.CakeTileRenderer;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block entity types. The cake is the only block with a block entity.
 */
public class KamenridergavvModBlockEntities {
	/**
	 * Entries here are created only when the block entity registry event fires for the
	 * "kamenridergavv" namespace.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "kamenridergavv");
	/**
	 * The supplier calls KamenridergavvModBlocks.CAKE.get(), so the cake block must already be
	 * registered when this runs. A block entity of this type is valid only on that block, and
	 * m_58966_ is given null.
	 */
	public static final RegistryObject<BlockEntityType<CakeTileEntity>> CAKE = REGISTRY.register("cake",
			() -> BlockEntityType.Builder.m_155273_(CakeTileEntity::new, KamenridergavvModBlocks.CAKE.get()).m_58966_(null));

	/**
	 * Client-only: ties the cake's block entity type to its GeckoLib tile renderer.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientSideHandler {
		/**
		 * This fires on the client mod bus only. CAKE.get() throws if the type has not been
		 * registered yet, and every cake block entity drawn afterwards uses a CakeTileRenderer
		 * made from the given constructor.
		 */
		@SubscribeEvent
		public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
			event.registerBlockEntityRenderer(CAKE.get(), CakeTileRenderer::new);
		}
	}
}
