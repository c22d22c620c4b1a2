/*
 * Gives GeckoLib the resource locations for drawing a VrocanbuggyEntity. The geometry and
 * animation file are the same for every instance, and the texture path comes from whatever name
 * the entity reports at render time.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.VrocanbuggyEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * The vrocanbuggy geo and animation files back this model; the texture follows the entity.
 */
public class VrocanbuggyModel extends AnimatedGeoModel<VrocanbuggyEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(VrocanbuggyEntity entity) {
        return new ResourceLocation("kamenridergavv", "animations/vrocanbuggy.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(VrocanbuggyEntity entity) {
        // The entity argument is not read, so all instances share this geometry.
        return new ResourceLocation("kamenridergavv", "geo/vrocanbuggy.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(VrocanbuggyEntity entity) {
        // The path is assembled per call. For example, a texture name of "vrocanbuggy" gives
        // kamenridergavv:textures/entities/vrocanbuggy.png, and Java string joining turns a null
        // name into "null.png".
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
