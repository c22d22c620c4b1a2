/*
 * Supplies GeckoLib with the assets for the bushel form item, which come from the gavv_axe
 * animation, geometry and texture files rather than files named after the class; none of the three
 * methods use the item argument.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.BushelFormItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BushelFormModel extends AnimatedGeoModel<BushelFormItem> {
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(BushelFormItem object) {
        return new ResourceLocation("kamenridergavv", "animations/gavv_axe.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(BushelFormItem object) {
        return new ResourceLocation("kamenridergavv", "geo/gavv_axe.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(BushelFormItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/gavv_axe.png");
    }
}
