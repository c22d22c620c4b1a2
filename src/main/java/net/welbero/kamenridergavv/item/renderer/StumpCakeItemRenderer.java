/*
 * Draws the stump cake item with GeckoLib: GeoItemRenderer renders a StumpCakeItemModel, and the
 * overridden getRenderType picks the render layer for each draw.
 */
package net.welbero.kamenridergavv.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.item.StumpCakeItem;
import net.welbero.kamenridergavv.item.model.StumpCakeItemModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class StumpCakeItemRenderer extends GeoItemRenderer<StumpCakeItem> {
	public StumpCakeItemRenderer() {
		super(new StumpCakeItemModel());
	}

	/**
	 * The texture parameter is not used; the layer comes from RenderType.m_110473_ applied to
	 * getTextureLocation(animatable), so a different texture means changing what that lookup
	 * returns.
	 */
	@Override
	public RenderType getRenderType(StumpCakeItem animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource,
			VertexConsumer buffer, int packedLight, ResourceLocation texture) {
		// Built from the model's texture location, like CakeDisplayItemRenderer.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
