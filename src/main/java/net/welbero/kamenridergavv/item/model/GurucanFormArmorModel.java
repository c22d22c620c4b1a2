/*
 * Maps GurucanFormArmorItem to its gurucan_form animation, geometry and texture for GeckoLib. It
 * returns the same three kamenridergavv locations whatever armor instance is passed.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.GurucanFormArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GurucanFormArmorModel extends AnimatedGeoModel<GurucanFormArmorItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(GurucanFormArmorItem object) {
        return new ResourceLocation("kamenridergavv", "animations/gurucan_form.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(GurucanFormArmorItem object) {
        // Changing this geometry changes the bones that gurucan_form.animation.json animates by
        // name and the UVs the texture fills.
        return new ResourceLocation("kamenridergavv", "geo/gurucan_form.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GurucanFormArmorItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/gurucan_form.png");
    }

}
