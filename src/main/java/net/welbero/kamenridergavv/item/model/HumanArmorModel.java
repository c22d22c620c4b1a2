/*
 * Resolves HumanArmorItem to the lage_nine animation, geometry and texture files. GeckoLib
 * therefore renders this armor with assets named lage_nine rather than after the item.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.HumanArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class HumanArmorModel extends AnimatedGeoModel<HumanArmorItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(HumanArmorItem object) {
        return new ResourceLocation("kamenridergavv", "animations/lage_nine.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(HumanArmorItem object) {
        // The bones defined here are what lage_nine.animation.json targets by name.
        return new ResourceLocation("kamenridergavv", "geo/lage_nine.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(HumanArmorItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/lage_nine.png");
    }

}
