/*
 * Gives GeckoLib the resources for ValenHenshinEffectsEntity. The animation and geometry files are
 * named valen_henxin, which differs from the class name, so any rename of the assets must match
 * these strings. The texture comes from the entity.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.ValenHenshinEffectsEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ValenHenshinEffectsModel extends AnimatedGeoModel<ValenHenshinEffectsEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(ValenHenshinEffectsEntity entity) {
        return new ResourceLocation("kamenridergavv", "animations/valen_henxin.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(ValenHenshinEffectsEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/valen_henxin.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ValenHenshinEffectsEntity entity) {
        // The entity's getTexture() value is used as the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
