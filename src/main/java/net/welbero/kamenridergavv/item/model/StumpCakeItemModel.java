/*
 * Maps StumpCakeItem to the stump_cake animation and geometry with the gavv_axe texture. GeckoLib
 * gets the same three locations for every instance.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.StumpCakeItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class StumpCakeItemModel extends AnimatedGeoModel<StumpCakeItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(StumpCakeItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/stump_cake.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(StumpCakeItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/stump_cake.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(StumpCakeItem animatable) {
        // The texture comes from gavv_axe.png, so its UVs have to fit stump_cake.geo.json.
        return new ResourceLocation("kamenridergavv", "textures/items/gavv_axe.png");
    }

}
