/*
 * Tells GeckoLib to load the fuwamallow_form animation, geometry and texture for the fuwamallow
 * form item; the arguments are never read, so every instance renders and animates from the same
 * files, built anew on each call.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.FuwamallowFormItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FuwamallowFormModel extends AnimatedGeoModel<FuwamallowFormItem> {
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(FuwamallowFormItem object) {
        return new ResourceLocation("kamenridergavv", "animations/fuwamallow_form.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(FuwamallowFormItem object) {
        return new ResourceLocation("kamenridergavv", "geo/fuwamallow_form.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(FuwamallowFormItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/fuwamallow_form.png");
    }
}
