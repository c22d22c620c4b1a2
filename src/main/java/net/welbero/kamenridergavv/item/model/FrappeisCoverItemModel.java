/*
 * Maps the frappeis cover item to its frappeis_cover animation and geometry and to frappeis.png,
 * the same texture that FrappeisItemModel returns, so that one image must fit both geometries.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.FrappeisCoverItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FrappeisCoverItemModel extends AnimatedGeoModel<FrappeisCoverItem> {
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(FrappeisCoverItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/frappeis_cover.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(FrappeisCoverItem object) {
        return new ResourceLocation("kamenridergavv", "geo/frappeis_cover.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(FrappeisCoverItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/frappeis.png");
    }
}
