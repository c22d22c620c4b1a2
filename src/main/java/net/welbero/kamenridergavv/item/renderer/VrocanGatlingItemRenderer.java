/*
 * Draws the Vrocan Gatling item through GeckoLib and offers methods that queue per-bone position
 * and rotation changes and hide bones by name. m_108829_ records the transform type, and
 * render(animatable, ...) advances aimProgress and hands this renderer to the item.
 * render(GeoModel, ...) then stores the buffer source and render type, and renderRecursively uses
 * them for every bone. For each bone, renderRecursively applies hiding and the queued changes. It
 * shows the left_arm and right_arm bones only when the transform check passes and the local player
 * is not wearing the master chestplate.
 */
package net.welbero.kamenridergavv.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.interfaces.RendersPlayerArms;
import net.welbero.kamenridergavv.item.VrocanGatlingItem;
import net.welbero.kamenridergavv.item.model.VrocanGatlingItemModel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms.TransformType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;
import software.bernie.geckolib3.util.RenderUtils;

public class VrocanGatlingItemRenderer extends GeoItemRenderer<VrocanGatlingItem> implements RendersPlayerArms {

	/**
	 * One sixteenth, 0.0625; the arm offsets below are whole multiples of it.
	 */
	private static final float SCALE_RECIPROCAL = 1F / 16F;
	protected boolean renderArms = false;

	protected MultiBufferSource currentBuffer;
	protected RenderType renderType;

	/**
	 * Set on every m_108829_ call before delegating, and read by getInstanceId and by the arm
	 * check in renderRecursively.
	 */
	public TransformType transformType;

	protected VrocanGatlingItem animatable;
	/**
	 * Held between the bounds 0 and 1 given to the Mth call; nothing shown lowers it.
	 */
	private float aimProgress = 0f;

	/**
	 * Bones named here are hidden in renderRecursively; the arm bones do not consult this set.
	 */
	private final Set<String> hiddenBones = new HashSet<>();
	/**
	 * Bones named here skip all three kinds of queued change but are still hidden or shown as
	 * usual.
	 */
	private final Set<String> suppressedBones = new HashSet<>();
	/**
	 * Queued changes keyed by bone name; nothing shown removes entries, so each one is applied
	 * again on every draw until a later put for that bone replaces it.
	 */
	private final Map<String, Vector3f> queuedBoneSetMovements = new HashMap<>();
	private final Map<String, Vector3f> queuedBoneSetRotations = new HashMap<>();
	private final Map<String, Vector3f> queuedBoneAddRotations = new HashMap<>();

	// Static initializer block
	static {
		// Registers a fetcher that GeckoLib's animation controllers consult: for a
		// VrocanGatlingItem it builds a fresh renderer and returns that renderer's model provider,
		// and for anything else it returns null.
		AnimationController.addModelFetcher((IAnimatable object) -> {
			if (object instanceof VrocanGatlingItem) {
				Item item = (Item) object;
				BlockEntityWithoutLevelRenderer renderer = new VrocanGatlingItemRenderer();
				if (renderer instanceof GeoItemRenderer) {
					return ((GeoItemRenderer) renderer).getGeoModelProvider();
				}
			}
			return null;
		});
	}

	public VrocanGatlingItemRenderer() {
		super(new VrocanGatlingItemModel());
	}

