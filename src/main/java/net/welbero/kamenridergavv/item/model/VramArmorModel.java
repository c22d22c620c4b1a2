/*
 * Supplies GeckoLib with the resources for VramArmorItem in the kamenridergavv namespace. The
 * animation and geometry use the base name vram, while the texture is vram_armor. Each getter
 * ignores its argument, so all instances share these files.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.VramArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class VramArmorModel extends AnimatedGeoModel<VramArmorItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(VramArmorItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/vram.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(VramArmorItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/vram.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(VramArmorItem animatable) {
        return new ResourceLocation("kamenridergavv", "textures/items/vram_armor.png");
    }
}
