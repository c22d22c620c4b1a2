/*
 * Draws the bitter belt armor and the item stored on it. applySlot chooses the visible bones from
 * the player capability and a stack flag. render draws the armor first, then draws the stored item
 * in a pushed pose tied to the body part. Only animatable items get an extra rotation, scale and
 * offset.
 */
package net.welbero.kamenridergavv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.welbero.kamenridergavv.item.HenshinBeltBitterGavvItem;
import net.welbero.kamenridergavv.item.model.HenshinBeltBitterGavvModel;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class HenshinBeltBitterGavvArmorRenderer extends GeoArmorRenderer<HenshinBeltBitterGavvItem> {
	/**
	 * Item renderer taken from the client instance when the renderer is built; used only to draw
	 * the stored item.
	 */
	ItemRenderer itemRenderer;

	public HenshinBeltBitterGavvArmorRenderer() {
		super(new HenshinBeltBitterGavvModel());
		this.headBone = "armorHead";
		this.bodyBone = "armorBody";
		this.rightArmBone = "armorRightArm";
		this.leftArmBone = "armorLeftArm";
		this.rightLegBone = "armorRightLeg";
		this.leftLegBone = "armorLeftLeg";
		this.rightBootBone = "armorRightBoot";
		this.leftBootBone = "armorLeftBoot";

		itemRenderer = Minecraft.m_91087_().m_91291_();
	}

	@Override
	public void render(float partialTick, PoseStack stack, VertexConsumer bufferIn, int packedLightIn) {
		super.render(partialTick, stack, bufferIn, packedLightIn);

		// Rebuilds the stored item from the "gochizo" compound on the worn stack. Drawing happens
		// only when the result is not the shared empty-stack instance.
		ItemStack itemstack = ItemStack.m_41712_(itemStack.m_41784_().m_128469_("gochizo"));

		if (itemstack != ItemStack.f_41583_) {
			// Copies the belt's "belt" flag onto the stored item as "open" before drawing.
			itemstack.m_41784_().m_128379_("open", itemStack.m_41784_().m_128471_("belt"));
			// Matched by the pop below, so the belt transforms do not carry over into later
			// drawing.
			stack.m_85836_();

			ModelPart bone = this.f_102810_;
			// Moves into the body part's frame so the item moves with the torso. It then flips the
			// item 180° about X, sets its depth to 0.18125 and scales it to 0.18.
			bone.m_104299_(stack);
			stack.m_85845_(Vector3f.f_122223_.m_122240_(180));
			stack.m_85837_(-0.00125, -0.65625, 0.18125);
			stack.m_85841_(0.18f, 0.18f, 0.18f);

			// Works in the already scaled frame: 0.18 × 1.5 gives an overall scale of 0.27, so the
			// 0.15 shift is about 0.04 blocks.
			if (itemstack.m_41720_() instanceof IAnimatable) {
				stack.m_85845_(Vector3f.f_122225_.m_122240_(-90));
				stack.m_85841_(1.5f, 1.5f, 1.5f);
				stack.m_85837_(-0.0125, 0.15, 0);
			}

			// Uses the GROUND transform and the game's shared buffer source instead of bufferIn,
			// with the wearer's light, no overlay and the entity id as seed.
			this.itemRenderer.m_174269_(itemstack, ItemTransforms.TransformType.GROUND, packedLightIn, OverlayTexture.f_118083_, stack, Minecraft.m_91087_().m_91269_().m_110104_(),
					this.entityLiving.m_142049_());

			stack.m_85849_();
		}
	}

	@Override
	public GeoArmorRenderer<HenshinBeltBitterGavvItem> applySlot(EquipmentSlot slot) {
		super.applySlot(slot);

		KamenridergavvModVariables.PlayerVariables _vars = this.entityLiving.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables());
		// The body bone is hidden while ArmorVisibility is true. If the wearer lacks the
		// capability, default variables are used.
		this.setBoneVisibility(this.bodyBone, !_vars.ArmorVisibility);

		boolean useItem = this.itemStack.m_41784_().m_128471_("driver_head");
		// Exactly one of "up" and "up_open" is visible, chosen by the stack's "driver_head" flag.
		if (useItem) {
			this.setBoneVisibility("up_open", true);
			this.setBoneVisibility("up", false);
		} else {
			this.setBoneVisibility("up_open", false);
			this.setBoneVisibility("up", true);
		}

		return this;
	}

	@Override
	public RenderType getRenderType(HenshinBeltBitterGavvItem animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight,
			ResourceLocation texture) {
		// The texture comes from getTextureLocation; the texture argument is not used.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}

}
