/*
 * Gives GeckoLib the animation, geometry and texture locations for ValenFrappeCustomEffectsEntity.
 * The valen_frappe_custom_effects animation and geometry are fixed for every instance, and the
 * texture path is built from the name the entity reports.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.ValenFrappeCustomEffectsEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ValenFrappeCustomEffectsModel extends AnimatedGeoModel<ValenFrappeCustomEffectsEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(ValenFrappeCustomEffectsEntity entity) {
        return new ResourceLocation("kamenridergavv", "animations/valen_frappe_custom_effects.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(ValenFrappeCustomEffectsEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/valen_frappe_custom_effects.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ValenFrappeCustomEffectsEntity entity) {
        // The entity's getTexture() value is used as the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
