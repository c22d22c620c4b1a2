/*
 * Returns constant cacking animation, geometry and texture locations so that GeckoLib builds and
 * animates the cac king item the same way for every instance.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.CacKingItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CacKingItemModel extends AnimatedGeoModel<CacKingItem> {
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(CacKingItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/cacking.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(CacKingItem object) {
        return new ResourceLocation("kamenridergavv", "geo/cacking.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(CacKingItem object) {
        // Resolves to assets/kamenridergavv/textures/items/cacking.png.
        return new ResourceLocation("kamenridergavv", "textures/items/cacking.png");
    }
}
