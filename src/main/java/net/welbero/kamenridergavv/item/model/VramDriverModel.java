/*
 * Supplies GeckoLib with the resources for VramDriverItem in the kamenridergavv namespace. The
 * animation and geometry use the base name vram_driver, while the texture is vram_driver_pic. Each
 * getter ignores its argument, so all instances share these files.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.VramDriverItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class VramDriverModel extends AnimatedGeoModel<VramDriverItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(VramDriverItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/vram_driver.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(VramDriverItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/vram_driver.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(VramDriverItem animatable) {
        return new ResourceLocation("kamenridergavv", "textures/items/vram_driver_pic.png");
    }
}
