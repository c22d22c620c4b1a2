/*
 * Renders the HitoPressPlayerItem through GeckoLib in two passes: a player-shaped model drawn with
 * a skin, then the item's own model with a fixed item texture. The skin starts as the local
 * player's own and is replaced by the profile stored under the stack's SkullOwner tag when one
 * resolves; an incomplete profile is completed in the background and written back onto the stack.
 * The outer render call, reached after m_108829_ records the stack and transform, pushes a pose,
 * lets the item set up its animation with a growing aim progress, and delegates, after which the
 * inner render draws both passes. Bone hide, suppress, position and rotation requests are stored
 * in this class's sets and maps.
 */
package net.welbero.kamenridergavv.item.renderer;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.properties.Property;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.welbero.kamenridergavv.interfaces.RendersPlayerArms;
import net.welbero.kamenridergavv.item.HitoPressPlayerItem;
import net.welbero.kamenridergavv.item.model.HitoPressPlayerItemModel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.SkullBlockRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.entity.SkullBlockEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimatableModel;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class HitoPressPlayerItemRenderer extends GeoItemRenderer<HitoPressPlayerItem> implements RendersPlayerArms {
    /**
     * The stack last passed to m_108829_, starting as ItemStack.f_41583_; render hands this field,
     * not the stack argument, to updateSkin for the SkullOwner lookup.
     */
    public ItemStack stack = ItemStack.f_41583_;
    private static final float SCALE_RECIPROCAL = 0.0625f;
    protected boolean renderArms = false;
    protected MultiBufferSource currentBuffer;
    protected RenderType renderType;
    /**
     * Set on every m_108829_ call and read by getInstanceId and getCurrentTransform, so it always
     * holds the view of the most recent draw.
     */
    public ItemTransforms.TransformType transformType;
    protected HitoPressPlayerItem animatable;
    /**
     * Only ever increased by the outer render call and never reset in this class, so it carries
     * over from one frame to the next.
     */
    private float aimProgress = 0.0f;
    /**
     * Bone names kept in sets, so hiding the same name twice keeps one entry, and removing a name
     * that is not present does nothing.
     */
    private final Set<String> hiddenBones = new HashSet<>();
    private final Set<String> suppressedBones = new HashSet<>();
    /**
     * Vectors queued per bone name; a later request for the same bone replaces the earlier vector
     * instead of combining with it, and this holds for the add-rotation map too.
     */
    private final Map<String, Vector3f> queuedBoneSetMovements = new HashMap<>();
    private final Map<String, Vector3f> queuedBoneSetRotations = new HashMap<>();
    private final Map<String, Vector3f> queuedBoneAddRotations = new HashMap<>();

    public HitoPressPlayerItemRenderer() {
        super(new HitoPressPlayerItemModel());
    }

    @Override
    public RenderType getRenderType(HitoPressPlayerItem animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Ignores the given texture location and the other arguments, building the render type
        // from this renderer's own texture lookup for the item.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }

    @Override
    public void m_108829_(ItemStack stack, ItemTransforms.TransformType transformType, PoseStack matrixStack, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        // Both fields are stored before delegating because the render passes that run inside the
        // super call read them: the stack for the skin lookup, the transform for instance ids.
        this.transformType = transformType;
        this.stack = stack;
        super.m_108829_(stack, transformType, matrixStack, bufferIn, combinedLightIn, combinedOverlayIn);
    }

    public static RenderType getRenderType (SkullBlock.Type skullType, @Nullable GameProfile profile) {
        // Looked up for every skull type, but the result is only used in the non-player branch.
        ResourceLocation resourcelocation = SkullBlockRenderer.f_112519_.get(skullType);
        if (skullType == SkullBlock.Types.PLAYER && profile != null) {
            Minecraft minecraft = Minecraft.m_91087_();
            Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> map = minecraft.m_91109_().m_118815_(profile);
            // A SKIN entry in the profile's texture map wins; without one, the fallback skin is
            // picked from the profile through Player.m_36198_, so a profile whose textures are not
            // loaded still gets a skin.
            return map.containsKey(MinecraftProfileTexture.Type.SKIN) ? RenderType.m_110458_(minecraft.m_91109_().m_118825_(map.get(MinecraftProfileTexture.Type.SKIN), MinecraftProfileTexture.Type.SKIN)) : RenderType.m_110458_(DefaultPlayerSkin.m_118627_(Player.m_36198_(profile)));
        } else {
            return RenderType.m_110464_(resourcelocation);
        }
    }

    // Uses the player's skin, or the skin of the stack's SkullOwner profile when one is set
    public static RenderType updateSkin (PlayerRenderer player, ItemStack stack, RenderType renderType, AbstractClientPlayer abstractClientPlayerEntity) {
        // Without a player renderer the passed renderType comes back untouched; from render that
        // value is null.
        if (player != null) {
            renderType = RenderType.m_110458_(player.m_5478_(abstractClientPlayerEntity));

            CompoundTag compound = stack.m_41783_();
            if (compound != null && compound.m_128441_("SkullOwner")) {
                CompoundTag skullOwner = compound.m_128469_("SkullOwner");
                GameProfile profile;
                // If the SkullOwner compound yields no profile, a profile is built with a null id
                // and the name read from the SkullOwner key, unless that name is blank.
                if (NbtUtils.m_129228_(skullOwner) == null) {
                    String ownerName = compound.m_128461_("SkullOwner");
                    profile = ownerName.isBlank() ? null : new GameProfile(null, ownerName);
                } else profile = NbtUtils.m_129228_(skullOwner);
                // Completion goes through a callback, so this frame still draws with the
                // incomplete profile; once the callback fires, the completed profile replaces the
                // SkullOwner tag and later frames read it from there.
                if (profile != null && !profile.isComplete()) {
                    SkullBlockEntity.m_155738_(profile, completedProfile -> {
                        if (completedProfile != null) {
                            CompoundTag gameProfileTag = NbtUtils.m_129230_(new CompoundTag(), completedProfile);
                            stack.m_41784_().m_128365_("SkullOwner", gameProfileTag);
                            // Only the first textures property is checked; when one exists, skin
                            // loading for the completed profile is handed to the Minecraft
                            // executor with an empty callback.
                            Property textureProperty = completedProfile.getProperties().get("textures").stream().findFirst().orElse(null);
                            if (textureProperty != null) {
                                Minecraft.m_91087_().execute(() -> Minecraft.m_91087_().m_91109_().m_118817_(completedProfile, (type, location, texture) -> {
                                }, true));
                            }
                        }
                    });
                }
                // Any resolved profile, complete or not, overrides the local player's skin chosen
                // above.
                if (profile != null) {
                    renderType = getRenderType(SkullBlock.Types.PLAYER, profile);
                }
            }
        }

        return renderType;
    }

    @Override
    public void render(GeoModel model, HitoPressPlayerItem animatable, float partialTick, RenderType type, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer localPlayer = minecraft.f_91074_;
        // Stays null when there is no local player, and updateSkin then yields a null playerType
        // for the skin pass.
        PlayerRenderer playerRenderer = null;
        if (localPlayer != null) {
            playerRenderer = (PlayerRenderer) minecraft.m_91290_().m_114382_(localPlayer);
        }

        // The current buffer and render type are kept in fields, but neither draw below uses the
        // passed type; each pass builds its own.
        this.currentBuffer = renderTypeBuffer;
        this.renderType = type;
        RenderType playerType = null;
        playerType = updateSkin(playerRenderer, this.stack, playerType, localPlayer);

        // The item pass always uses this fixed texture through RenderType.m_110485_, not the
        // result of getTextureLocation.
        RenderType itemType = RenderType.m_110485_(new ResourceLocation("kamenridergavv", "textures/items/hito_press_player.png"));

        this.animatable = animatable;
        // The model argument feeds the item pass, while the player-shaped model is fetched
        // separately from the same model provider.
        GeoModel playerModel = this.getGeoModelProvider().getModel(new ResourceLocation("kamenridergavv", "geo/press_player.geo.json"));
        // The skin pass runs first, then the item pass, both with the same pose stack, light and
        // colour values.
        super.render(playerModel, animatable, partialTick, playerType, matrixStack, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        super.render(model, animatable, partialTick, itemType, matrixStack, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        // The flag is cleared after every inner render, so a true value from setRenderArms lasts
        // for one draw only.
        if (this.renderArms) {
            this.renderArms = false;
        }
    }

    @Override
    public void render(HitoPressPlayerItem animatable, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn, ItemStack currentItemStack) {
        Minecraft minecraft = Minecraft.m_91087_();
        float f = 1.0F;
        // The increment is the value of minecraft.m_91296_() times 0.1; for example 0.5 adds 0.05,
        // and the sum is passed with the bounds 0.0F and 1.0F to Mth.m_14036_.
        this.aimProgress = Mth.m_14036_(this.aimProgress + minecraft.m_91296_() * f * 0.1F, 0.0F, 1.0F);
        // The pose is pushed before the item changes it in setupAnimationState and popped after
        // the draw, so those changes do not reach whatever later renders with this PoseStack.
        stack.m_85836_();
        animatable.setupAnimationState(this, currentItemStack, stack, this.aimProgress);
        super.render(animatable, stack, bufferIn, packedLightIn, currentItemStack);
        stack.m_85849_();
        // this.animatable is only set by the inner render, so it is null until the first draw and
        // afterwards refers to the item drawn most recently.
        if(this.animatable != null)
        {
            this.animatable.getTransformType(transformType);
        }
    }

    public ResourceLocation getTextureLocation(HitoPressPlayerItem p_110775_1_) {
        return super.getTextureLocation(p_110775_1_);
    }

    @Override
    public int getInstanceId(HitoPressPlayerItem animatable) {
        // Only first-person views get the per-instance id from GeckoLib; every other view, and any
        // call with no current stack, share the single id -1.
        if (this.currentItemStack != null) {
            if (transformType == ItemTransforms.TransformType.FIRST_PERSON_LEFT_HAND || transformType == ItemTransforms.TransformType.FIRST_PERSON_RIGHT_HAND)
                return super.getInstanceId(animatable);
            else return -1;
        }
        return -1;
    }

    /**
     * Adds the name when shouldHide is true and removes it otherwise.
     */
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
        // Runs once when the class loads, registering a fetcher that returns a model provider for
        // HitoPressPlayerItem objects and null for anything else.
        AnimationController.addModelFetcher((IAnimatable object) -> {
            if (object instanceof HitoPressPlayerItem) {
                final Item item = (Item)object;

                // A fresh renderer is built on every fetch for this item, and only its model
                // provider is returned.
                final BlockEntityWithoutLevelRenderer renderer = new HitoPressPlayerItemRenderer();

                if (renderer instanceof GeoItemRenderer) {
                    return ((GeoItemRenderer)renderer).getGeoModelProvider();
                }
            }

            return null;
        });
    }

    @Override
    public boolean shouldAllowHandRender(ItemStack itemStack, ItemStack itemStack1, InteractionHand interactionHand) {
        // Only the main hand is allowed, so the off hand is never rendered with this item.
        return interactionHand == InteractionHand.MAIN_HAND;
    }
}
