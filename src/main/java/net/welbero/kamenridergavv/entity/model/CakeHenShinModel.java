/*
 * Gives GeckoLib the animation, geometry and texture locations for CakeHenShinEntity. The
 * cake_henshin animation and geometry are fixed for every instance, and only the texture is chosen
 * by the entity.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.CakeHenShinEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CakeHenShinModel extends AnimatedGeoModel<CakeHenShinEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(CakeHenShinEntity entity) {
        return new ResourceLocation("kamenridergavv", "animations/cake_henshin.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(CakeHenShinEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/cake_henshin.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CakeHenShinEntity entity) {
        // The entity's getTexture() value becomes the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
