/*
 * Draws the finisher entity with a GeckoLib model. When the entity holds a linked living entity,
 * the pose is stretched on each axis so the model's box matches that entity's bounding box. The
 * scaling is done inside getRenderType, which gets the same pose stack the model is drawn with.
 * The death animation is kept from tipping the model over.
 */
package net.welbero.kamenridergavv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.entity.DountFinishEntity;
import net.welbero.kamenridergavv.entity.model.DountFinishModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class DountFinishRenderer extends GeoEntityRenderer<DountFinishEntity> {
	public DountFinishRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new DountFinishModel());
		// Shadow radius of half a block.
		this.f_114477_ = 0.5f;
	}

	@Override
	public RenderType getRenderType(DountFinishEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// Without a linked entity the scale is 1 on every axis, so the pose is unchanged.
		if (animatable.entity != null) {
			LivingEntity livingEntity = animatable.entity;
			AABB be = livingEntity.m_142469_();
			AABB te = animatable.m_142469_();
			// Each axis is the target box size divided by this entity's own box size. For example,
			// a target 0.6 wide over an own box 1.2 wide gives scaleX 0.5, which draws the model
			// at half width.
			float scaleX = (float) (be.m_82362_() / te.m_82362_());
			float scaleY = (float) (be.m_82376_() / te.m_82376_());
			float scaleZ = (float) (be.m_82385_() / te.m_82385_());
			stack.m_85841_(scaleX, scaleY, scaleZ);
		} else {
			stack.m_85841_(1f, 1f, 1f);
		}

		return RenderType.m_110473_(this.getTextureLocation(animatable));
	}

	@Override
	protected float getDeathMaxRotation(DountFinishEntity entityLivingBaseIn) {
		// Zero stops the death animation from rotating the model sideways.
		return 0f;
	}
}
