/*
 * Draws the Vram Breaker item through GeckoLib. It shows either the bow bone or the saw bone
 * according to the boolean mode tag, and it draws only when some player in the loaded level passes
 * the inventory check against the exact stack being drawn. m_108829_ records the transform type
 * first. render(animatable, ...) then sets bone visibility and aimProgress and calls GeckoLib,
 * which reaches render(GeoModel, ...). That stage stores the buffer, draws a nested stack rebuilt
 * from the bz tag with fixed rotations, shifts bone wb along Z by the power tag, and only then
 * draws the model.
 */
package net.welbero.kamenridergavv.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.welbero.kamenridergavv.interfaces.RendersPlayerArms;
import net.welbero.kamenridergavv.item.VramBreakerItem;
import net.welbero.kamenridergavv.item.model.VramBreakerItemModel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms.TransformType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class VramBreakerItemRenderer extends GeoItemRenderer<VramBreakerItem> implements RendersPlayerArms {

	private static final float SCALE_RECIPROCAL = 1F / 16F;
	protected boolean renderArms = false;

	protected MultiBufferSource currentBuffer;
	protected RenderType renderType;

	/**
	 * Written on every m_108829_ call before delegating, so getInstanceId and the later render
	 * stages see the transform of the current draw; it stays null until the first such call.
	 */
	public TransformType transformType;

	protected VramBreakerItem animatable;
	/**
	 * Grows on each render(animatable, ...) call and is held between the bounds 0 and 1 given to
	 * the Mth call; nothing shown lowers it, so once it reaches 1 it stays there.
	 */
	private float aimProgress = 0f;

	private final Set<String> hiddenBones = new HashSet<>();
	private final Set<String> suppressedBones = new HashSet<>();
	private final Map<String, Vector3f> queuedBoneSetMovements = new HashMap<>();
	private final Map<String, Vector3f> queuedBoneSetRotations = new HashMap<>();
	private final Map<String, Vector3f> queuedBoneAddRotations = new HashMap<>();

	// Static initializer block
	static {
		// Registers a fetcher that GeckoLib's animation controllers consult for a model provider:
		// for a VramBreakerItem it builds a fresh renderer and returns that renderer's provider,
		// and for any other object it returns null.
		AnimationController.addModelFetcher((IAnimatable object) -> {
			if (object instanceof VramBreakerItem) {
				Item item = (Item) object;
				BlockEntityWithoutLevelRenderer renderer = new VramBreakerItemRenderer();
				if (renderer instanceof GeoItemRenderer) {
					return ((GeoItemRenderer) renderer).getGeoModelProvider();
				}
			}
			return null;
		});
	}

	public VramBreakerItemRenderer() {
		super(new VramBreakerItemModel());
	}

	@Override
	public RenderType getRenderType(VramBreakerItem animatable, float partialTick, PoseStack poseStack,
			MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight,
			ResourceLocation texture) {
		// Ignores the texture argument and builds the render type from getTextureLocation instead.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}

	/**
	 * This method is used to set bone visibility based on {@code boolean}
	 * 
	 * @param name       the bone name
	 * @param visibility boolean representing visibility
	 */
	public void setBoneVisibility(final String name, final boolean visibility) {
		// Visibility is the inverse of the hidden flag, so passing true clears hidden; the flag
		// stays on the bone until it is set again.
		this.modelProvider.getBone(name).setHidden(!visibility);
	}

	@Override
	public void m_108829_(ItemStack itemStack, TransformType transformType, PoseStack matrixStack,
			MultiBufferSource bufferIn, int combinedLightIn, int packedOverlayIn) {
		// Must run before super so the render stages that super reaches already see this
		// transform.
		this.transformType = transformType;
		super.m_108829_(itemStack, transformType, matrixStack, bufferIn, combinedLightIn, packedOverlayIn);
	}

	@SuppressWarnings("resource")
	@Override
	public void render(GeoModel model, VramBreakerItem animatable, float partialTicks, RenderType type,
			PoseStack matrixStackIn, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			int packedOverlayIn, float red, float green, float blue, float alpha) {

		this.currentBuffer = renderTypeBuffer;
		this.renderType = type;
		this.animatable = animatable;

		final ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
		// Rebuilds a second stack from the compound stored under bz in the current stack's tag;
		// this is the item drawn alongside the weapon below.
		final ItemStack stack = ItemStack.m_41712_(this.currentItemStack.m_41784_().m_128469_("bz"));
		Player master = null;

		// Scans the players of the client level, if one is loaded, for the first one whose
		// inventory check on currentItemStack passes; with no level or no match, master stays
		// null.
		if (Minecraft.m_91087_().f_91073_ != null) {
			for (final Player player : Minecraft.m_91087_().f_91073_.m_6907_()) {
				if (player.m_150109_().m_36063_(this.currentItemStack)) {
					master = player;
					break;
				}
			}
		}

		// Without a matching player nothing is drawn at all, neither the nested stack nor the
		// model.
		if (master != null) {

			if (stack != ItemStack.f_41583_) {
				// The transforms below apply only to the nested stack and are undone by the
				// matching stack call after it is drawn, so the model render keeps the incoming
				// pose.
				matrixStackIn.m_85836_();

				matrixStackIn.m_85837_(0.0, 0.0, -0.345);
				// Shifts the nested item 0.345 units along negative Z and turns it 180 degrees; a
				// second 180 degree turn is added only when the nested item is itself animatable,
				// and two -90 degree turns and a unit scale follow.
				matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(180.0f));
				if (stack.m_41720_() instanceof IAnimatable) {
					matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(180.0f));
				}

				matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(-90.0f));
				matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(-90.0f));
				matrixStackIn.m_85841_(1.0f, 1.0f, 1.0f);

				itemRenderer.m_174269_(stack, TransformType.GROUND, packedLightIn, OverlayTexture.f_118083_,
						matrixStackIn, Minecraft.m_91087_().m_91269_().m_110104_(), master.m_142049_());
				matrixStackIn.m_85849_();
			}

			final IBone bone = this.modelProvider.getBone("wb");
			// Reads power and casts it to int, dropping the fraction: power 2.7 puts wb at Z 2,
			// and -2.7 puts it at -2. This is set before super so the drawn model uses it.
			bone.setPositionZ((int) this.currentItemStack.m_41784_().m_128459_("power"));

			super.render(model, animatable, partialTicks, type, matrixStackIn, renderTypeBuffer, vertexBuilder,
					packedLightIn, packedOverlayIn, red, green, blue, alpha);

			// Resets the flag after each drawn model, so a true set through setRenderArms lasts
			// only until the next completed draw.
			if (renderArms) {
				renderArms = false;
			}
		}
	}

	@SuppressWarnings("resource")
	@Override
	public void render(VramBreakerItem animatable, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn,
			ItemStack itemStack) {
		Minecraft mc = Minecraft.m_91087_();
		this.getGeoModelProvider().getModel(this.getGeoModelProvider().getModelLocation(animatable));

		// The two bones are always set opposite: mode false shows bow and hides saw, and mode true
		// does the reverse.
		setBoneVisibility("bow", !itemStack.m_41784_().m_128471_("mode"));

		setBoneVisibility("saw", itemStack.m_41784_().m_128471_("mode"));

		float transitionSpeed = 1f;
		float timePaSTick = mc.m_91296_();

		// Adds one tenth of the partial tick each call: at partial tick 0.5 the step is 0.05, so
		// starting from 0 it takes 20 calls to reach the bound 1.
		this.aimProgress = Mth.m_14036_(this.aimProgress + timePaSTick * transitionSpeed * 0.1F, 0.0F, 1.0F);

		stack.m_85836_(); // push matrix
		// The item receives this renderer, the stack, the pose and aimProgress before GeckoLib
		// draws, inside the paired stack calls, so pose changes made here are undone afterwards.
		animatable.setupAnimationState(this, itemStack, stack, aimProgress);
		super.render(animatable, stack, bufferIn, packedLightIn, itemStack);
		stack.m_85849_(); // pop matrix

		// this.animatable is assigned only in render(GeoModel, ...), so on the first draw it may
		// still be null; after that, the item is given the transform type last recorded.
		if (this.animatable != null) {
			this.animatable.getTransformType(this.transformType);
		}
	}

	@Override
	public ResourceLocation getTextureLocation(VramBreakerItem instance) {
		return super.getTextureLocation(instance);
	}

	@Override
	public int getInstanceId(VramBreakerItem animatable) {
		// Only first-person draws get GeckoLib's own id; every other view, and a call with no
		// current stack, returns -1, so those draws all share one id.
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
	 * Adds the name to hiddenBones or removes it; repeating an add or a remove has no further
	 * effect.
	 */
	public void hideBone(final String name, final boolean hide) {
		if (hide) {
			hiddenBones.add(name);
		}
		else {
			hiddenBones.remove(name);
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
