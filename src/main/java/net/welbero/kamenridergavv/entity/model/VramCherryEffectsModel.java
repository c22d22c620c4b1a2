/*
 * Gives GeckoLib the three resources for drawing VramCherryEffectsEntity: fixed animation and geo
 * files in the kamenridergavv namespace, and a texture whose file name the entity supplies.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.VramCherryEffectsEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * The vram_cherry_effects geo and animation files back this model; the texture follows the entity.
 */
public class VramCherryEffectsModel extends AnimatedGeoModel<VramCherryEffectsEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(VramCherryEffectsEntity entity) {
        // This file must define the idle animation that the entity's predicate requests on every
        // call.
        return new ResourceLocation("kamenridergavv", "animations/vram_cherry_effects.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(VramCherryEffectsEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/vram_cherry_effects.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(VramCherryEffectsEntity entity) {
        // With getTexture returning vram_cherry_effects, this resolves to
        // kamenridergavv:textures/entities/vram_cherry_effects.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
