/*
 * Gives GeckoLib the animation, geometry and texture locations for GochipodEffectsEntity. The
 * gochipod_effects animation and geometry are fixed for every instance, and only the texture is
 * chosen by the entity.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.GochipodEffectsEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GochipodEffectsModel extends AnimatedGeoModel<GochipodEffectsEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(GochipodEffectsEntity entity) {
        return new ResourceLocation("kamenridergavv", "animations/gochipod_effects.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(GochipodEffectsEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/gochipod_effects.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GochipodEffectsEntity entity) {
        // The entity's getTexture() value is used as the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