	@Override
	public RenderType getRenderType(VrocanGatlingItem animatable, float partialTick, PoseStack poseStack,
			MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight,
			ResourceLocation texture) {
		// Ignores the texture argument and builds the render type from getTextureLocation.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}

	@Override
	public void m_108829_(ItemStack itemStack, TransformType transformType, PoseStack matrixStack,
			MultiBufferSource bufferIn, int combinedLightIn, int packedOverlayIn) {
		// Must run before super so the later stages and renderRecursively see this transform.
		this.transformType = transformType;
		super.m_108829_(itemStack, transformType, matrixStack, bufferIn, combinedLightIn, packedOverlayIn);
	}

	@Override
	public void render(GeoModel model, VrocanGatlingItem animatable, float partialTicks, RenderType type,
			PoseStack matrixStackIn, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			int packedOverlayIn, float red, float green, float blue, float alpha) {

		// Set current buffer and type
		this.currentBuffer = renderTypeBuffer;
		// renderRecursively takes its vertex buffer from these two fields, so they must be set
		// before super starts walking the bones.
		this.renderType = type;
		this.animatable = animatable;

		super.render(model, animatable, partialTicks, type, matrixStackIn, renderTypeBuffer, vertexBuilder,
				packedLightIn, packedOverlayIn, red, green, blue, alpha);

		// Resets the flag after each drawn model, so a true set through setRenderArms lasts only
		// until the next completed draw.
		if (renderArms) {
			renderArms = false;
		}
	}

	@SuppressWarnings("resource")
	@Override
	public void render(VrocanGatlingItem animatable, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn,
			ItemStack itemStack) {
		Minecraft mc = Minecraft.m_91087_();
		float transitionSpeed = 1f;
		float timePaSTick = mc.m_91296_();

		// Adds one tenth of the partial tick per call: at partial tick 0.25 the step is 0.025, so
		// starting from 0 it takes 40 calls to reach the bound 1.
		this.aimProgress = Mth.m_14036_(this.aimProgress + timePaSTick * transitionSpeed * 0.1F, 0.0F, 1.0F);

		stack.m_85836_(); // push matrix
		// The item receives this renderer, the stack, the pose and aimProgress before GeckoLib
		// draws, inside the paired stack calls so pose changes made here are undone.
		animatable.setupAnimationState(this, itemStack, stack, aimProgress);
		super.render(animatable, stack, bufferIn, packedLightIn, itemStack);
		stack.m_85849_(); // pop matrix

		// this.animatable is assigned only in render(GeoModel, ...), so it may still be null on
		// the first draw.
		if (this.animatable != null) {
			this.animatable.getTransformType(this.transformType);
		}
	}

	@SuppressWarnings("resource")
	@Override
	public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn, int packedLightIn,
			int packedOverlayIn, float red, float green, float blue, float alpha) {
		Minecraft mc = Minecraft.m_91087_();
		String name = bone.getName();

		boolean renderingArms = false;

		// Arm bones start hidden on every pass and are shown only by the branch below; all other
		// bones follow hiddenBones.
		if (name.equals("left_arm") || name.equals("right_arm")) {
			bone.setHidden(true);
			renderingArms = true;
		}
		else {
			bone.setHidden(this.hiddenBones.contains(name));
		}

		if (!this.suppressedBones.contains(name)) {
			// The order matters: set position, then set rotation, then add rotation, so an
			// addition lands on top of a set value; set X 10 with add X 5 gives 15.
			if (this.queuedBoneSetMovements.containsKey(name)) {
				Vector3f pos = this.queuedBoneSetMovements.get(name);
				bone.setPositionX(pos.m_122239_());
				bone.setPositionY(pos.m_122260_());
				bone.setPositionZ(pos.m_122269_());
			}

			if (this.queuedBoneSetRotations.containsKey(name)) {
				Vector3f rot = this.queuedBoneSetRotations.get(name);
				bone.setRotationX(rot.m_122239_());
				bone.setRotationY(rot.m_122260_());
				bone.setRotationZ(rot.m_122269_());
			}

			if (this.queuedBoneAddRotations.containsKey(name)) {
				Vector3f rot = this.queuedBoneAddRotations.get(name);
				bone.setRotationX(bone.getRotationX() + rot.m_122239_());
				bone.setRotationY(bone.getRotationY() + rot.m_122260_());
				bone.setRotationZ(bone.getRotationZ() + rot.m_122269_());
			}
		}

		Player master = mc.f_91074_;
		// True only when there is a local player and their chest-slot item is
		// MASTER_FORM_CHESTPLATE.
		boolean isMaster = (master != null) && (master.m_6844_(EquipmentSlot.CHEST)
				.m_41720_() == KamenridergavvModItems.MASTER_FORM_CHESTPLATE.get());
		// Arms are shown only when the transform check passes, this bone is an arm, and the player
		// is not in master form.
		if (this.transformType.m_111841_() && renderingArms && !isMaster) {
			// Repeats the bone's own transform sequence on the pose (to the bone, to the pivot,
			// rotate, scale, back from the pivot); all of it, and the arm offsets, are undone by
			// the matching stack call.
			stack.m_85836_();
			RenderUtils.translateMatrixToBone(stack, bone);
			RenderUtils.translateToPivotPoint(stack, bone);
			RenderUtils.rotateMatrixAroundBone(stack, bone);
			RenderUtils.scaleMatrixForBone(stack, bone);
			RenderUtils.translateAwayFromPivotPoint(stack, bone);

			if (name.equals("left_arm")) {
				bone.setHidden(false);
				// The left arm offset is (-1/16, 2/16, 0), which is (-0.0625, 0.125, 0); the right
				// arm mirrors it on X.
				stack.m_85837_(-1 * SCALE_RECIPROCAL, 2 * SCALE_RECIPROCAL, 0);
			}
			else if (name.equals("right_arm")) {
				bone.setHidden(false);
				stack.m_85837_(1 * SCALE_RECIPROCAL, 2 * SCALE_RECIPROCAL, 0);
			}
			stack.m_85849_();
		}
		// Takes the buffer from the stored source and render type rather than bufferIn, so
		// render(GeoModel, ...) must have run first for this draw.
		super.renderRecursively(bone, stack, this.currentBuffer.m_6299_(this.renderType), packedLightIn, packedOverlayIn, red,
				green, blue, alpha);
	}

