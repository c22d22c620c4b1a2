// Stand-in for GeckoLib 3 (1.18.2): a block entity renderer fed by a GeckoLib model; runs the animation step, draws nothing.
package software.bernie.geckolib3.renderers.geo;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public abstract class GeoBlockRenderer<T extends BlockEntity & IAnimatable> implements IGeoRenderer<T>, BlockEntityRenderer<T> {
	protected final AnimatedGeoModel<T> modelProvider;

	public GeoBlockRenderer(BlockEntityRendererProvider.Context rendererProvider, AnimatedGeoModel<T> modelProvider) {
		this.modelProvider = modelProvider;
	}

	@Override
	public void m_6922_(T tile, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		this.render(tile, partialTick, poseStack, bufferSource, packedLight);
	}

	public void render(T tile, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		GeoModel model = this.modelProvider.getModel(this.modelProvider.getModelLocation(tile));
		this.modelProvider.setLivingAnimations(tile, this.getInstanceId(tile), new AnimationEvent<>(tile, 0, 0, partialTick, false, List.of()));
		poseStack.m_85836_();
		// Unlike GeckoLib, which turns the pose to face the same way as the block before drawing,
		// this stub adds no rotation after the shift. Every block entity's model therefore keeps
		// one orientation, whichever way its block faces.
		poseStack.m_85837_(0.5D, 0.01F, 0.5D);
		ResourceLocation texture = this.getTextureLocation(tile);
		RenderType renderType = this.getRenderType(tile, partialTick, poseStack, bufferSource, null, packedLight, texture);
		this.render(model, tile, partialTick, renderType, poseStack, bufferSource, renderType == null ? null : bufferSource.m_6299_(renderType), packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
		poseStack.m_85849_();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public AnimatedGeoModel getGeoModelProvider() {
		return this.modelProvider;
	}

	public ResourceLocation getTextureLocation(T instance) {
		return this.modelProvider.getTextureLocation(instance);
	}

	@Override
	public int getInstanceId(T animatable) {
		return animatable.m_58899_().hashCode();
	}
}
