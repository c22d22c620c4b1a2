/*
 * Returns the valen_ice_punch animation, geometry and texture for ValenIcePunchItem. GeckoLib
 * builds the model from the geometry, moves its bones with the animation file and textures it.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.ValenIcePunchItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ValenIcePunchItemModel extends AnimatedGeoModel<ValenIcePunchItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(ValenIcePunchItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/valen_ice_punch.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(ValenIcePunchItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/valen_ice_punch.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ValenIcePunchItem animatable) {
        // Every ValenIcePunchItem shares this texture, since the animatable parameter is unused.
        return new ResourceLocation("kamenridergavv", "textures/items/valen_ice_punch.png");
    }

}
