/*
 * Returns the poppin_gummy animation, geometry and texture for PoppingummyItem to GeckoLib, which
 * calls these getters to load and render the item.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.PoppingummyItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PoppingummyItemModel extends AnimatedGeoModel<PoppingummyItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(PoppingummyItem animatable) {
        // The asset files use poppin_gummy with an underscore, while the class name is one word,
        // so searches for the files need this spelling.
        return new ResourceLocation("kamenridergavv", "animations/poppin_gummy.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(PoppingummyItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/poppin_gummy.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(PoppingummyItem animatable) {
        return new ResourceLocation("kamenridergavv", "textures/items/poppin_gummy.png");
    }

}
