package net.welbero.kamenridergavv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.entity.BitterHenshinEffects2Entity;
import net.welbero.kamenridergavv.entity.model.BitterHenshinEffects2Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Draws the effect with GeckoLib at model size, translucent, and keeps it upright when it dies.
 */
public class BitterHenshinEffects2Renderer extends GeoEntityRenderer<BitterHenshinEffects2Entity> {
	public BitterHenshinEffects2Renderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new BitterHenshinEffects2Model());
		this.f_114477_ = 0f;
	}

	@Override
	public RenderType getRenderType(BitterHenshinEffects2Entity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		stack.m_85841_(1f, 1f, 1f);
		return RenderType.m_110473_(this.getTextureLocation(animatable));
	}

	@Override
	protected float getDeathMaxRotation(BitterHenshinEffects2Entity entityLivingBaseIn) {
		// Zero keeps the effect upright while it dies instead of tipping it over.
		return 0f;
	}
}
