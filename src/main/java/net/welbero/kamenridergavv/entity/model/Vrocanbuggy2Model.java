/*
 * Tells GeckoLib where to find the model, animation and texture for a Vrocanbuggy2Entity. The
 * model and animation paths are fixed, so every entity of this type shares them, while the texture
 * path is rebuilt from the entity on each call.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.Vrocanbuggy2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * The vrocanbuggy_2 geo and animation files back this model; the texture follows the entity.
 */
public class Vrocanbuggy2Model extends AnimatedGeoModel<Vrocanbuggy2Entity> {
    @Override
    public ResourceLocation getAnimationFileLocation(Vrocanbuggy2Entity entity) {
        // The entity argument is ignored, so every instance plays animations from this one file.
        return new ResourceLocation("kamenridergavv", "animations/vrocanbuggy_2.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Vrocanbuggy2Entity entity) {
        return new ResourceLocation("kamenridergavv", "geo/vrocanbuggy_2.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Vrocanbuggy2Entity entity) {
        // The path is joined as "textures/entities/" + name + ".png". For example, a texture name
        // of "vrocanbuggy_2" resolves to kamenridergavv:textures/entities/vrocanbuggy_2.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
