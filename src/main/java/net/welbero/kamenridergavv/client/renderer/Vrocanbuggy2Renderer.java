/*
 * Renders Vrocanbuggy2Entity on the client through GeckoLib. The constructor binds a new
 * Vrocanbuggy2Model and sets f_114477_, and getRenderType is called on each draw to choose the
 * texture.
 */
package net.welbero.kamenridergavv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.entity.Vrocanbuggy2Entity;
import net.welbero.kamenridergavv.entity.model.Vrocanbuggy2Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Draws the mob with GeckoLib, translucent, with the texture its model picks.
 */
public class Vrocanbuggy2Renderer extends GeoEntityRenderer<Vrocanbuggy2Entity> {
	public Vrocanbuggy2Renderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new Vrocanbuggy2Model());
		// Set to 0.5f, matching VrocanbuggyRenderer and the Human renderers, while the effect
		// renderers use 0f.
		this.f_114477_ = 0.5f;
	}

	@Override
	public RenderType getRenderType(Vrocanbuggy2Entity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		stack.m_85841_(1f, 1f, 1f);
		// The textureLocation parameter is ignored, so Vrocanbuggy2Model decides the texture
		// through getTextureLocation.
		return RenderType.m_110473_(this.getTextureLocation(animatable));
	}
}
