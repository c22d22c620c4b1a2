// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
	BlockEntityRenderer<T> m_173570_(Context context);

	/**
	 * Carries only the dispatcher and model set; Minecraft's context also holds the block render
	 * dispatcher and font.
	 */
	class Context {
		private final BlockEntityRenderDispatcher blockEntityRenderDispatcher;
		private final EntityModelSet modelSet;

		public Context(BlockEntityRenderDispatcher dispatcher, EntityModelSet modelSet) {
			this.blockEntityRenderDispatcher = dispatcher;
			this.modelSet = modelSet;
		}

		public Context() {
			this(new BlockEntityRenderDispatcher(), Minecraft.m_91087_().m_167973_());
		}

		public BlockEntityRenderDispatcher m_173581_() {
			return blockEntityRenderDispatcher;
		}

		public EntityModelSet m_173585_() {
			return modelSet;
		}

		public ModelPart m_173582_(ModelLayerLocation location) {
			return modelSet.m_171103_(location);
		}
	}
}
