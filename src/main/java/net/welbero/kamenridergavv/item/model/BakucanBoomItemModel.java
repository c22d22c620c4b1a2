/*
 * Maps the bakucan boom item to constant animation, geometry and texture files in the
 * kamenridergavv namespace; the item argument is never read, so all instances share the same
 * assets.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.BakucanBoomItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BakucanBoomItemModel extends AnimatedGeoModel<BakucanBoomItem> {
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(BakucanBoomItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/bakucan_boom.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(BakucanBoomItem object) {
        return new ResourceLocation("kamenridergavv", "geo/bakucan_boom.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(BakucanBoomItem object) {
        // Resolves to assets/kamenridergavv/textures/items/bakucan_boom.png and has to fit the UV
        // layout of the bakucan_boom geometry.
        return new ResourceLocation("kamenridergavv", "textures/items/bakucan_boom.png");
    }
}
