/*
 * Gives GeckoLib the resources for BitterHenshinEffectsEntity. It returns the bitter_gavv_effects
 * animation and geometry, which the 2 and 3 variants also return, and it builds the texture path
 * from the entity.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.BitterHenshinEffectsEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BitterHenshinEffectsModel extends AnimatedGeoModel<BitterHenshinEffectsEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(BitterHenshinEffectsEntity entity) {
        return new ResourceLocation("kamenridergavv", "animations/bitter_gavv_effects.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(BitterHenshinEffectsEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/bitter_gavv_effects.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BitterHenshinEffectsEntity entity) {
        // The entity's getTexture() value is used as the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