	@Override
	public ResourceLocation getTextureLocation(VrocanGatlingItem instance) {
		return super.getTextureLocation(instance);
	}

	@Override
	public int getInstanceId(VrocanGatlingItem animatable) {
		// Only first-person draws get GeckoLib's own id; every other view, and a call with no
		// current stack, returns -1, so those draws share one id.
		if (this.currentItemStack == null) {
			return -1;
		}
		else if (this.transformType == TransformType.FIRST_PERSON_LEFT_HAND
				|| this.transformType == TransformType.FIRST_PERSON_RIGHT_HAND) {
			return super.getInstanceId(animatable);
		}
		return -1;
	}

	/**
	 * Adds the name to hiddenBones or removes it; repeated calls have no further effect, and arm
	 * bones are unaffected.
	 */
	public void hideBone(final String name, final boolean hide) {
		if (hide) {
			this.hiddenBones.add(name);
		}
		else {
			this.hiddenBones.remove(name);
		}
	}

	@Override
	public void setRenderArms(boolean renderArms) {
		this.renderArms = renderArms;
	}

	public TransformType getCurrentTransform() {
		return this.transformType;
	}

	public void suppressModification(String boneName) {
		this.suppressedBones.add(boneName);
	}

	public void allowModification(String boneName) {
		this.suppressedBones.remove(boneName);
	}

	public void setBonePosition(String boneName, float x, float y, float z) {
		this.queuedBoneSetMovements.put(boneName, new Vector3f(x, y, z));
	}

	/**
	 * Replaces any earlier queued addition for this bone, so several calls do not add up; only the
	 * last vector is applied on each draw.
	 */
	public void addToBoneRotation(String boneName, float x, float y, float z) {
		this.queuedBoneAddRotations.put(boneName, new Vector3f(x, y, z));
	}

	public void setBoneRotation(String boneName, float x, float y, float z) {
		this.queuedBoneSetRotations.put(boneName, new Vector3f(x, y, z));
	}

	public ItemStack getCurrentItem() {
		return this.currentItemStack;
	}

	@Override
	public boolean shouldAllowHandRender(ItemStack mainhand, ItemStack offhand, InteractionHand renderingHand) {
		// Permits hand rendering only for the main hand; the two stacks are not consulted.
		return renderingHand == InteractionHand.MAIN_HAND;
	}

}
