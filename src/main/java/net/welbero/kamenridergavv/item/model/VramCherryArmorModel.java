/*
 * Supplies GeckoLib with the animation, geometry and texture resources for VramCherryArmorItem,
 * all named vram_cherry under the kamenridergavv namespace. Each getter returns a constant path
 * and ignores its argument, so every instance of the armor shares these files.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.VramCherryArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class VramCherryArmorModel extends AnimatedGeoModel<VramCherryArmorItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(VramCherryArmorItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/vram_cherry.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(VramCherryArmorItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/vram_cherry.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(VramCherryArmorItem animatable) {
        return new ResourceLocation("kamenridergavv", "textures/items/vram_cherry.png");
    }
}
