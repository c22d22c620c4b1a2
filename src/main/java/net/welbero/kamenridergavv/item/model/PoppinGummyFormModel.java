/*
 * Gives GeckoLib the plain gavv animation, geometry and texture for PoppinGummyFormItem, rather
 * than the gavv_master_mode or gavv_over_mode files. The item instance passed in is never read.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.PoppinGummyFormItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PoppinGummyFormModel extends AnimatedGeoModel<PoppinGummyFormItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(PoppinGummyFormItem object) {
        return new ResourceLocation("kamenridergavv", "animations/gavv.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(PoppinGummyFormItem object) {
        // Editing gavv.geo.json changes which bones gavv.animation.json can animate.
        return new ResourceLocation("kamenridergavv", "geo/gavv.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(PoppinGummyFormItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/gavv.png");
    }

}
