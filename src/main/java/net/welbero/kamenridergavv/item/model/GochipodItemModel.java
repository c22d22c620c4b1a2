/*
 * Gives GeckoLib the gochipod animation, geometry and texture for GochipodItem, and returns the
 * same three locations for every instance.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.GochipodItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GochipodItemModel extends AnimatedGeoModel<GochipodItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(GochipodItem animatable) {
        // Animation channels in this file address bones by name, so renaming a bone in
        // gochipod.geo.json needs the same change here.
        return new ResourceLocation("kamenridergavv", "animations/gochipod.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(GochipodItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/gochipod.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GochipodItem animatable) {
        return new ResourceLocation("kamenridergavv", "textures/items/gochipod.png");
    }

}
