/*
 * Supplies the gavv_over_mode animation, geometry and texture to GeckoLib for OverFormItem,
 * returning identical locations for every instance.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.OverFormItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class OverFormModel extends AnimatedGeoModel<OverFormItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(OverFormItem object) {
        return new ResourceLocation("kamenridergavv", "animations/gavv_over_mode.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(OverFormItem object) {
        return new ResourceLocation("kamenridergavv", "geo/gavv_over_mode.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(OverFormItem object) {
        // A texture whose size or layout differs from the UVs in gavv_over_mode.geo.json renders
        // misplaced on the model.
        return new ResourceLocation("kamenridergavv", "textures/items/gavv_over_mode.png");
    }

}
