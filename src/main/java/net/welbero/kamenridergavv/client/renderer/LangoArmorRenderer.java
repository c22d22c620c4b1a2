/*
 * Renders the armor with a GeckoLib model whose bones use lowercase body-part names. The boot
 * slots reuse the leg bones.
 */
package net.welbero.kamenridergavv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.item.LangoItem;
import net.welbero.kamenridergavv.item.model.LangoModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class LangoArmorRenderer extends GeoArmorRenderer<LangoItem> {
	public LangoArmorRenderer() {
		super(new LangoModel());
		// These strings must match bone names in the model exactly.
		this.headBone = "head";

		this.bodyBone = "torso";

		this.rightArmBone = "right_arm";
		this.leftArmBone = "left_arm";

		this.rightLegBone = "right_leg";
		this.leftLegBone = "left_leg";

		// Boots point at the same bones as the legs, so boot and leg slots both place the leg
		// geometry.
		this.rightBootBone = "right_leg";
		this.leftBootBone = "left_leg";
	}

	@Override
	public RenderType getRenderType(LangoItem animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// The texture comes from getTextureLocation, not from the textureLocation argument.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
