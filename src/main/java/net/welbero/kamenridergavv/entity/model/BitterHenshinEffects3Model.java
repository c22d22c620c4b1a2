/*
 * Gives GeckoLib the resources for BitterHenshinEffects3Entity. The animation and geometry are the
 * same bitter_gavv_effects files the other two BitterHenshinEffects models use, so a change to
 * those files shows up in all three.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.BitterHenshinEffects3Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BitterHenshinEffects3Model extends AnimatedGeoModel<BitterHenshinEffects3Entity> {
    @Override
    public ResourceLocation getAnimationFileLocation(BitterHenshinEffects3Entity entity) {
        return new ResourceLocation("kamenridergavv", "animations/bitter_gavv_effects.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(BitterHenshinEffects3Entity entity) {
        return new ResourceLocation("kamenridergavv", "geo/bitter_gavv_effects.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BitterHenshinEffects3Entity entity) {
        // The entity's getTexture() value is used as the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
