/*
 * Gives GeckoLib the resources for ChocodonFinishEntity. Its animation and geometry files are both
 * named chocolate_break, not after the entity, and they are fixed for every instance. The texture
 * comes from the entity.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.ChocodonFinishEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ChocodonFinishModel extends AnimatedGeoModel<ChocodonFinishEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(ChocodonFinishEntity entity) {
        return new ResourceLocation("kamenridergavv", "animations/chocolate_break.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(ChocodonFinishEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/chocolate_break.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ChocodonFinishEntity entity) {
        // The entity's getTexture() value becomes the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
