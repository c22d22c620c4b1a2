/*
 * Supplies GeckoLib with the animation, geometry and texture resources for VramBreakerItem, all
 * named vram_weapon under the kamenridergavv namespace. Each getter returns a constant and ignores
 * its argument, so every instance renders from the same three files.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.VramBreakerItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class VramBreakerItemModel extends AnimatedGeoModel<VramBreakerItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(VramBreakerItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/vram_weapon.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(VramBreakerItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/vram_weapon.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(VramBreakerItem animatable) {
        return new ResourceLocation("kamenridergavv", "textures/items/vram_weapon.png");
    }
}
