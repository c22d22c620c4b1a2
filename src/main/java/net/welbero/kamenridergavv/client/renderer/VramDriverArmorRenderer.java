/*
 * Renders the driver armour with GeckoLib, switching bones on and off from boolean flags in the
 * worn stack's tag. It also draws a second item, kept in the stack's "bz" compound, on the
 * wearer's body. GeoArmorRenderer calls applySlot to set bone visibility before render draws the
 * armour. render then decodes the stored item, copies the driver's "door" flag onto it and draws
 * it on the body model part. Both the body bone and the stored item depend on the player's
 * ArmorVisibility capability flag.
 */
package net.welbero.kamenridergavv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.item.FrappeisItem;
import net.welbero.kamenridergavv.item.VramDriverItem;
import net.welbero.kamenridergavv.item.model.VramDriverModel;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class VramDriverArmorRenderer extends GeoArmorRenderer<VramDriverItem> {

    /**
     * Fetched once in the constructor from the client instance, then reused for each frame's
     * stored-item draw.
     */
    ItemRenderer itemRenderer;

    public VramDriverArmorRenderer() {
       // The eight bone names must match groups in the geometry that VramDriverModel supplies, so
       // that each one follows its player body part.
       super(new VramDriverModel());
       this.headBone = "armorHead";
       this.bodyBone = "armorBody";
       this.rightArmBone = "armorRightArm";
       this.leftArmBone = "armorLeftArm";
       this.rightLegBone = "armorRightLeg";
       this.leftLegBone = "armorLeftLeg";
       this.rightBootBone = "armorRightBoot";
       this.leftBootBone = "armorLeftBoot";
       this.itemRenderer = Minecraft.m_91087_().m_91291_();
   }

    @Override
    public GeoArmorRenderer<VramDriverItem> applySlot(EquipmentSlot slot) {
       // Runs first so the base per-slot visibility is set before the overrides below replace it.
       super.applySlot(slot);
       // The body bone is shown only for the LEGS slot, and only while ArmorVisibility is false; a
       // player without the capability falls back to a fresh PlayerVariables.
       setBoneVisibility(this.bodyBone, slot == EquipmentSlot.LEGS &&
                !((KamenridergavvModVariables.PlayerVariables)entityLiving.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(new KamenridergavvModVariables.PlayerVariables())).ArmorVisibility);
       // Each pair shows exactly one bone. With no "yg" key getBoolean reads false, so "yaogan"
       // shows and "yaogan_down" hides; setting "yg" true swaps them. "door" works the same way.
       setBoneVisibility("yaogan", !itemStack.m_41784_().m_128471_("yg"));
       setBoneVisibility("yaogan_down",  itemStack.m_41784_().m_128471_("yg"));
       setBoneVisibility("door", !itemStack.m_41784_().m_128471_("door"));
       setBoneVisibility("door_open",  itemStack.m_41784_().m_128471_("door"));

       return this;
   }
    
    @Override
    public void render(float partialTick, PoseStack poseStack, VertexConsumer buffer, int packedLight) {
      // The armour is drawn first, and the stored item is layered on top of it.
      super.render(partialTick, poseStack, buffer, packedLight);

        // The stored item is rebuilt from the "bz" compound on every frame.
        ItemStack itemInLeftHand = ItemStack.m_41712_(itemStack.m_41784_().m_128469_("bz"));
        // Draws nothing when decoding returns the shared EMPTY stack, when armour is hidden, or
        // while the wearer has CLEAR_JELLY.
        if(itemInLeftHand != ItemStack.f_41583_ && !((KamenridergavvModVariables.PlayerVariables)entityLiving.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(new KamenridergavvModVariables.PlayerVariables())).ArmorVisibility
        && !entityLiving.m_21023_(KamenridergavvModMobEffects.CLEAR_JELLY.get())){
           itemInLeftHand.m_41784_().m_128379_("isDown", itemStack.m_41784_().m_128471_("door"));
            poseStack.m_85836_();
            // Moves into the body part's space, so the item turns with the torso.
            this.f_102810_.m_104299_(poseStack);
            poseStack.m_85837_(-0.0109375, 0.45, -0.22);
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));
            if(itemInLeftHand.m_41720_() instanceof IAnimatable){
               poseStack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
          }
          	if(itemInLeftHand.m_41720_() instanceof FrappeisItem){
               poseStack.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));
               poseStack.m_85837_(-0.001, -0.12, 0);
					poseStack.m_85841_(1.33f, 1.33f, 1.33f);
				}
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));
            poseStack.m_85841_(0.35f, 0.35f, 0.35f);
            // Drawn with the GROUND transform, the armour's light, no overlay and the wearer's id
            // as the seed, into the client's shared buffer source.
            this.itemRenderer.m_174269_(itemInLeftHand, ItemTransforms.TransformType.GROUND, packedLight, OverlayTexture.f_118083_, poseStack, Minecraft.m_91087_().m_91269_().m_110104_(), this.entityLiving.m_142049_());
            poseStack.m_85849_();
        }
    }

    @Override
    public RenderType getRenderType(VramDriverItem animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                                        int packedLightIn, ResourceLocation textureLocation) {
        // Ignores the textureLocation parameter and uses getTextureLocation(animatable) instead.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
