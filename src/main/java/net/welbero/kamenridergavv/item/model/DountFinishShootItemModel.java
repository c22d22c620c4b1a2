/*
 * Gives GeckoLib constant locations for the dount finish shoot item: the animation and geometry
 * share the dount_finish_shoot stem, while the texture is the shorter dount.png.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.DountFinishShootItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DountFinishShootItemModel extends AnimatedGeoModel<DountFinishShootItem> {
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(DountFinishShootItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/dount_finish_shoot.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(DountFinishShootItem object) {
        return new ResourceLocation("kamenridergavv", "geo/dount_finish_shoot.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(DountFinishShootItem object) {
        // This texture name differs from the other two files, so renaming the assets means
        // changing this path separately.
        return new ResourceLocation("kamenridergavv", "textures/items/dount.png");
    }
}
