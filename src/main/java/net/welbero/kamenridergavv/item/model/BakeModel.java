/*
 * Supplies GeckoLib assets for the bake item, with a fixed animation and geometry but a texture
 * chosen per instance from the item's tex field, so one model can draw several skins.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.BakeItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BakeModel extends AnimatedGeoModel<BakeItem> {

    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(BakeItem object) {
        return new ResourceLocation("kamenridergavv", "animations/bake.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(BakeItem object) {
        return new ResourceLocation("kamenridergavv", "geo/bake.geo.json");
    }

    /**
     * Picks the texture from tex: 1 gives bake1.png, 2 gives bake0.png, and any other value, such
     * as 0 or 3, falls through to the default bake.png.
     */
    @java.lang.Override
    public ResourceLocation getTextureLocation(BakeItem object) {
        switch (object.tex) {
            case 1:
                return new ResourceLocation("kamenridergavv", "textures/items/bake1.png");
            case 2:
                return new ResourceLocation("kamenridergavv", "textures/items/bake0.png");
            default:
                return new ResourceLocation("kamenridergavv", "textures/items/bake.png");
        }
    }
}
