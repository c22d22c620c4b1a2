/*
 * Supplies GeckoLib with the resources for VrocanGatlingItem in the kamenridergavv namespace. The
 * animation and geometry use the base name vrocanbuggy_gun, while the texture is vrocan_gatling.
 * Each getter ignores its argument, so all instances of the item share these files.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.VrocanGatlingItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class VrocanGatlingItemModel extends AnimatedGeoModel<VrocanGatlingItem> {
    @Override
    public ResourceLocation getAnimationFileLocation(VrocanGatlingItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/vrocanbuggy_gun.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(VrocanGatlingItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/vrocanbuggy_gun.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(VrocanGatlingItem animatable) {
        return new ResourceLocation("kamenridergavv", "textures/items/vrocan_gatling.png");

    }
}
