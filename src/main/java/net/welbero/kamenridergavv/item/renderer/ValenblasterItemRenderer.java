/*
 * Draws the GeckoLib-animated Valenblaster and, inside it, any item stored under the "bz" tag of
 * the stack being drawn. The item-level render first sets trigger, chocodon and doumaru bones from
 * boolean values on the stack, advances aimProgress and lets the item set up its animation state.
 * The model-level render then searches the client level for a player holding the stack, draws the
 * stored item in the GROUND transform at a fixed placement, and finally draws the blaster model.
 * m_108829_ only records the transform type that getInstanceId checks.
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
import net.welbero.kamenridergavv.item.FrappeisCoverItem;
import net.welbero.kamenridergavv.item.ValenblasterItem;
import net.welbero.kamenridergavv.item.model.ValenblasterItemModel;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class ValenblasterItemRenderer extends GeoItemRenderer<ValenblasterItem> implements RendersPlayerArms {

    private static final float SCALE_RECIPROCAL = 0.0625f;

    protected boolean renderArms = false;

    protected MultiBufferSource currentBuffer;
    protected RenderType renderType;
    public ItemTransforms.TransformType transformType;
    protected ValenblasterItem animatable;

    private float aimProgress = 0.0f;


    private final Set<String> hiddenBones = new HashSet<>();
    private final Set<String> suppressedBones = new HashSet<>();
    private final Map<String, Vector3f> queuedBoneSetMovements = new HashMap<>();
    private final Map<String, Vector3f> queuedBoneSetRotations = new HashMap<>();
    private final Map<String, Vector3f> queuedBoneAddRotations = new HashMap<>();

    public ValenblasterItemRenderer() {
        super(new ValenblasterItemModel());
    }

    static {
        // Lets GeckoLib fetch the model of a ValenblasterItem through a fresh renderer instance
        AnimationController.addModelFetcher((IAnimatable object) -> {

            if (object instanceof ValenblasterItem) {
                Item item = (Item) object;
                // Each fetch builds a new renderer and with it a new ValenblasterItemModel.
                BlockEntityWithoutLevelRenderer ister = new ValenblasterItemRenderer();
                if(ister instanceof GeoItemRenderer)
                    return ((GeoItemRenderer<?>) ister).getGeoModelProvider();
            }

            return null;
        });
    }
    @Override
    public RenderType getRenderType(ValenblasterItem animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        // The texture argument is ignored; the texture comes from getTextureLocation, which here
        // defers to the parent.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
    public void setBoneVisibility(String name, boolean flag) {
        // A true flag shows the bone and false hides it; render fetches the model before its calls
        // so the lookups find the bones.
        this.modelProvider.getBone(name).setHidden(!flag);
    }
    @Override
    public void m_108829_(ItemStack itemStack, ItemTransforms.TransformType transformType, PoseStack matrixStack, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        // Stored before the parent draw so getInstanceId sees this transform while the draw runs.
        this.transformType = transformType;
        super.m_108829_(itemStack, transformType, matrixStack, bufferIn, combinedLightIn, combinedOverlayIn);
    }

    @Override
    public void render(GeoModel model, ValenblasterItem animatable, float partialTicks, RenderType type, PoseStack matrixStackIn, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        this.currentBuffer = renderTypeBuffer;
        this.renderType = type;
        this.animatable = animatable;
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();

        // The stored item is rebuilt from the "bz" compound on every model draw.
        ItemStack stack = ItemStack.m_41712_(currentItemStack.m_41784_().m_128469_("bz"));
        Player master = null;
        // Without a client level no owner is found; the stored item is then not drawn, although
        // its offset, turns and scale are still applied.
        if(Minecraft.m_91087_().f_91073_ != null) {
            List<AbstractClientPlayer> players = Minecraft.m_91087_().f_91073_.m_6907_();
            // The first player whose inventory holds this stack owns it
            for(AbstractClientPlayer player : players) {
                if(player.m_150109_().m_36063_(currentItemStack)) {
                    master = player;
                    break;
                }
            }
        }
        if(stack != ItemStack.f_41583_) {
            matrixStackIn.m_85836_();
            // Offset, turns and scale sit between m_85836_ and m_85849_, so the blaster drawn
            // after this block gets none of them.
            matrixStackIn.m_85837_(0, 0, -0.234375D);

            matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(180));

            // Items that implement IAnimatable get an extra 180 turn about f_122225_ before the
            // two -90 turns shared by every item.
            if(stack.m_41720_() instanceof IAnimatable)
                matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(180));

            matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(-90));
            matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(-90));

            // A FrappeisCoverItem is scaled 0.4 on all three axes, then turned twice more and
            // offset; any other item is scaled 0.17, 0.17, 1, shrinking only the first two axes.
            if(stack.m_41720_() instanceof FrappeisCoverItem) {
                matrixStackIn.m_85841_(0.4F, 0.4F, 0.4F);

                matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(-90));
                matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(180));

                matrixStackIn.m_85837_(0, 0.375D, 0.053125D);
            } else
                matrixStackIn.m_85841_(0.17F, 0.17F, 1F);

            // The item draw takes the owner's m_142049_ value, so nothing is drawn when no holder
            // was found.
            if(master != null)
                itemRenderer.m_174269_(stack, ItemTransforms.TransformType.GROUND, packedLightIn, OverlayTexture.f_118083_, matrixStackIn, Minecraft.m_91087_().m_91269_().m_110104_(), master.m_142049_());

            matrixStackIn.m_85849_();
        }
        // The blaster model is drawn after the stored item, whether or not one was drawn.
        super.render(model, animatable, partialTicks, type, matrixStackIn, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);

        // A setRenderArms(true) request is used up by a single model draw.
        if (renderArms) {
            renderArms = false;
        }
    }

    @Override
    public void render(ValenblasterItem animatable, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn, ItemStack itemStack) {
        var mc = Minecraft.m_91087_();
        // Fetched first so that the bone lookups below act on the model that super.render then
        // draws.
        getGeoModelProvider().getModel(getGeoModelProvider().getModelLocation(animatable));
        // A true "mode" shows both _on triggers and hides both _off triggers, and false does the
        // reverse, so exactly one bone of each pair is visible.
        if (itemStack.m_41784_().m_128471_("mode")) {
            setBoneVisibility("trigger1_off", false);
            setBoneVisibility("trigger1_on", true);
            setBoneVisibility("trigger2_off", false);
            setBoneVisibility("trigger2_on", true);
        } else {
            setBoneVisibility("trigger1_off", true);
            setBoneVisibility("trigger1_on", false);
            setBoneVisibility("trigger2_off", true);
            setBoneVisibility("trigger2_on", false);
        }
        // These bones follow the boolean values of the same name on the stack.
        setBoneVisibility("chocodon", itemStack.m_41784_().m_128471_("chocodon"));
        setBoneVisibility("doumaru", itemStack.m_41784_().m_128471_("doumaru"));

        var sign = 1;
        // Same step as the rider arm: add 0.1 times mc.m_91296_(), then store the result of
        // Mth.m_14036_ with bounds 0 and 1.
        this.aimProgress = Mth.m_14036_(this.aimProgress + mc.m_91296_() * sign * 0.1f, 0f, 1f);

        stack.m_85836_();

        // Runs before super.render so that the state the item sets applies to this draw.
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
    public ResourceLocation getTextureLocation(ValenblasterItem instance) {
        // Unlike the rider arm, the texture here does not depend on values stored on the stack.
        return super.getTextureLocation(instance);
    }

    @Override
    public int getInstanceId(ValenblasterItem animatable) {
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

    public void suppressModification(String name) {
        this.suppressedBones.add(name);
    }

    public void allowModification(String name) {
        this.suppressedBones.remove(name);
    }

    public void setBonePosition(String name, float x, float y, float z) {
        // Keyed by bone name; a later call for the same bone replaces the earlier vector.
        this.queuedBoneSetMovements.put(name, new Vector3f(x, y, z));
    }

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
}
