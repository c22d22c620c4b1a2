package net.welbero.kamenridergavv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.entity.FuwamallowBallEntity;
import net.welbero.kamenridergavv.entity.model.FuwamallowBallModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Draws the effect with GeckoLib at model size, translucent, and keeps it upright when it dies.
 */
public class FuwamallowBallRenderer extends GeoEntityRenderer<FuwamallowBallEntity> {
	public FuwamallowBallRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new FuwamallowBallModel());
		this.f_114477_ = 0f;
	}

	@Override
	public RenderType getRenderType(FuwamallowBallEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		stack.m_85841_(1f, 1f, 1f);
		return RenderType.m_110473_(this.getTextureLocation(animatable));
	}

	@Override
	protected float getDeathMaxRotation(FuwamallowBallEntity entityLivingBaseIn) {
		// Zero keeps the effect upright while it dies instead of tipping it over.
		return 0f;
	}
}
