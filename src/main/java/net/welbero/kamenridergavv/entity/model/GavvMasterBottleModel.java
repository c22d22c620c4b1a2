/*
 * Gives GeckoLib the animation, geometry and texture locations for GavvMasterBottleEntity. The
 * gavv_master_bottle animation and geometry are fixed for every instance, and only the texture is
 * chosen by the entity.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.GavvMasterBottleEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GavvMasterBottleModel extends AnimatedGeoModel<GavvMasterBottleEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(GavvMasterBottleEntity entity) {
        return new ResourceLocation("kamenridergavv", "animations/gavv_master_bottle.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(GavvMasterBottleEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/gavv_master_bottle.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GavvMasterBottleEntity entity) {
        // The entity's getTexture() value is used as the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
