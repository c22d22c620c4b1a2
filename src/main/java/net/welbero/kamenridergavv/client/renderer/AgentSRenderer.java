/*
 * Renders the mob through GeckoLib, with a new AgentSModel supplying geometry, animation and
 * texture and a shadow of radius 0.5.
 */
package net.welbero.kamenridergavv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.entity.AgentSEntity;
import net.welbero.kamenridergavv.entity.model.AgentSModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Draws the mob with GeckoLib, translucent, with the texture its model picks.
 */
public class AgentSRenderer extends GeoEntityRenderer<AgentSEntity> {
	public AgentSRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new AgentSModel());
		this.f_114477_ = 0.5f;
	}

	@Override
	public RenderType getRenderType(AgentSEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// Scaling by 1 on all axes changes nothing; the pose stack is modified in place, so other
		// factors would resize the mob.
		stack.m_85841_(1f, 1f, 1f);
		// The texture comes from the model through getTextureLocation, not from the
		// textureLocation parameter.
		return RenderType.m_110473_(this.getTextureLocation(animatable));
	}
}
