/*
 * Renders a GeckoLib item as two models drawn in the same pass: the item's own model and a
 * separate "down" model loaded from a fixed resource path. The GeoModel render overload stores the
 * pass's buffer, render type and animatable, draws the main model unless the current stack carries
 * a true "isDown" flag, always draws the down model afterwards with its own render type, and
 * clears the one-shot renderArms flag. The ItemStack overload advances aimProgress, has the item
 * set up its animation state and delegates to GeckoLib. m_108829_ records the transform type
 * before delegating, and getInstanceId and getCurrentTransform depend on that value.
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
import net.welbero.kamenridergavv.item.DoppuddingItem;
import net.welbero.kamenridergavv.item.model.DoppuddingItemModel;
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

public class DoppuddingItemRenderer extends GeoItemRenderer<DoppuddingItem> implements RendersPlayerArms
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
	protected DoppuddingItem animatable;
	/**
	 * Survives across calls on this renderer instance, starting at 0, and is shared by every stack
	 * drawn through it.
	 */
	private float aimProgress = 0.0f;
	/**
	 * Names added and removed by hideBone, each held at most once.
	 */
	private final Set<String> hiddenBones = new HashSet<>();
	private final Set<String> suppressedBones = new HashSet<>();
	/**
	 * Per-bone vectors queued by the setter methods; each map keeps only the latest vector for a
	 * bone.
	 */
	private final Map<String, Vector3f> queuedBoneSetMovements = new HashMap<>();
	private final Map<String, Vector3f> queuedBoneSetRotations = new HashMap<>();
	private final Map<String, Vector3f> queuedBoneAddRotations = new HashMap<>();

	static {
		// Runs once when the class initialises. For a DoppuddingItem each call builds a new
		// renderer and returns its model provider; any other object gets null. The provider
		// returned is the main one, and the down model is not part of it.
		AnimationController.addModelFetcher(object -> {
			if (object instanceof DoppuddingItem animatable) {
				Item item = (Item) animatable;
				BlockEntityWithoutLevelRenderer renderer = new DoppuddingItemRenderer();
				return renderer instanceof GeoItemRenderer ? ((GeoItemRenderer) renderer).getGeoModelProvider()
						: null;
			}
			return null;
		});
	}

	public DoppuddingItemRenderer() {
		super(new DoppuddingItemModel());
	}

	@Override
	public RenderType getRenderType(DoppuddingItem animatable, float partialTicks, PoseStack stack,
			MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// Uses the texture from getTextureLocation(animatable) instead of the textureLocation
		// parameter; it applies to the main model only.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}

	@Override
	public void m_108829_(ItemStack stack, ItemTransforms.TransformType transformType, PoseStack matrixStackIn,
			MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
		// Recorded before delegating so that getInstanceId and getCurrentTransform see the
		// transform of this pass while the super call runs.
		this.transformType = transformType;
		super.m_108829_(stack, transformType, matrixStackIn, bufferIn, combinedLightIn,
				combinedOverlayIn);
	}

	@Override
	public void render(GeoModel model, DoppuddingItem animatable, float partialTicks, RenderType type,
			PoseStack matrixStackIn, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
			int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		// Stored so other members can reach the buffer, render type and item being drawn.
		this.currentBuffer = renderTypeBuffer;
		this.renderType = type;
		this.animatable = animatable;
		// Fetched by path on every pass and drawn with the same pose stack, light, overlay and
		// colour as the main model, so both share one placement.
		GeoModel down_model = getGeoModelProvider().getModel(new ResourceLocation("kamenridergavv", "geo/doppudding_down.geo.json"));
		// Built with m_110467_ on the same texture, whereas the main model's type comes from
		// getRenderType through m_110473_.
		RenderType down_type = RenderType.m_110467_(getTextureLocation(animatable));

		// The main model is skipped while the stack is flagged "isDown"; the down model is always drawn
		if (currentItemStack == null) {
			// With no current stack there is no flag to read, so the main model is drawn.
			super.render(model, animatable, partialTicks, type, matrixStackIn, renderTypeBuffer, vertexBuilder, packedLightIn,
					packedOverlayIn, red, green, blue, alpha);
		} else if (!currentItemStack.m_41784_().m_128471_("isDown")) {
			super.render(model, animatable, partialTicks, type, matrixStackIn, renderTypeBuffer, vertexBuilder, packedLightIn,
					packedOverlayIn, red, green, blue, alpha);
		}
		// Drawn last and in every case, so with "isDown" true this is the only model that appears.
		super.render(down_model, animatable, partialTicks, down_type, matrixStackIn, renderTypeBuffer, vertexBuilder, packedLightIn,
				packedOverlayIn, red, green, blue, alpha);
		// One-shot flag: it is cleared after both models are drawn, so setRenderArms(true) must be
		// repeated before each pass that needs the arms.
		if (renderArms) {
			renderArms = false;
		}
	}

	@Override
	public void render(DoppuddingItem animatable, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn,
			ItemStack itemStack) {
        Minecraft mc = Minecraft.m_91087_();
        float sign = 1;
		// Adds a tenth of mc.m_91296_() times sign, fixed at 1, and passes the sum to Mth.m_14036_
		// with 0.0 and 1.0; a returned 1.0 adds 0.1. This overload neither loads the model nor
		// changes any bone's visibility.
		aimProgress = Mth.m_14036_(aimProgress + mc.m_91296_() * sign * 0.1f, 0.0f, 1.0f);
		// The item's animation setup and the GeckoLib render run between this call and m_85849_;
		// keep new drawing steps inside that pair.
		stack.m_85836_();
		animatable.setupAnimationState(this, itemStack, stack, aimProgress);
		super.render(animatable, stack, bufferIn, packedLightIn, itemStack);
		stack.m_85849_();

		// Null until the GeoModel overload has stored an item, so the first call may skip handing
		// over the transform type.
		if (this.animatable != null) {
			this.animatable.getTransformType(this.transformType);
		}
	}

	@Override
	public ResourceLocation getTextureLocation(DoppuddingItem instance) {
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
	public int getInstanceId(DoppuddingItem animatable) {
		// A null currentItemStack also returns -1, even when the transform is first person.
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
		// Repeated adds leave one entry; removing a name that is absent has no effect.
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
		// Set semantics make repeat calls harmless; allowModification removes the name again.
		this.suppressedBones.add(boneName);
	}

	public void allowModification(String boneName) {
		this.suppressedBones.remove(boneName);
	}

	public void setBonePosition(String boneName, float x, float y, float z) {
		// A later call for the same bone overwrites the earlier vector.
		this.queuedBoneSetMovements.put(boneName, new Vector3f(x, y, z));
	}

	public void addToBoneRotation(String boneName, float x, float y, float z) {
		// Replaces any vector already queued for this bone instead of summing with it.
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
