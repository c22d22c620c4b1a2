/*
 * Supplies GeckoLib with the animation, geometry and texture resources for ValenblasterItem, all
 * under the kamenridergavv namespace and the valen_blaster base name. Each getter ignores its
 * argument, so every instance of the item uses the same three files.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.ValenblasterItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ValenblasterItemModel extends AnimatedGeoModel<ValenblasterItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(ValenblasterItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/valen_blaster.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(ValenblasterItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/valen_blaster.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ValenblasterItem animatable) {
        return new ResourceLocation("kamenridergavv", "textures/items/valen_blaster.png");
    }
}
