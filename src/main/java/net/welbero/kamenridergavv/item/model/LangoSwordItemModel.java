/*
 * Returns the lango_sword animation, geometry and texture locations for LangoSwordItem. GeckoLib
 * loads the geometry, drives its bones from the animation file and paints it with the texture.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.LangoSwordItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LangoSwordItemModel extends AnimatedGeoModel<LangoSwordItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(LangoSwordItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/lango_sword.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(LangoSwordItem animatable) {
        // Every instance gets this geometry, since the animatable parameter is unused.
        return new ResourceLocation("kamenridergavv", "geo/lango_sword.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(LangoSwordItem animatable) {
        return new ResourceLocation("kamenridergavv", "textures/items/lango_sword.png");
    }

}
