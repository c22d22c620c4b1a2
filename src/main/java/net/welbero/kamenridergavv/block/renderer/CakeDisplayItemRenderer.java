/*
 * Draws the cake display item through GeckoLib with a CakeDisplayModel created once per renderer
 * instance.
 */
package net.welbero.kamenridergavv.block.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.block.display.CakeDisplayItem;
import net.welbero.kamenridergavv.block.model.CakeDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class CakeDisplayItemRenderer extends GeoItemRenderer<CakeDisplayItem>
{
	public CakeDisplayItemRenderer()
	{
		super(new CakeDisplayModel());
	}

	@Override
	public RenderType getRenderType(CakeDisplayItem animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource,
			VertexConsumer buffer, int packedLight, ResourceLocation texture)
	{
		// The render type is built from the texture that getTextureLocation gives for this item,
		// not from the texture parameter passed in, so the result depends only on the model's
		// fixed path.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
