/*
 * Gives GeckoLib the animation, geometry and texture locations for FuwamallowBallEntity. The
 * fuwamallow_ball animation and geometry are the same for every instance, and the texture is taken
 * from the entity.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.FuwamallowBallEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FuwamallowBallModel extends AnimatedGeoModel<FuwamallowBallEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(FuwamallowBallEntity entity) {
        return new ResourceLocation("kamenridergavv", "animations/fuwamallow_ball.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(FuwamallowBallEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/fuwamallow_ball.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FuwamallowBallEntity entity) {
        // The entity's getTexture() value is used as the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
