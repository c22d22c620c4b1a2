/*
 * Renders a GeckoLib armor whose bone names follow the standard armor layout. Whichever slot is
 * being drawn, all eight armor bones are made visible.
 */
package net.welbero.kamenridergavv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.item.HumanArmorItem;
import net.welbero.kamenridergavv.item.model.HumanArmorModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class HumanArmorArmorRenderer extends GeoArmorRenderer<HumanArmorItem> {
	public HumanArmorArmorRenderer() {
		super(new HumanArmorModel());
		// Each name must exist in the model; applySlot below switches all of them on.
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
	public GeoArmorRenderer<HumanArmorItem> applySlot(EquipmentSlot slot) {
		super.applySlot(slot);
		// Runs after super.applySlot and sets every armor bone visible, overriding any per-slot
		// hiding. As a result, each worn piece draws all eight parts, not just its own.
		this.setBoneVisibility(this.headBone, true);
		this.setBoneVisibility(this.bodyBone, true);
		this.setBoneVisibility(this.rightArmBone, true);
		this.setBoneVisibility(this.leftArmBone, true);
		this.setBoneVisibility(this.rightLegBone, true);
		this.setBoneVisibility(this.leftLegBone, true);
		this.setBoneVisibility(this.rightBootBone, true);
		this.setBoneVisibility(this.leftBootBone, true);

		return this;
	}

	@Override
	public RenderType getRenderType(HumanArmorItem animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// The render type uses the texture from getTextureLocation and ignores the textureLocation
		// argument.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
