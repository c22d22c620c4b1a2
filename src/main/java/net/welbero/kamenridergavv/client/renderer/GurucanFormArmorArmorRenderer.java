/*
 * Renders the form armor with a GeckoLib model. After the usual per-slot setup, it shows or hides
 * an extra "assist" bone depending on a boolean on the worn stack.
 */
package net.welbero.kamenridergavv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.item.GurucanFormArmorItem;
import net.welbero.kamenridergavv.item.model.GurucanFormArmorModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class GurucanFormArmorArmorRenderer extends GeoArmorRenderer<GurucanFormArmorItem> {
	public GurucanFormArmorArmorRenderer() {
		super(new GurucanFormArmorModel());
		// Each name must match a bone in the model, or that body part gets no armor geometry.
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
	public GeoArmorRenderer applySlot(EquipmentSlot slot) {
		super.applySlot(slot);
		// Runs after super.applySlot, so this setting overrides whatever the base class did to the
		// "assist" bone. A stack with no "assist" flag reads false and hides the bone.
		this.setBoneVisibility("assist", itemStack.m_41784_().m_128471_("assist"));

		return this;
	}

	@Override
	public RenderType getRenderType(GurucanFormArmorItem animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// The texture comes from getTextureLocation, not from the textureLocation argument.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
