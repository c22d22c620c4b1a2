/*
 * Gives GeckoLib the animation, geometry and texture locations for Human2Entity. The human2
 * animation and geometry are fixed for every instance, and only the texture is chosen by the
 * entity.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.Human2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class Human2Model extends AnimatedGeoModel<Human2Entity> {
    @Override
    public ResourceLocation getAnimationFileLocation(Human2Entity entity) {
        return new ResourceLocation("kamenridergavv", "animations/human2.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Human2Entity entity) {
        return new ResourceLocation("kamenridergavv", "geo/human2.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Human2Entity entity) {
        // The entity's getTexture() value becomes the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
