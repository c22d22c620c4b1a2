/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations for GavvWhipirItem. Each
 * getter builds a new ResourceLocation in the kamenridergavv namespace and ignores the item
 * instance it receives.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.GavvWhipirItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GavvWhipirItemModel extends AnimatedGeoModel<GavvWhipirItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(GavvWhipirItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/gavv_whipir.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(GavvWhipirItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/gavv_whipir.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GavvWhipirItem animatable) {
        // The texture is painted through the UV layout in gavv_whipir.geo.json, so the two files
        // must be edited together.
        return new ResourceLocation("kamenridergavv", "textures/items/gavv_whipir.png");
    }

}
