/*
 * Renders worn MasterFormItem pieces through GeckoLib with a MasterFormModel. The constructor
 * names the model bones that the base renderer places on the wearer's head, body, arms, legs and
 * feet, and getRenderType picks the texture for each draw.
 */
package net.welbero.kamenridergavv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.item.MasterFormItem;
import net.welbero.kamenridergavv.item.model.MasterFormModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

/**
 * GeckoLib armor renderer for MasterFormItem. The bone strings must match bone names in the
 * MasterFormModel geometry.
 */
public class MasterFormArmorRenderer extends GeoArmorRenderer<MasterFormItem> {
	public MasterFormArmorRenderer() {
		super(new MasterFormModel());
		// Eight bones are named, one for each body part the base renderer moves, with boots kept
		// apart from legs.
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
	public RenderType getRenderType(MasterFormItem animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// The texture comes from getTextureLocation(animatable), so the textureLocation argument
		// is not used and the pose stack is left unscaled.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
