/*
 * Tells GeckoLib where to find the gavv_chocodon_assist animation, geometry and texture for the
 * chocodon assist form armor item; the paths never vary with the instance, and each call builds a
 * new location object.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.ChocodonAssistFormArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ChocodonAssistFormArmorModel extends AnimatedGeoModel<ChocodonAssistFormArmorItem> {
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(ChocodonAssistFormArmorItem object) {
        return new ResourceLocation("kamenridergavv", "animations/gavv_chocodon_assist.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(ChocodonAssistFormArmorItem object) {
        // GeckoLib binds animations to bones by name, so this geometry's bone names must match the
        // ones the animation file uses.
        return new ResourceLocation("kamenridergavv", "geo/gavv_chocodon_assist.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(ChocodonAssistFormArmorItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/gavv_chocodon_assist.png");
    }
}
