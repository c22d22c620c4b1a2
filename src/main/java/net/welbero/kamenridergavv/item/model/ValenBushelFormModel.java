/*
 * Resolves ValenBushelFormItem to the valen_axe animation, geometry and texture. GeckoLib
 * therefore renders this form from files named valen_axe rather than after the class.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.ValenBushelFormItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ValenBushelFormModel extends AnimatedGeoModel<ValenBushelFormItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(ValenBushelFormItem object) {
        // Every instance gets the same file, as the object parameter is never read.
        return new ResourceLocation("kamenridergavv", "animations/valen_axe.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(ValenBushelFormItem object) {
        return new ResourceLocation("kamenridergavv", "geo/valen_axe.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ValenBushelFormItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/valen_axe.png");
    }

}
