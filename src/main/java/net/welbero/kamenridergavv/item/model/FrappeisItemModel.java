/*
 * Supplies GeckoLib with constant frappeis animation, geometry and texture locations for the
 * frappeis item; FrappeisCoverItemModel uses the same texture, so edits to it show on both items.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.FrappeisItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FrappeisItemModel extends AnimatedGeoModel<FrappeisItem> {
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(FrappeisItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/frappeis.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(FrappeisItem object) {
        return new ResourceLocation("kamenridergavv", "geo/frappeis.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(FrappeisItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/frappeis.png");
    }
}
