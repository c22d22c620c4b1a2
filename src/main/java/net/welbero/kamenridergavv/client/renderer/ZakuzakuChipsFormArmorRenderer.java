/*
 * Renders the chips-form armour with GeckoLib. Visibility is decided in applySlot, which runs
 * before drawing. The player's ArmorVisibility flag hides all eight mapped armour bones at once
 * when it is true and shows them when it is false. The "cut" flag in the worn stack's tag shows or
 * hides the extra "tex" bone.
 */
package net.welbero.kamenridergavv.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.item.ZakuzakuChipsFormItem;
import net.welbero.kamenridergavv.item.model.ZakuzakuChipsFormModel;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class ZakuzakuChipsFormArmorRenderer extends GeoArmorRenderer<ZakuzakuChipsFormItem> 
{
	/**
	 * Holds the model provider read back from the parent after construction.
	 */
	private final AnimatedGeoModel<ZakuzakuChipsFormItem> modelProvider;

   public ZakuzakuChipsFormArmorRenderer() {
       super(new ZakuzakuChipsFormModel());
       this.headBone = "armorHead";
       this.bodyBone = "armorBody";
       this.rightArmBone = "armorRightArm";
       this.leftArmBone = "armorLeftArm";
       this.rightLegBone = "armorRightLeg";
       this.leftLegBone = "armorLeftLeg";
       this.rightBootBone = "armorRightBoot";
       this.leftBootBone = "armorLeftBoot";
       this.modelProvider = super.getGeoModelProvider();
   }

   @Override
   public GeoArmorRenderer applySlot(EquipmentSlot slot) {
       super.applySlot(slot);
       // This setting is always replaced, because both branches below set the body bone again.
       setBoneVisibility(this.bodyBone, true);
     // A null side is passed for the lookup; with no capability, a fresh PlayerVariables is read
     // instead.
     boolean visib = entityLiving.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY,null).orElse(new KamenridergavvModVariables.PlayerVariables()).ArmorVisibility;
       if(visib){
     	  setBoneVisibility(this.headBone, false);
          setBoneVisibility(this.bodyBone, false);
          setBoneVisibility(this.rightArmBone, false);
          setBoneVisibility(this.leftArmBone, false);
          setBoneVisibility(this.rightLegBone, false);
          setBoneVisibility(this.leftLegBone, false);
          setBoneVisibility(this.rightBootBone, false);
          setBoneVisibility(this.leftBootBone, false);
       }else {
    	   setBoneVisibility(this.headBone, true);
           setBoneVisibility(this.bodyBone, true);
           setBoneVisibility(this.rightArmBone, true);
           setBoneVisibility(this.leftArmBone, true);
           setBoneVisibility(this.rightLegBone, true);
           setBoneVisibility(this.leftLegBone, true);
           setBoneVisibility(this.rightBootBone, true);
           setBoneVisibility(this.leftBootBone, true);
       }
       
       // A missing "cut" key reads as false, so "tex" stays hidden until the flag is written as
       // true.
       if(itemStack.m_41784_().m_128471_("cut")) {
    	   setBoneVisibility("tex",true);
       }else {
    	   setBoneVisibility("tex",false);
       }

       return this;
   }

   @Override
   public RenderType getRenderType(ZakuzakuChipsFormItem animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                                   int packedLightIn, ResourceLocation textureLocation) {
       // Ignores the textureLocation parameter and uses getTextureLocation(animatable) instead.
       return RenderType.m_110473_(getTextureLocation(animatable));
   }
}
