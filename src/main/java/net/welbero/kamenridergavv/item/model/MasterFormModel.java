/*
 * Points GeckoLib at the gavv_master_mode animation, geometry and texture for MasterFormItem, all
 * fixed paths in the kamenridergavv namespace.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.MasterFormItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MasterFormModel extends AnimatedGeoModel<MasterFormItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(MasterFormItem object) {
        // Animation tracks here are matched to the bones of gavv_master_mode.geo.json by name, so
        // both files need the same bone names.
        return new ResourceLocation("kamenridergavv", "animations/gavv_master_mode.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(MasterFormItem object) {
        return new ResourceLocation("kamenridergavv", "geo/gavv_master_mode.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(MasterFormItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/gavv_master_mode.png");
    }

}
