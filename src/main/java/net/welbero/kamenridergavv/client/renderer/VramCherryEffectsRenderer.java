/*
 * Renders VramCherryEffectsEntity through GeckoLib. The constructor binds a new
 * VramCherryEffectsModel, sets f_114477_ and adds one extra render layer. getRenderType takes the
 * texture from the model, and getDeathMaxRotation is overridden for the death pose.
 */
package net.welbero.kamenridergavv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.entity.VramCherryEffectsEntity;
import net.welbero.kamenridergavv.entity.layer.VramCherryEffectsLayer;
import net.welbero.kamenridergavv.entity.model.VramCherryEffectsModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Draws the effect with GeckoLib, translucent, with the extra VramCherryEffectsLayer pass on top.
 */
public class VramCherryEffectsRenderer extends GeoEntityRenderer<VramCherryEffectsEntity> {
	public VramCherryEffectsRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new VramCherryEffectsModel());
		// Set to 0f here, unlike the 0.5f the mob renderers in this package use.
		this.f_114477_ = 0f;
		// This is added after super so the layer can take this fully built renderer, and GeckoLib
		// draws its layers after the main model on each render.
		this.addLayer(new VramCherryEffectsLayer(this));
	}

	@Override
	public RenderType getRenderType(VramCherryEffectsEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		stack.m_85841_(1f, 1f, 1f);
		return RenderType.m_110473_(this.getTextureLocation(animatable));
	}

	@Override
	protected float getDeathMaxRotation(VramCherryEffectsEntity entityLivingBaseIn) {
		// Zero keeps the effect upright while it dies instead of tipping it over.
		return 0f;
	}
}
