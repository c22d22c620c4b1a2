/*
 * Draws BakeItem armor on its wearer through GeckoLib, with geometry and texture taken from the
 * BakeModel passed up in the constructor. The constructor ties model bones to body parts, and
 * getRenderType puts every piece on the translucent entity layer.
 */
package net.welbero.kamenridergavv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.item.BakeItem;
import net.welbero.kamenridergavv.item.model.BakeModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

/**
 * GeckoLib armor renderer for BakeItem. The bone strings must match bone names in the
 * BakeModel geometry.
 */
public class BakeArmorRenderer extends GeoArmorRenderer<BakeItem> {
	public BakeArmorRenderer() {
		super(new BakeModel());
		// Each of the eight names ties one model bone to one body part of the wearer.
		this.headBone = "armorHead";
		this.bodyBone = "armorBody";
		this.rightArmBone = "armorRightArm";
		this.leftArmBone = "armorLeftArm";
		this.rightLegBone = "armorRightLeg";
		this.leftLegBone = "armorLeftLeg";
		this.rightBootBone = "armorRightBoot";
		this.leftBootBone = "armorLeftBoot";
	}

	@Override
	public RenderType getRenderType(BakeItem animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// The textureLocation argument is ignored; the texture always comes from the model.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
