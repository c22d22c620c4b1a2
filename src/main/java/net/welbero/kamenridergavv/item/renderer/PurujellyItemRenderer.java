/*
 * Renders the PurujellyItem through GeckoLib in one or two passes: the main model with the render
 * type handed in, and a second model loaded from doppudding_down with a render type built from the
 * same texture. The main pass is dropped while the current stack's isDown flag is set, so only the
 * down model shows then. The outer render call pushes a pose, lets the item set up its animation
 * with a growing aim progress, and delegates, while m_108829_ records the transform used for
 * instance ids. Bone hide, suppress, position and rotation requests are stored in this class's
 * sets and maps.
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
import net.welbero.kamenridergavv.item.PurujellyItem;
import net.welbero.kamenridergavv.item.model.PurujellyItemModel;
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

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimatableModel;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class PurujellyItemRenderer extends GeoItemRenderer<PurujellyItem> implements RendersPlayerArms {
    private static final float SCALE_RECIPROCAL = 0.0625f;
    protected boolean renderArms = false;
    protected MultiBufferSource currentBuffer;
    protected RenderType renderType;
    /**
     * Set on every m_108829_ call and read by getInstanceId and getCurrentTransform, so it holds
     * the view of the latest draw.
     */
    public ItemTransforms.TransformType transformType;
    protected PurujellyItem animatable;
    /**
     * Only ever increased by the outer render call and never reset in this class, so it carries
     * over between frames.
     */
    private float aimProgress = 0.0f;
    /**
     * Bone-name sets, so repeating a name keeps one entry and removing an absent name does
     * nothing.
     */
    private final Set<String> hiddenBones = new HashSet<>();
    private final Set<String> suppressedBones = new HashSet<>();
    /**
     * Vectors per bone name; a later request for the same bone replaces the earlier one, even in
     * the add-rotation map.
     */
    private final Map<String, Vector3f> queuedBoneSetMovements = new HashMap<>();
    private final Map<String, Vector3f> queuedBoneSetRotations = new HashMap<>();
    private final Map<String, Vector3f> queuedBoneAddRotations = new HashMap<>();

    public PurujellyItemRenderer() {
        super(new PurujellyItemModel());
    }

    @Override
    public RenderType getRenderType(PurujellyItem animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Used for the main pass; the given texture location is ignored in favour of this
        // renderer's own lookup.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }

    @Override
    public void m_108829_(ItemStack stack, ItemTransforms.TransformType transformType, PoseStack matrixStack, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        // Recorded before delegating so that getInstanceId, called during the super render, sees
        // the current view.
        this.transformType = transformType;
        super.m_108829_(stack, transformType, matrixStack, bufferIn, combinedLightIn, combinedOverlayIn);
    }

    @Override
    public void render(GeoModel model, PurujellyItem animatable, float partialTick, RenderType type, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        this.currentBuffer = renderTypeBuffer;
        this.renderType = type;
        // Stored here, so the outer render's call to getTransformType only happens after a first
        // inner draw.
        this.animatable = animatable;

        GeoModel downModel = this.getGeoModelProvider().getModel(new ResourceLocation("kamenridergavv", "geo/doppudding_down.geo.json"));
        // The down pass shares the item's texture but uses a render type of its own, built through
        // RenderType.m_110467_.
        RenderType down = RenderType.m_110467_(this.getTextureLocation(animatable));


        // The main model is skipped while the stack is flagged "isDown"; the down model always renders
        ItemStack stack = this.currentItemStack;
        // A null current stack counts as not down, so the main model is drawn.
        if (stack == null || !stack.m_41784_().m_128471_("isDown")) {
            super.render(model, animatable, partialTick, type, matrixStack, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        }
        super.render(downModel, animatable, partialTick, down, matrixStack, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        // Cleared after each inner render, so a true value from setRenderArms lasts for one draw
        // only.
        if (this.renderArms) {
            this.renderArms = false;
        }
    }

    @Override
    public void render(PurujellyItem animatable, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn, ItemStack currentItemStack) {
        Minecraft minecraft = Minecraft.m_91087_();
        float f = 1.0F;
        // The increment is minecraft.m_91296_() times 0.1; for example 0.4 adds 0.04, and the sum
        // is passed with the bounds 0.0F and 1.0F to Mth.m_14036_.
        this.aimProgress = Mth.m_14036_(this.aimProgress + minecraft.m_91296_() * f * 0.1F, 0.0F, 1.0F);
        // The push before setupAnimationState and the pop after the draw keep the item's pose
        // changes from reaching later renders that use this PoseStack.
        stack.m_85836_();
        animatable.setupAnimationState(this, currentItemStack, stack, this.aimProgress);
        super.render(animatable, stack, bufferIn, packedLightIn, currentItemStack);
        stack.m_85849_();
        if(this.animatable != null)
        {
            this.animatable.getTransformType(transformType);
        }
    }

    @Override
    public ResourceLocation getTextureLocation(PurujellyItem p_110775_1_) {
        return super.getTextureLocation(p_110775_1_);
    }

    @Override
    public int getInstanceId(PurujellyItem animatable) {
        // Only first-person views get the per-instance id from GeckoLib; all other views, and
        // calls without a current stack, share -1.
        if (this.currentItemStack != null) {
            if (transformType == ItemTransforms.TransformType.FIRST_PERSON_LEFT_HAND || transformType == ItemTransforms.TransformType.FIRST_PERSON_RIGHT_HAND)
                return super.getInstanceId(animatable);
            else return -1;
        }
        return -1;
    }

    public void hideBone(String identifier, boolean shouldHide) {
        if (shouldHide) {
            this.hiddenBones.add(identifier);
        } else {
            this.hiddenBones.remove(identifier);
        }
    }

    @Override
    public void setRenderArms(boolean renderArms) {
        this.renderArms = renderArms;
    }

    public ItemTransforms.TransformType getCurrentTransform() {
        return transformType;
    }

    public void suppressModification(String identifier) {
        this.suppressedBones.add(identifier);
    }

    public void allowModification(String identifier) {
        this.suppressedBones.remove(identifier);
    }

    public void setBonePosition(String identifier, float x, float y, float z) {
        queuedBoneSetMovements.put(identifier, new Vector3f(x, y, z));
    }

    public void addToBoneRotation(String identifier, float x, float y, float z) {
        queuedBoneAddRotations.put(identifier, new Vector3f(x, y, z));
    }

    public void setBoneRotation(String identifier, float x, float y, float z) {
        queuedBoneSetRotations.put(identifier, new Vector3f(x, y, z));
    }

    public ItemStack getCurrentItem() {
        return this.currentItemStack;
    }

    static {
        // Runs once at class load, registering a fetcher that returns a model provider for
        // PurujellyItem objects and null otherwise.
        AnimationController.addModelFetcher((IAnimatable object) -> {
            if (object instanceof PurujellyItem) {
                final Item item = (Item)object;

                // A new renderer is built on each fetch, and only its model provider is kept.
                final BlockEntityWithoutLevelRenderer renderer = new PurujellyItemRenderer();

                if (renderer instanceof GeoItemRenderer) {
                    return ((GeoItemRenderer)renderer).getGeoModelProvider();
                }
            }

            return null;
        });
    }

    @Override
    public boolean shouldAllowHandRender(ItemStack itemStack, ItemStack itemStack1, InteractionHand interactionHand) {
        // Only the main hand is allowed to render this item.
        return interactionHand == InteractionHand.MAIN_HAND;
    }
}
