/*
 * Supplies GeckoLib with the valen_donut animation and geometry and the kamen_rider_valen_dount
 * texture for ValenDonutArmorItem. All three are fixed, whatever the armor instance.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.ValenDonutArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ValenDonutArmorModel extends AnimatedGeoModel<ValenDonutArmorItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(ValenDonutArmorItem object) {
        return new ResourceLocation("kamenridergavv", "animations/valen_donut.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(ValenDonutArmorItem object) {
        return new ResourceLocation("kamenridergavv", "geo/valen_donut.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ValenDonutArmorItem object) {
        // This path must match the texture file name exactly, including its dount spelling, or the
        // texture does not resolve.
        return new ResourceLocation("kamenridergavv", "textures/items/kamen_rider_valen_dount.png");
    }

}
