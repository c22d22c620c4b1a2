/*
 * Supplies GeckoLib with the geo, animation and texture locations for a WoodEffectsEntity. The
 * first two are constants, and only the texture depends on the entity it is asked about.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.WoodEffectsEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * The wood_effects geo and animation files back this model; the texture follows the entity.
 */
public class WoodEffectsModel extends AnimatedGeoModel<WoodEffectsEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(WoodEffectsEntity entity) {
        // This is one file for every entity of the type, whatever the argument.
        return new ResourceLocation("kamenridergavv", "animations/wood_effects.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(WoodEffectsEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/wood_effects.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(WoodEffectsEntity entity) {
        // The entity's texture name becomes the file name. For example, "wood_effects" gives
        // kamenridergavv:textures/entities/wood_effects.png, read from the mod's assets namespace.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
