/*
 * Renders a GeckoLib item model in which either the "hands" bone or the "hands_open" bone is
 * shown, depending on a boolean "open" flag on the item stack. The render overload taking an
 * ItemStack loads the model, sets that visibility, advances aimProgress, has the item set up its
 * animation state and then passes to GeckoLib. The GeoModel overload stores the pass's buffer,
 * render type and animatable, and clears the one-shot renderArms flag after drawing. m_108829_
 * stores the transform type before delegating, and getInstanceId and getCurrentTransform read it
 * later in the same pass.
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
import net.welbero.kamenridergavv.item.CacKingItem;
import net.welbero.kamenridergavv.item.model.CacKingItemModel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class CacKingItemRenderer extends GeoItemRenderer<CacKingItem> implements RendersPlayerArms
{
	// One sixteenth, the size of a model pixel
	private static final float SCALE_RECIPROCAL = 1 / 16f;

	/**
	 * Variable holding if the player's arms should be rendered
	 */
	protected boolean renderArms = false;
	/**
	 * Holding variable for the buffer source being used by the current render
	 * pass
	 */
	protected MultiBufferSource currentBuffer;
	protected RenderType renderType;
	public ItemTransforms.TransformType transformType;
	protected CacKingItem animatable;
	/**
	 * Persists across calls on this renderer instance, starting at 0, so every stack drawn through
	 * it shares one value.
	 */
	private float aimProgress = 0.0f;
	/**
	 * Filled by hideBone; each name appears at most once.
	 */
	private final Set<String> hiddenBones = new HashSet<>();
	private final Set<String> suppressedBones = new HashSet<>();
	/**
	 * Per-bone vectors queued by setBonePosition, setBoneRotation and addToBoneRotation; each map
	 * keeps only the most recent vector for a bone.
	 */
	private final Map<String, Vector3f> queuedBoneSetMovements = new HashMap<>();
	private final Map<String, Vector3f> queuedBoneSetRotations = new HashMap<>();
	private final Map<String, Vector3f> queuedBoneAddRotations = new HashMap<>();

	static {
		// Runs once at class initialisation. For a CacKingItem the fetcher creates a new renderer
		// on each call and returns its model provider; any other object gets null.
		AnimationController.addModelFetcher(object -> {
			if (object instanceof CacKingItem animatable) {
				Item item = (Item) animatable;
				BlockEntityWithoutLevelRenderer renderer = new CacKingItemRenderer();
				return renderer instanceof GeoItemRenderer ? ((GeoItemRenderer) renderer).getGeoModelProvider()
						: null;
			}
			return null;
		});
	}

	public CacKingItemRenderer() {
		super(new CacKingItemModel());
	}

	@Override
	public RenderType getRenderType(CacKingItem animatable, float partialTicks, PoseStack stack,
			MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// Built from getTextureLocation(animatable) rather than from the textureLocation
		// parameter.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}

	public void setBoneVisibility(String boneName, boolean visible) {
		// The bone is fetched through the model provider, so the model must be loaded before this
		// is called.
		modelProvider.getBone(boneName).setHidden(!visible);
	}

	@Override
	public void m_108829_(ItemStack stack, ItemTransforms.TransformType transformType, PoseStack matrixStackIn,
			MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
		// Set before delegating so that anything reading transformType during the super call, such
		// as getInstanceId, sees the current transform.
		this.transformType = transformType;
		super.m_108829_(stack, transformType, matrixStackIn, bufferIn, combinedLightIn,
				combinedOverlayIn);
	}

	@Override
	public void render(GeoModel model, CacKingItem animatable, float partialTicks, RenderType type,
			PoseStack matrixStackIn, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
			int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		// Held after the call so other members can reach the buffer, render type and item of the
		// pass.
		this.currentBuffer = renderTypeBuffer;
		this.renderType = type;
		this.animatable = animatable;
		super.render(model, animatable, partialTicks, type, matrixStackIn, renderTypeBuffer, vertexBuilder, packedLightIn,
				packedOverlayIn, red, green, blue, alpha);
		// The flag lasts for one draw only; setRenderArms(true) must be repeated before each pass
		// that needs the arms.
		if (renderArms) {
			renderArms = false;
		}
	}

	@Override
	public void render(CacKingItem animatable, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn,
			ItemStack itemStack) {
		// Loads the model so its bones can be looked up below
		getGeoModelProvider().getModel(getGeoModelProvider().getModelLocation(animatable));
		// Exactly one of the two bones is visible: "open" true shows "hands_open" and hides
		// "hands", and false does the reverse.
		setBoneVisibility("hands", !itemStack.m_41784_().m_128471_("open"));
		setBoneVisibility("hands_open", itemStack.m_41784_().m_128471_("open"));
        Minecraft mc = Minecraft.m_91087_();
        float sign = 1;
		// Each call adds one tenth of mc.m_91296_() times sign, which is fixed at 1, and passes
		// the sum through Mth.m_14036_ with 0.0 and 1.0; a returned 0.2 adds 0.02.
		aimProgress = Mth.m_14036_(aimProgress + mc.m_91296_() * sign * 0.1f, 0.0f, 1.0f);
		// Animation setup and the GeckoLib render both happen between this call and m_85849_; new
		// drawing steps belong inside the pair.
		stack.m_85836_();
		animatable.setupAnimationState(this, itemStack, stack, aimProgress);
		super.render(animatable, stack, bufferIn, packedLightIn, itemStack);
		stack.m_85849_();

		// Null until the GeoModel overload has stored an item, which may not have happened on the
		// first call.
		if (this.animatable != null) {
			this.animatable.getTransformType(this.transformType);
		}
	}

	@Override
	public ResourceLocation getTextureLocation(CacKingItem instance) {
		return super.getTextureLocation(instance);
	}

	/**
	 * Return the instance ID this animatable will use to have its animations
	 * synchronised with other entities.
	 *
	 * First person renders use the default instance ID; every other render
	 * shares the ID -1
	 */
	@Override
	public int getInstanceId(CacKingItem animatable) {
		// Without a current stack the result is -1 whatever the transform.
		if (currentItemStack != null && (transformType == ItemTransforms.TransformType.FIRST_PERSON_LEFT_HAND
				|| transformType == ItemTransforms.TransformType.FIRST_PERSON_RIGHT_HAND)) {
			return super.getInstanceId(animatable);
		}

		return -1;
	}

	/**
	 * Marks the specified bone as hidden or not hidden
	 */
	public void hideBone(String boneName, boolean hidden) {
		// Duplicate adds keep one entry and removing an absent name has no effect.
		if (hidden) {
			this.hiddenBones.add(boneName);
		} else {
			this.hiddenBones.remove(boneName);
		}
	}

	/**
	 * Sets whether the player's arms should be rendered
	 */
	@Override
	public void setRenderArms(boolean renderArms) {
		this.renderArms = renderArms;
	}

	/**
	 * Returns the transform type in context when rendering this item
	 *
	 * @see #m_108829_(ItemStack stack, ItemTransforms.TransformType
	 *      transformType, PoseStack matrixStackIn, MultiBufferSource bufferIn, int
	 *      combinedLightIn, int combinedOverlayIn)
	 */
	public ItemTransforms.TransformType getCurrentTransform() {
		return transformType;
	}

	public void suppressModification(String boneName) {
		// Repeat calls change nothing because names are kept in a set; allowModification removes
		// the name.
		this.suppressedBones.add(boneName);
	}

	public void allowModification(String boneName) {
		this.suppressedBones.remove(boneName);
	}

	public void setBonePosition(String boneName, float x, float y, float z) {
		// A second call for the same bone replaces the queued vector.
		this.queuedBoneSetMovements.put(boneName, new Vector3f(x, y, z));
	}

	public void addToBoneRotation(String boneName, float x, float y, float z) {
		// The new vector replaces any queued for this bone instead of being added to it.
		this.queuedBoneAddRotations.put(boneName, new Vector3f(x, y, z));
	}

	public void setBoneRotation(String boneName, float x, float y, float z) {
		this.queuedBoneSetRotations.put(boneName, new Vector3f(x, y, z));
	}

	/**
	 * Only allows hand rendering for the main hand
	 */
	@Override
	public boolean shouldAllowHandRender(ItemStack mainhand, ItemStack offhand, InteractionHand renderingHand) {
		return renderingHand == InteractionHand.MAIN_HAND;
	}

	/**
	 * Returns the ItemStack associated with the current render pass
	 */
	public ItemStack getCurrentItem() {
		return currentItemStack;
	}
}
