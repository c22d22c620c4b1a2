/*
 * Draws a GeckoLib-animated rider arm item whose visible bones and texture both come from the
 * "Rider" and "Form" numbers stored on the item stack. m_108829_ records the transform type, loads
 * the model, sets bone visibility for the rider and form pair, then passes on to the parent draw.
 * getRenderType asks getTextureLocation, which reads the same two values from the current stack,
 * so bones and texture match. The model-level render caches the buffer, render type and animatable
 * that the item-level render reads after its parent call. getInstanceId gives first-person hand
 * views their own animation id and puts every other view under -1.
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
import net.welbero.kamenridergavv.item.RiderArmItem;
import net.welbero.kamenridergavv.item.model.RiderArmItemModel;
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
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class RiderArmItemRenderer extends GeoItemRenderer<RiderArmItem> implements RendersPlayerArms {

    private static final float SCALE_RECIPROCAL = 0.0625f;

    /**
     * Set through setRenderArms and cleared at the end of each model-level render, so one request
     * lasts for at most one model draw.
     */
    protected boolean renderArms = false;

    protected MultiBufferSource currentBuffer;
    protected RenderType renderType;
    /**
     * Overwritten on every m_108829_ call and read by getInstanceId and getCurrentTransform, so it
     * always holds the last transform drawn.
     */
    public ItemTransforms.TransformType transformType;
    protected RiderArmItem animatable;

    /**
     * Kept by this renderer instance across draws; each item-level render adds to it and stores
     * the result of Mth.m_14036_ with bounds 0 and 1.
     */
    private float aimProgress = 0.0f;


    /**
     * Held as a set, so hiding a name twice needs only one call with hide false to undo.
     */
    private final Set<String> hiddenBones = new HashSet<>();
    private final Set<String> suppressedBones = new HashSet<>();
    /**
     * Keyed by bone name; a later call for the same bone replaces the earlier vector.
     */
    private final Map<String, Vector3f> queuedBoneSetMovements = new HashMap<>();
    private final Map<String, Vector3f> queuedBoneSetRotations = new HashMap<>();
    private final Map<String, Vector3f> queuedBoneAddRotations = new HashMap<>();

    public RiderArmItemRenderer() {
        super(new RiderArmItemModel());
    }

    static {
        // Lets GeckoLib fetch the model of a RiderArmItem through a fresh renderer instance
        AnimationController.addModelFetcher((IAnimatable object) -> {

            // Any other animatable gets null from this fetcher.
            if (object instanceof RiderArmItem) {
                Item item = (Item) object;
                // A new renderer, and with it a new RiderArmItemModel, is built on each fetch.
                BlockEntityWithoutLevelRenderer ister = new RiderArmItemRenderer();
                if(ister instanceof GeoItemRenderer)
                    return ((GeoItemRenderer<?>) ister).getGeoModelProvider();
            }

            return null;
        });
    }
    @Override
    public RenderType getRenderType(RiderArmItem animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        // The texture argument is ignored; the texture is looked up again from the current stack,
        // so it follows Rider and Form.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }

    @Override
    public void m_108829_(ItemStack itemStack, ItemTransforms.TransformType transformType, PoseStack matrixStack, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        this.transformType = transformType;
        // Fetched first so that the bone lookups below act on the model that the parent draw then
        // uses.
        this.modelProvider.getModel(this.modelProvider.getModelLocation((RiderArmItem) itemStack.m_41720_()));

        // Visibility is set before the draw below, on the model fetched above, so these changes
        // show in this render of the model. A hidden flag stays on the bone until set again, so
        // each branch resets every bone it depends on.
        double rider= itemStack.m_41784_().m_128459_("Rider");
        double form = itemStack.m_41784_().m_128459_("Form");
        // Rider is compared as a double, so only exactly 0, 1 or 2 match; any other value changes
        // no bone and leaves the visibility from the previous draw.
        if (rider == 0) {
            setBoneVisibility("RightArmAll",false);
            setBoneVisibility("gavv",false);
            setBoneVisibility("valen",false);
        }else if (rider == 1) {
            setBoneVisibility("RightArmAll", true);
            setBoneVisibility("gavv", true);
            setBoneVisibility("valen", false);
            // Each form shows at most one of the six form bones; for example Form 3 shows only
            // FuwamallowArm and hides the other five, and a Form above 6 changes none of them.
            if (form == 0) {
                setBoneVisibility("PoppinArm", false);
                setBoneVisibility("FuwamallowArm", false);
                setBoneVisibility("ZakuzakuChipsArm", false);
                setBoneVisibility("ChocodonAssist", false);
                setBoneVisibility("GurucanForm", false);
                setBoneVisibility("CakeForm", false);
            } else if (form == 1) {
                setBoneVisibility("PoppinArm", true);
                setBoneVisibility("FuwamallowArm", false);
                setBoneVisibility("ZakuzakuChipsArm", false);
                setBoneVisibility("ChocodonAssist", false);
                setBoneVisibility("GurucanForm", false);
                setBoneVisibility("CakeForm", false);
            } else if (form == 2) {
                setBoneVisibility("PoppinArm", false);
                setBoneVisibility("FuwamallowArm", false);
                setBoneVisibility("ZakuzakuChipsArm", true);
                setBoneVisibility("ChocodonAssist", false);
                setBoneVisibility("GurucanForm", false);
                setBoneVisibility("CakeForm", false);
            } else if (form == 3) {
                setBoneVisibility("PoppinArm", false);
                setBoneVisibility("FuwamallowArm", true);
                setBoneVisibility("ZakuzakuChipsArm", false);
                setBoneVisibility("ChocodonAssist", false);
                setBoneVisibility("GurucanForm", false);
                setBoneVisibility("CakeForm", false);
            } else if (form == 4) {
                setBoneVisibility("PoppinArm", false);
                setBoneVisibility("FuwamallowArm", false);
                setBoneVisibility("ZakuzakuChipsArm", false);
                setBoneVisibility("ChocodonAssist", true);
                setBoneVisibility("GurucanForm", false);
                setBoneVisibility("CakeForm", false);
            } else if (form == 5) {
                setBoneVisibility("PoppinArm", false);
                setBoneVisibility("FuwamallowArm", false);
                setBoneVisibility("ZakuzakuChipsArm", false);
                setBoneVisibility("ChocodonAssist", false);
                setBoneVisibility("GurucanForm", true);
                setBoneVisibility("CakeForm", false);
            } else if (form == 6) {
                setBoneVisibility("PoppinArm", false);
                setBoneVisibility("FuwamallowArm", false);
                setBoneVisibility("ZakuzakuChipsArm", false);
                setBoneVisibility("ChocodonAssist", false);
                setBoneVisibility("GurucanForm", false);
                setBoneVisibility("CakeForm", true);
            }
        }else if (rider == 2) {
            setBoneVisibility("RightArmAll", true);
            setBoneVisibility("gavv", false);
            setBoneVisibility("valen", true);
            // Valen uses the standard and donut bones: form 1 shows standard, form 2 shows donut,
            // form 0 hides standard.
            if (form == 0) {
                setBoneVisibility("standard", false);
            } else if (form == 1) {
                setBoneVisibility("standard", true);
                setBoneVisibility("donut", false);
            } else if (form == 2) {
                setBoneVisibility("standard", false);
                setBoneVisibility("donut", true);
            }
        }
        super.m_108829_(itemStack, transformType, matrixStack, bufferIn, combinedLightIn, combinedOverlayIn);
    }

    @Override
    public void render(GeoModel model, RiderArmItem animatable, float partialTicks, RenderType type, PoseStack matrixStackIn, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Cached for code outside this call; the item-level render reads this.animatable once its
        // parent call returns.
        this.currentBuffer = renderTypeBuffer;
        this.renderType = type;
        this.animatable = animatable;
        super.render(model, animatable, partialTicks, type, matrixStackIn, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);

        // A setRenderArms(true) request is used up by a single model draw.
        if (renderArms) {
            renderArms = false;
        }
    }

    @Override
    public void render(RiderArmItem animatable, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn, ItemStack itemStack) {
        var mc = Minecraft.m_91087_();
        var sign = 1;
        // For example, with aimProgress 0.3 and mc.m_91296_() returning 0.5, the sum is 0.3 + 0.5
        // * 0.1 = 0.35 before the bounds are applied.
        this.aimProgress = Mth.m_14036_(this.aimProgress + mc.m_91296_() * sign * 0.1f, 0f, 1f);

        // Paired with m_85849_ below, so setupAnimationState and the parent draw both run between
        // the two calls.
        stack.m_85836_();

        // Runs before super.render so that the state the item sets from this renderer, stack, pose
        // stack and aimProgress applies to this draw.
        animatable.setupAnimationState(this, itemStack, stack, aimProgress);
        super.render(animatable, stack, bufferIn, packedLightIn, itemStack);
        stack.m_85849_();
        // this.animatable is only set by the model-level render, so it stays null until a model
        // draw has run on this renderer.
        if(this.animatable != null) {
            this.animatable.getTransformType(transformType);
        }
    }

    @Override
    public ResourceLocation getTextureLocation(RiderArmItem instance) {
        // Reads the stack being drawn instead of the instance argument, because the texture
        // depends on values stored per stack.
        ItemStack itemStack = getCurrentItem();
        // Form is cast to int for the switch, so 2.9 picks case 2, while Rider stays a double and
        // must match exactly.
        int form = (int)itemStack.m_41784_().m_128459_("Form");
        double rider= itemStack.m_41784_().m_128459_("Rider");
        // For example, Rider 1 with Form 4 gives gavv_chocodon_assist.png, Rider 2 with Form 2
        // gives kamen_rider_valen_dount.png, and an unlisted form falls back to blank.png.
        if (rider == 1) {
            ResourceLocation location = switch (form) {
                case 0 -> new ResourceLocation("kamenridergavv", "textures/entities/blank.png");
                case 1 -> new ResourceLocation("kamenridergavv", "textures/items/gavv_poppin_arm.png");
                case 2 -> new ResourceLocation("kamenridergavv", "textures/items/zakuzaku_chips_form.png");
                case 3 -> new ResourceLocation("kamenridergavv", "textures/items/fuwamallow_form.png");
                case 4 -> new ResourceLocation("kamenridergavv", "textures/items/gavv_chocodon_assist.png");
                case 5 -> new ResourceLocation("kamenridergavv", "textures/items/gurucan_form.png");
                case 6 ->new ResourceLocation("kamenridergavv", "textures/items/gavv_cake0.png");
                default -> new ResourceLocation("kamenridergavv", "textures/entities/blank.png");
            };
            return location;
        } else if (rider == 2) {
            ResourceLocation location = switch (form) {
                case 0 -> new ResourceLocation("kamenridergavv", "textures/entities/blank.png");
                case 1 -> new ResourceLocation("kamenridergavv", "textures/items/kamen_rider_valen0.png");
                case 2 -> new ResourceLocation("kamenridergavv", "textures/items/kamen_rider_valen_dount.png");
                default -> new ResourceLocation("kamenridergavv", "textures/entities/blank.png");
            };
            return location;

        }
        // Riders other than 1 and 2, including 0, use the parent renderer's texture lookup.
        return super.getTextureLocation(instance);
    }

    @Override
    public int getInstanceId(RiderArmItem animatable) {
        // Only first-person hand transforms with a current stack get the parent's per-stack id;
        // every other view returns -1 and shares that one id.
        if(this.currentItemStack != null && (this.transformType == ItemTransforms.TransformType.FIRST_PERSON_LEFT_HAND || this.transformType == ItemTransforms.TransformType.FIRST_PERSON_RIGHT_HAND))
            return super.getInstanceId(animatable);
        return -1;
    }

    public void hideBone(String name, boolean hide) {
        if (hide)
            this.hiddenBones.add(name);
        else
            this.hiddenBones.remove(name);
    }

    @Override
    public void setRenderArms(boolean renderArms) {
        this.renderArms = renderArms;
    }

    public ItemTransforms.TransformType getCurrentTransform() {
        return transformType;
    }

    /**
     * Held in a set, so repeated suppress calls for a name are undone by a single
     * allowModification.
     */
    public void suppressModification(String name) {
        this.suppressedBones.add(name);
    }

    public void allowModification(String name) {
        this.suppressedBones.remove(name);
    }

    public void setBonePosition(String name, float x, float y, float z) {
        this.queuedBoneSetMovements.put(name, new Vector3f(x, y, z));
    }

    /**
     * Stored like the set methods: a second call for the same bone replaces the vector instead of
     * summing with it.
     */
    public void addToBoneRotation(String name, float x, float y, float z) {
        this.queuedBoneAddRotations.put(name, new Vector3f(x, y, z));
    }

    public void setBoneRotation(String name, float x, float y, float z) {
        this.queuedBoneSetRotations.put(name, new Vector3f(x, y, z));
    }

    public ItemStack getCurrentItem() {
        return this.currentItemStack;
    }

    @Override
    public boolean shouldAllowHandRender(ItemStack mainhand, ItemStack offhand, InteractionHand renderingHand) {
        // Only the main hand returns true; the off hand always gets false.
        return renderingHand == InteractionHand.MAIN_HAND;
    }
    /**
     * A true flag shows the bone and false hides it; the bone is looked up on the model provider,
     * so each caller fetches the model before calling.
     */
    public void setBoneVisibility(String name, boolean flag) {
        this.modelProvider.getBone(name).setHidden(!flag);
    }
}
