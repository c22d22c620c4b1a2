/*
 * Gives GeckoLib the animation, geometry and texture locations for MarumallowWheelEntity. The
 * marumallow_wheel animation and geometry are fixed for every instance, and only the texture is
 * chosen by the entity.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.MarumallowWheelEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MarumallowWheelModel extends AnimatedGeoModel<MarumallowWheelEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(MarumallowWheelEntity entity) {
        return new ResourceLocation("kamenridergavv", "animations/marumallow_wheel.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(MarumallowWheelEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/marumallow_wheel.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(MarumallowWheelEntity entity) {
        // The entity's getTexture() value is used as the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
