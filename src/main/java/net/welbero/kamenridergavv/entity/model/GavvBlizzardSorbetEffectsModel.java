/*
 * Gives GeckoLib the animation, geometry and texture locations for
 * GavvBlizzardSorbetEffectsEntity. The gavv_blizzard_sorbet_vfx animation and geometry are fixed
 * for every instance, and the texture path is built from whatever name the entity reports.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.GavvBlizzardSorbetEffectsEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GavvBlizzardSorbetEffectsModel extends AnimatedGeoModel<GavvBlizzardSorbetEffectsEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(GavvBlizzardSorbetEffectsEntity entity) {
        return new ResourceLocation("kamenridergavv", "animations/gavv_blizzard_sorbet_vfx.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(GavvBlizzardSorbetEffectsEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/gavv_blizzard_sorbet_vfx.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GavvBlizzardSorbetEffectsEntity entity) {
        // The entity's getTexture() value is used as the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
