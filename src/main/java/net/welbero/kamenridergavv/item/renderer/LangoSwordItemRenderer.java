/*
 * Draws the Lango sword item with GeckoLib: GeoItemRenderer renders a LangoSwordItemModel, and the
 * overridden getRenderType picks the render layer for each draw.
 */
package net.welbero.kamenridergavv.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.item.LangoSwordItem;
import net.welbero.kamenridergavv.item.model.LangoSwordItemModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class LangoSwordItemRenderer extends GeoItemRenderer<LangoSwordItem> {
	public LangoSwordItemRenderer() {
		super(new LangoSwordItemModel());
	}

	/**
	 * The texture parameter is not used; the layer comes from RenderType.m_110473_ applied to
	 * getTextureLocation(animatable), so a different texture means changing what that lookup
	 * returns.
	 */
	@Override
	public RenderType getRenderType(LangoSwordItem animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource,
			VertexConsumer buffer, int packedLight, ResourceLocation texture) {
		// Built from the model's texture location, like CakeDisplayItemRenderer.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
