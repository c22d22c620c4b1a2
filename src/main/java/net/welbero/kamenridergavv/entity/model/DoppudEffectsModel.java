/*
 * Gives GeckoLib the animation, geometry and texture locations for DoppudEffectsEntity. The
 * doppud_effects animation and geometry are the same for every instance, while the texture is
 * taken from the entity itself.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.DoppudEffectsEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DoppudEffectsModel extends AnimatedGeoModel<DoppudEffectsEntity> {
    @Override
        public ResourceLocation getAnimationFileLocation(DoppudEffectsEntity entity) {
        return new ResourceLocation("kamenridergavv", "animations/doppud_effects.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(DoppudEffectsEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/doppud_effects.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DoppudEffectsEntity entity) {
        // The entity's getTexture() value becomes the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
