package net.welbero.kamenridergavv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.entity.GaroVfxEntity;
import net.welbero.kamenridergavv.entity.model.GaroVfxModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Draws the effect with GeckoLib at model size, translucent, and keeps it upright when it dies.
 */
public class GaroVfxRenderer extends GeoEntityRenderer<GaroVfxEntity> {
	public GaroVfxRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new GaroVfxModel());
		this.f_114477_ = 0f;
	}

	@Override
	public RenderType getRenderType(GaroVfxEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		stack.m_85841_(1f, 1f, 1f);
		return RenderType.m_110473_(this.getTextureLocation(animatable));
	}

	@Override
	protected float getDeathMaxRotation(GaroVfxEntity entityLivingBaseIn) {
		// Zero keeps the effect upright while it dies instead of tipping it over.
		return 0f;
	}
}
