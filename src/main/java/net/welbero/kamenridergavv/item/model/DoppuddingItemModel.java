/*
 * Supplies GeckoLib with the doppudding item's animation and texture plus the doppudding_up
 * geometry; all three paths are fixed and independent of the item instance.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.DoppuddingItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DoppuddingItemModel extends AnimatedGeoModel<DoppuddingItem> {
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(DoppuddingItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/doppudding.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(DoppuddingItem object) {
        // Only the geometry stem carries the _up suffix, so the three files cannot be found by one
        // common name.
        return new ResourceLocation("kamenridergavv", "geo/doppudding_up.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(DoppuddingItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/doppudding.png");
    }
}
