/*
 * Maps the boxing gummies fist item to the boxing_gummies animation, geometry and texture in the
 * kamenridergavv namespace; the paths are constants, so every item instance sees identical assets.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.BoxingGummiesFistItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BoxingGummiesFistItemModel extends AnimatedGeoModel<BoxingGummiesFistItem> {
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(BoxingGummiesFistItem animatable) {
        // The file names drop the _fist part of the class name, so search the assets by
        // boxing_gummies.
        return new ResourceLocation("kamenridergavv", "animations/boxing_gummies.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(BoxingGummiesFistItem object) {
        return new ResourceLocation("kamenridergavv", "geo/boxing_gummies.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(BoxingGummiesFistItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/boxing_gummies.png");
    }
}
