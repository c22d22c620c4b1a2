/*
 * Gives GeckoLib the animation, geometry and texture locations for GaroVfxEntity. The garo_vfx
 * animation and geometry are fixed for every instance, and only the texture is chosen by the
 * entity.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.GaroVfxEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GaroVfxModel extends AnimatedGeoModel<GaroVfxEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(GaroVfxEntity entity) {
        return new ResourceLocation("kamenridergavv", "animations/garo_vfx.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(GaroVfxEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/garo_vfx.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GaroVfxEntity entity) {
        // The entity's getTexture() value becomes the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
