/*
 * Gives GeckoLib the resources for BitterHenshinEffects2Entity. It returns the same
 * bitter_gavv_effects animation and geometry as the other two BitterHenshinEffects models, so only
 * the texture the entity names can tell them apart on screen.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.BitterHenshinEffects2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BitterHenshinEffects2Model extends AnimatedGeoModel<BitterHenshinEffects2Entity> {
    @Override
    public ResourceLocation getAnimationFileLocation(BitterHenshinEffects2Entity entity) {
        return new ResourceLocation("kamenridergavv", "animations/bitter_gavv_effects.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(BitterHenshinEffects2Entity entity) {
        return new ResourceLocation("kamenridergavv", "geo/bitter_gavv_effects.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BitterHenshinEffects2Entity entity) {
        // The entity's getTexture() value is used as the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
