/*
 * Gives GeckoLib the valen animation and geometry for ValenArmorItem. The texture is chosen per
 * instance from its tex field.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.ValenArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ValenArmorModel extends AnimatedGeoModel<ValenArmorItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(ValenArmorItem object) {
        return new ResourceLocation("kamenridergavv", "animations/valen.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(ValenArmorItem object) {
        return new ResourceLocation("kamenridergavv", "geo/valen.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ValenArmorItem object) {
        // tex is appended right after kamen_rider_valen, so a tex of 2 yields
        // textures/items/kamen_rider_valen2.png. Characters outside the lowercase path set that
        // ResourceLocation accepts make the constructor throw.
        return new ResourceLocation("kamenridergavv", "textures/items/kamen_rider_valen" + object.tex + ".png");
    }

}
