/*
 * Draws the BakeMagnumItem with GeckoLib. It picks bone visibility from the stack's "open" tag,
 * advances a clamped aim value, and draws an item stored under the "bz" tag inside the weapon.
 * m_108829_ records the transform type before delegating to super. The two render overloads
 * capture the buffer, render type and animatable in fields, and they hand this renderer to the
 * item's own setupAnimationState. First-person views get the library's instance id, while all
 * other views share id -1.
 */
package net.welbero.kamenridergavv.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.welbero.kamenridergavv.interfaces.RendersPlayerArms;
import net.welbero.kamenridergavv.item.BakeMagnumItem;
import net.welbero.kamenridergavv.item.model.BakeMagnumItemModel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class BakeMagnumItemRenderer extends GeoItemRenderer<BakeMagnumItem> implements RendersPlayerArms {
    /**
     * One sixteenth, that is 0.0625.
     */
    private static final float SCALE_RECIPROCAL = 1.0F / 16.0F;
    protected boolean renderArms = false;
    /**
     * These three fields are overwritten by the GeoModel render overload on each call and keep the
     * last values seen; animatable stays null until that overload has run once.
     */
    protected MultiBufferSource currentBuffer;
    protected RenderType renderType;
    public ItemTransforms.TransformType transformType;
    protected BakeMagnumItem animatable;
    /**
     * Kept in the range 0 to 1 by the clamp in the item render overload, and shared by every stack
     * this renderer instance draws.
     */
    private float aimProgress = 0.0F;
    private final Set<String> hiddenBones = new HashSet<>();
    private final Set<String> suppressedBones = new HashSet<>();
    private final Map<String, Vector3f> queuedBoneSetMovements = new HashMap<>();
    private final Map<String, Vector3f> queuedBoneSetRotations = new HashMap<>();
    private final Map<String, Vector3f> queuedBoneAddRotations = new HashMap<>();

    static {
        // Registers a model fetcher when the class loads. For a BakeMagnumItem it builds a fresh
        // renderer on each call and returns that renderer's model provider; for any other object
        // it returns null.
        AnimationController.addModelFetcher(object -> {
            if (object instanceof BakeMagnumItem) {
                final BlockEntityWithoutLevelRenderer ister = new BakeMagnumItemRenderer();
                if (ister instanceof GeoItemRenderer) {
                    return ((GeoItemRenderer) ister).getGeoModelProvider();
                }
            }
            return null;
        });
    }

    public BakeMagnumItemRenderer() {
        super(new BakeMagnumItemModel());
    }

    /**
     * Ignores the textureLocation argument and builds the render type from this class's
     * getTextureLocation.
     */
    @Override
    public RenderType getRenderType(final BakeMagnumItem animatable, final float partialTicks, final PoseStack stack, final MultiBufferSource renderTypeBuffer, final VertexConsumer vertexBuilder, final int packedLightIn, final ResourceLocation textureLocation) {
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }

    /**
     * The flag means visible and is negated for setHidden, so setBoneVisibility("open2", true)
     * shows the bone. The result of getBone is used directly, so the name must match a bone in the
     * model.
     */
    public void setBoneVisibility(final String name, final boolean f) {
        this.modelProvider.getBone(name).setHidden(!f);
    }

    /**
     * Stores the transform type before calling super, so that getInstanceId and
     * getCurrentTransform read the view being drawn now.
     */
    @Override
    public void m_108829_(final ItemStack item, final ItemTransforms.TransformType transformType, final PoseStack mStack, final MultiBufferSource source, final int light, final int overlay) {
        this.transformType = transformType;
        super.m_108829_(item, transformType, mStack, source, light, overlay);
    }

    @Override
    public void render(final GeoModel model, final BakeMagnumItem animatable, final float partialTicks, final RenderType type, final PoseStack matrixStackIn, final MultiBufferSource renderTypeBuffer, final VertexConsumer vertexBuilder, final int packedLightIn, final int packedOverlayIn, final float red, final float green, final float blue, final float alpha) {
        this.currentBuffer = renderTypeBuffer;
        this.renderType = type;
        this.animatable = animatable;
        final ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
        // The stored item is rebuilt each frame from the "bz" compound inside the current stack's
        // tag.
        final ItemStack stack = ItemStack.m_41712_(this.currentItemStack.m_41784_().m_128469_("bz"));
        // Find the player whose inventory holds this stack
        Player player = null;
        // The labelled break leaves the if block at the first matching player, so when several
        // players hold the stack, the first in the level's list wins. With no level loaded, player
        // stays null.
        worldLoop:
        if (Minecraft.m_91087_().f_91073_ != null) {
            final List<AbstractClientPlayer> players = Minecraft.m_91087_().f_91073_.m_6907_();
            for (final Player p : players) {
                if (p.m_150109_().m_36063_(this.currentItemStack)) {
                    player = p;
                    break worldLoop;
                }
            }
        }
        // Render the stored "bz" item inside the weapon
        if (stack != ItemStack.f_41583_) {
            // The check above compares references against the f_41583_ constant. The translation,
            // rotations and scale here sit between m_85836_ and m_85849_.
            matrixStackIn.m_85836_();
            // An offset of -0.234375 on the third axis equals 3.75 sixteenths. The extra 180
            // degree turn below is applied only when the stored item's class is IAnimatable.
            matrixStackIn.m_85837_(0.0, 0.0, -0.234375);
            matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(180.0f));
            if (stack.m_41720_() instanceof IAnimatable) {
                matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(180.0f));
            }
            matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(-90.0f));
            matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(-90.0f));
            // Scales the first two axes to 0.17 and leaves the third at 1.0.
            matrixStackIn.m_85841_(0.17f, 0.17f, 1.0f);
            // With no player found, the stored item is not drawn, but m_85836_ and m_85849_ still
            // run as a pair.
            if (player != null) {
                itemRenderer.m_174269_(stack, ItemTransforms.TransformType.GROUND, packedLightIn, OverlayTexture.f_118083_, matrixStackIn, Minecraft.m_91087_().m_91269_().m_110104_(), player.m_142049_());
            }
            matrixStackIn.m_85849_();
        }
        super.render(model, animatable, partialTicks, type, matrixStackIn, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        // renderArms acts as a one-shot flag: setRenderArms sets it, and each call of this
        // overload clears it after drawing.
        if (this.renderArms) {
            this.renderArms = false;
        }
    }

    @Override
    public void render(final BakeMagnumItem animatable, PoseStack stack, final MultiBufferSource bufferIn, final int packedLightIn, final ItemStack itemStack) {
        final Minecraft mc = Minecraft.m_91087_();
        // Called first so the model is obtained before the bone lookups below; its return value is
        // not kept.
        this.getGeoModelProvider().getModel(this.getGeoModelProvider().getModelLocation(animatable));
        // A value of 1.0 shows only open2, 2.0 shows only open3, and any other value shows only
        // trigger1_on. For example, open=2 hides trigger1_on and open2. Exact double equality is
        // used, so 1.5 takes the default branch.
        if (itemStack.m_41784_().m_128459_("open") == 1.0) {
            this.setBoneVisibility("trigger1_on", false);
            this.setBoneVisibility("open2", true);
            this.setBoneVisibility("open3", false);
        } else if (itemStack.m_41784_().m_128459_("open") == 2.0) {
            this.setBoneVisibility("trigger1_on", false);
            this.setBoneVisibility("open2", false);
            this.setBoneVisibility("open3", true);
        } else {
            this.setBoneVisibility("trigger1_on", true);
            this.setBoneVisibility("open2", false);
            this.setBoneVisibility("open3", false);
        }
        float cooldown = 1.0f;
        // Adds m_91296_() times 0.1 (cooldown is 1) and clamps the result to 0..1. For example,
        // from 0.95 with m_91296_() at 0.8, the value becomes 1.0 rather than 1.03.
        this.aimProgress = Mth.m_14036_(this.aimProgress + mc.m_91296_() * cooldown * 0.1f, 0.0f, 1.0f);
        stack.m_85836_();
        // setupAnimationState receives this renderer, the stack and the clamped progress, and runs
        // before super.render, between the m_85836_ and m_85849_ calls.
        animatable.setupAnimationState(this, itemStack, stack, this.aimProgress);
        super.render(animatable, stack, bufferIn, packedLightIn, itemStack);
        stack.m_85849_();
        // this.animatable is set only by the other render overload, so this call is skipped until
        // that overload has run. The call passes the transform type from the latest m_108829_.
        if (this.animatable != null) {
            this.animatable.getTransformType(this.transformType);
        }
    }

    @Override
    public ResourceLocation getTextureLocation(final BakeMagnumItem instance) {
        return super.getTextureLocation(instance);
    }

    @Override
    public int getInstanceId(final BakeMagnumItem animatable) {
        // Only first-person transforms with a current stack get the library's id. Every other view
        // returns -1, so those views share one animation state.
        if (this.currentItemStack != null && (this.transformType == ItemTransforms.TransformType.FIRST_PERSON_LEFT_HAND || this.transformType == ItemTransforms.TransformType.FIRST_PERSON_RIGHT_HAND)) {
            return super.getInstanceId(animatable);
        }
        return -1;
    }

    /**
     * Adds or removes the name in hiddenBones; because it is a set, repeated adds or removals of
     * the same name change nothing.
     */
    public void hideBone(final String bone, final boolean hide) {
        if (hide) {
            this.hiddenBones.add(bone);
        } else {
            this.hiddenBones.remove(bone);
        }
    }

    @Override
    public void setRenderArms(final boolean renderArms) {
        this.renderArms = renderArms;
    }

    public ItemTransforms.TransformType getCurrentTransform() {
        return this.transformType;
    }

    public void suppressModification(final String name) {
        this.suppressedBones.add(name);
    }

    public void allowModification(final String name) {
        this.suppressedBones.remove(name);
    }

    /**
     * Each queue holds one vector per bone name, so a later call for the same bone replaces the
     * earlier vector rather than combining with it. This holds for addToBoneRotation too.
     */
    public void setBonePosition(final String name, final float x, final float y, final float z) {
        this.queuedBoneSetMovements.put(name, new Vector3f(x, y, z));
    }

    public void addToBoneRotation(final String name, final float xRot, final float yRot, final float zRot) {
        this.queuedBoneAddRotations.put(name, new Vector3f(xRot, yRot, zRot));
    }

    public void setBoneRotation(final String name, final float xRot, final float yRot, final float zRot) {
        this.queuedBoneSetRotations.put(name, new Vector3f(xRot, yRot, zRot));
    }

    public ItemStack getCurrentItem() {
        return this.currentItemStack;
    }

    /**
     * Returns true only when the main hand is the one being rendered; the two stacks are not
     * consulted.
     */
    @Override
    public boolean shouldAllowHandRender(final ItemStack mainhand, final ItemStack offhand, final InteractionHand renderingHand) {
        return renderingHand == InteractionHand.MAIN_HAND;
    }
}
