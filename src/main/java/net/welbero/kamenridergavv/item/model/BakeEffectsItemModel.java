/*
 * Maps the bake effects item to its GeckoLib assets, which all use the singular bake_effect stem
 * for animation, geometry and texture; none of the paths depend on the item passed in.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.BakeEffectsItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BakeEffectsItemModel extends AnimatedGeoModel<BakeEffectsItem> {
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(BakeEffectsItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/bake_effect.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(BakeEffectsItem object) {
        return new ResourceLocation("kamenridergavv", "geo/bake_effect.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(BakeEffectsItem object) {
        // Resolves to assets/kamenridergavv/textures/items/bake_effect.png inside the resource
        // pack.
        return new ResourceLocation("kamenridergavv", "textures/items/bake_effect.png");
    }
}
