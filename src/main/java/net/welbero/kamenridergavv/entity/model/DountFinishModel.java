/*
 * Gives GeckoLib the animation, geometry and texture locations for DountFinishEntity. The
 * dount_finish animation and geometry are fixed for every instance, and only the texture is chosen
 * by the entity.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.DountFinishEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DountFinishModel extends AnimatedGeoModel<DountFinishEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(DountFinishEntity entity) {
        return new ResourceLocation("kamenridergavv", "animations/dount_finish.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(DountFinishEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/dount_finish.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DountFinishEntity entity) {
        // The entity's getTexture() value becomes the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
