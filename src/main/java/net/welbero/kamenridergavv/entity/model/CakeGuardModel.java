/*
 * Gives GeckoLib the animation, geometry and texture locations for CakeGuardEntity. The cake_guard
 * animation and geometry are fixed for every instance, and only the texture is chosen by the
 * entity.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.CakeGuardEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CakeGuardModel extends AnimatedGeoModel<CakeGuardEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(CakeGuardEntity entity) {
        return new ResourceLocation("kamenridergavv", "animations/cake_guard.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(CakeGuardEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/cake_guard.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CakeGuardEntity entity) {
        // The entity's getTexture() value becomes the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
