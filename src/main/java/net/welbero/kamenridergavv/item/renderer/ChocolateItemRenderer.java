/*
 * Draws ChocolateItem through GeckoLib's GeoItemRenderer with a ChocolateItemModel made in the
 * constructor. Only the render type choice is overridden here.
 */
package net.welbero.kamenridergavv.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.item.ChocolateItem;
import net.welbero.kamenridergavv.item.model.ChocolateItemModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class ChocolateItemRenderer extends GeoItemRenderer<ChocolateItem> {
	public ChocolateItemRenderer() {
		super(new ChocolateItemModel());
	}

	/**
	 * The passed texture, buffer and light are unused. Every call with the same animatable yields
	 * the same render type.
	 */
	@Override
	public RenderType getRenderType(ChocolateItem animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource,
			VertexConsumer buffer, int packedLight, ResourceLocation texture) {
		// Built from the model's texture location, like CakeDisplayItemRenderer.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
