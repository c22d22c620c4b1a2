/*
 * Supplies GeckoLib with the animation, geometry and texture resources for VramShootItemItem, all
 * named vram_shoot under the kamenridergavv namespace. Each getter returns a constant and ignores
 * its argument, so every instance renders from the same three files.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.VramShootItemItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class VramShootItemItemModel extends AnimatedGeoModel<VramShootItemItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(VramShootItemItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/vram_shoot.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(VramShootItemItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/vram_shoot.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(VramShootItemItem animatable) {
        return new ResourceLocation("kamenridergavv", "textures/items/vram_shoot.png");
    }
}
