/*
 * Gives GeckoLib the gavv_cake animation and geometry for the cake king form item and picks the
 * texture for each instance from its tex field.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.CakeKingFormItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CakeKingFormModel extends AnimatedGeoModel<CakeKingFormItem> {
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(CakeKingFormItem object) {
        return new ResourceLocation("kamenridergavv", "animations/gavv_cake.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(CakeKingFormItem object) {
        return new ResourceLocation("kamenridergavv", "geo/gavv_cake.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(CakeKingFormItem object) {
        // The tex value is appended to the file stem, so a tex of 2 loads
        // textures/items/gavv_cake2.png; each value tex can hold needs a matching texture file.
        return new ResourceLocation("kamenridergavv", "textures/items/gavv_cake" + object.tex + ".png");
    }
}
