/*
 * Gives GeckoLib the fixed animation, geometry and texture locations for the bake magnum item, so
 * every instance is drawn from the bake_magnum assets.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.BakeMagnumItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BakeMagnumItemModel extends AnimatedGeoModel<BakeMagnumItem> {
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(BakeMagnumItem animatable) {
        // Paths are relative to the kamenridergavv namespace, not the file system, so renaming an
        // asset file means changing the matching string here.
        return new ResourceLocation("kamenridergavv", "animations/bake_magnum.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(BakeMagnumItem object) {
        return new ResourceLocation("kamenridergavv", "geo/bake_magnum.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(BakeMagnumItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/bake_magnum.png");
    }
}
