/*
 * Gives GeckoLib the animation, geometry and texture locations for Human1Entity. The human1
 * animation and geometry are fixed for every instance, and only the texture is chosen by the
 * entity.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.Human1Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class Human1Model extends AnimatedGeoModel<Human1Entity> {
    @Override
    public ResourceLocation getAnimationFileLocation(Human1Entity entity) {
        return new ResourceLocation("kamenridergavv", "animations/human1.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Human1Entity entity) {
        return new ResourceLocation("kamenridergavv", "geo/human1.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Human1Entity entity) {
        // The entity's getTexture() value becomes the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
