/*
 * Points GeckoLib at the rider_arm animation and geometry for RiderArmItem, textured with
 * gavv_poppin_arm.png. The item instance passed in plays no part.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.RiderArmItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RiderArmItemModel extends AnimatedGeoModel<RiderArmItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(RiderArmItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/rider_arm.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(RiderArmItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/rider_arm.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(RiderArmItem animatable) {
        // This texture name does not follow the rider_arm base name, so it must be changed here if
        // the file is renamed.
        return new ResourceLocation("kamenridergavv", "textures/items/gavv_poppin_arm.png");
    }

}
