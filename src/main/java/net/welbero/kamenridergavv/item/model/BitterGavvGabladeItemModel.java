/*
 * Returns the constant GeckoLib asset locations for the bitter gavv gablade item, each built fresh
 * on every call from the kamenridergavv namespace and a bitter_gavv_gablade path, independent of
 * the instance.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.BitterGavvGabladeItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BitterGavvGabladeItemModel extends AnimatedGeoModel<BitterGavvGabladeItem> {
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(BitterGavvGabladeItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/bitter_gavv_gablade.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(BitterGavvGabladeItem object) {
        return new ResourceLocation("kamenridergavv", "geo/bitter_gavv_gablade.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(BitterGavvGabladeItem object) {
        // Nothing else derives this texture name, so renaming the file requires updating this
        // string.
        return new ResourceLocation("kamenridergavv", "textures/items/bitter_gavv_gablade.png");
    }
}
