/*
 * Draws the Valen ice punch item with GeckoLib: GeoItemRenderer renders a ValenIcePunchItemModel,
 * and the overridden getRenderType picks the render layer for each draw.
 */
package net.welbero.kamenridergavv.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.item.ValenIcePunchItem;
import net.welbero.kamenridergavv.item.model.ValenIcePunchItemModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class ValenIcePunchItemRenderer extends GeoItemRenderer<ValenIcePunchItem> {
	public ValenIcePunchItemRenderer() {
		super(new ValenIcePunchItemModel());
	}

	/**
	 * The texture parameter is not used; the layer comes from RenderType.m_110473_ applied to
	 * getTextureLocation(animatable), so a different texture means changing what that lookup
	 * returns.
	 */
	@Override
	public RenderType getRenderType(ValenIcePunchItem animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource,
			VertexConsumer buffer, int packedLight, ResourceLocation texture) {
		// Built from the model's texture location, like CakeDisplayItemRenderer.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
