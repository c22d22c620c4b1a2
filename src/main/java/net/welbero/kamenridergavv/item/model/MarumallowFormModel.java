/*
 * Maps MarumallowFormItem to the marumallow_form animation and geometry with the fuwamallow_form
 * texture for GeckoLib. None of the three getters looks at the item instance.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.MarumallowFormItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MarumallowFormModel extends AnimatedGeoModel<MarumallowFormItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(MarumallowFormItem object) {
        return new ResourceLocation("kamenridergavv", "animations/marumallow_form.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(MarumallowFormItem object) {
        return new ResourceLocation("kamenridergavv", "geo/marumallow_form.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(MarumallowFormItem object) {
        // The texture base name differs from the other two files, so renaming the marumallow_form
        // assets leaves this path unchanged.
        return new ResourceLocation("kamenridergavv", "textures/items/fuwamallow_form.png");
    }

}
