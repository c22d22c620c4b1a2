/*
 * Draws the belt armor through GeckoLib and then draws the item stored on the belt at the wearer's
 * waist. applySlot runs before drawing and uses NBT flags on the worn stack and the player
 * capability to choose visible bones. render draws the armor first and then draws the stored item
 * in a pushed pose tied to the body part, with extra offsets per item type. When Pehkui's target
 * base scale is above 1, fitToBiped and render both enlarge and shift the belt parts to match.
 */
package net.welbero.kamenridergavv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.welbero.kamenridergavv.item.BilzarrdSorbeiItem;
import net.welbero.kamenridergavv.item.EnshinbeltgavvItem;
import net.welbero.kamenridergavv.item.GochipodItem;
import net.welbero.kamenridergavv.item.PoppingummyItem;
import net.welbero.kamenridergavv.item.model.EnshinbeltgavvModel;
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
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

import virtuoel.pehkui.api.ScaleTypes;

public class EnshinbeltgavvArmorRenderer extends GeoArmorRenderer<EnshinbeltgavvItem> {
	private final AnimatedGeoModel<EnshinbeltgavvItem> modelProvider;

	/**
	 * Item renderer taken from the client instance when the renderer is built, then reused every
	 * frame to draw the stored item.
	 */
	ItemRenderer itemRenderer;

	public EnshinbeltgavvArmorRenderer() {
		super(new EnshinbeltgavvModel());
		this.headBone = "armorHead";
		this.bodyBone = "armorBody";
		this.rightArmBone = "armorRightArm";
		this.leftArmBone = "armorLeftArm";
		this.rightLegBone = "armorRightLeg";
		this.leftLegBone = "armorLeftLeg";
		this.rightBootBone = "armorRightBoot";
		this.leftBootBone = "armorLeftBoot";

		this.modelProvider = super.getGeoModelProvider();
		itemRenderer = Minecraft.m_91087_().m_91291_();
	}

	@Override
	public void render(float partialTick, PoseStack stack, VertexConsumer bufferIn, int packedLightIn) {
		super.render(partialTick, stack, bufferIn, packedLightIn);
		// Rebuilds the stored item from the "gochizo" compound on the worn stack. The block below
		// runs only when the result is not the shared empty-stack instance.
		ItemStack itemstack = ItemStack.m_41712_(itemStack.m_41784_().m_128469_("gochizo"));
		if (itemstack != ItemStack.f_41583_) {
			// Copies the belt's "belt" flag onto the stored item as "open" before drawing, so the
			// drawn item reflects the current belt state.
			itemstack.m_41784_().m_128379_("open", itemStack.m_41784_().m_128471_("belt"));
			// Matched by the pop at the end, so none of these transforms carry over into later
			// drawing.
			stack.m_85836_();
			ModelPart bone = this.f_102810_;
			// Moves into the body part's frame so the item follows the torso. The base transform
			// then flips it 180° about X, offsets it onto the buckle and scales it to 0.18.
			bone.m_104299_(stack);
			stack.m_85845_(Vector3f.f_122223_.m_122240_(180));
			stack.m_85837_(-0.00125, -0.65625, 0.175);
			stack.m_85841_(0.18f, 0.18f, 0.18f);
			// These are separate ifs, so an item that matches more than one type gets every
			// matching adjustment stacked. Each runs after the base scale, so offsets are in
			// scaled units: 0.18 × 1.5 = 0.27, which makes the 0.15 shift about 0.04 blocks.
			if (itemstack.m_41720_() instanceof IAnimatable) {
				stack.m_85845_(Vector3f.f_122225_.m_122240_(-90));
				stack.m_85841_(1.5f, 1.5f, 1.5f);
				stack.m_85837_(-0.0125, 0.15, 0);
			}
			if (itemstack.m_41720_() instanceof PoppingummyItem) {
				stack.m_85845_(Vector3f.f_122225_.m_122240_(90));
				stack.m_85841_(0.58f, 0.58f, 0.58f);
				stack.m_85837_(0.028125, -0.2625, -0.040625);
			}
			if (itemstack.m_41720_() instanceof BilzarrdSorbeiItem) {
				stack.m_85845_(Vector3f.f_122223_.m_122240_(90));
				stack.m_85845_(Vector3f.f_122227_.m_122240_(90));
				stack.m_85837_(-0.00125, -0.2, -0.0078125);
				// Copies the belt's "run" flag onto the stored item.
				itemstack.m_41784_().m_128379_("run", itemStack.m_41784_().m_128471_("run"));
			}
			if (itemstack.m_41720_() instanceof GochipodItem) {
				stack.m_85845_(Vector3f.f_122225_.m_122240_(-90));
				stack.m_85837_(-0.00125, -0.10375, -0.1165625);
				stack.m_85841_(1.62f, 1.62f, 1.62f);
			}
			// Applied last, in the most local frame, so the item stays on the driver bone that
			// fitToBiped enlarges for big wearers.
			if (driverBig()) {
				stack.m_85837_(0, -0.546875, 1);
				stack.m_85841_(1.2f, 1.2f, 1.2f);
			}
			// Uses the GROUND transform and draws into the game's shared buffer source instead of
			// bufferIn. It passes the wearer's light, no overlay, and the wearer's entity id as
			// the seed.
			this.itemRenderer.m_174269_(itemstack, ItemTransforms.TransformType.GROUND, packedLightIn, OverlayTexture.f_118083_, stack, Minecraft.m_91087_().m_91269_().m_110104_(), this.entityLiving.m_142049_());
			stack.m_85849_();
		}
	}

	@Override
	protected void fitToBiped() {
		super.fitToBiped();
		// For big wearers, the driver bone is scaled 1.15 × 1.2 × 1.95 and raised 0.65 above the
		// body part's y.
		if (driverBig()) {
			IBone bone = getGeoModelProvider().getBone("driver");
			bone.setScaleX(1.15f);
			bone.setScaleY(1.2f);
			bone.setScaleZ(1.95f);
			bone.setPositionY(f_102810_.f_104201_ + 0.65f);
		}
	}

	private boolean driverBig() {
		// Uses Pehkui's target base scale, not the current one, so the result changes as soon as a
		// resize is requested.
		return ScaleTypes.BASE.getScaleData(this.entityLiving).getTargetScale() > 1f;
	}

	@Override
	public GeoArmorRenderer<EnshinbeltgavvItem> applySlot(EquipmentSlot slot) {
		super.applySlot(slot);
		// If the wearer lacks the capability, default variables are used instead.
		KamenridergavvModVariables.PlayerVariables _vars = this.entityLiving.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables());
		// The body bone is hidden while ArmorVisibility is true.
		this.setBoneVisibility(this.bodyBone, !_vars.ArmorVisibility);
		boolean useItem = this.itemStack.m_41784_().m_128471_("driver_head");
		this.itemStack.m_41784_().m_128471_("candy_open");
		// The belt bone shows only while the worn stack's "belt" flag is true.
		this.setBoneVisibility("belt", this.itemStack.m_41784_().m_128471_("belt"));
		// Exactly one of the two head bones is shown: the open one when "driver_head" is true, the
		// closed one otherwise.
		if (useItem) {
			this.setBoneVisibility("driver_head_open", true);
			this.setBoneVisibility("driver_head", false);
		} else {
			this.setBoneVisibility("driver_head_open", false);
			this.setBoneVisibility("driver_head", true);
		}
		return this;
	}

	@Override
	public RenderType getRenderType(EnshinbeltgavvItem animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight,
			ResourceLocation texture) {
		// The render type is built from the texture given by getTextureLocation; the texture
		// argument is not used.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
