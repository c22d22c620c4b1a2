/*
 * Points GeckoLib at the gavv_blizzard_sorbet animation, geometry and texture for the blizzard
 * sorbet form item; every method ignores its argument and returns a newly built location with the
 * same path each time.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.BlizzardSorbetFormItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BlizzardSorbetFormModel extends AnimatedGeoModel<BlizzardSorbetFormItem> {
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(BlizzardSorbetFormItem object) {
        return new ResourceLocation("kamenridergavv", "animations/gavv_blizzard_sorbet.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(BlizzardSorbetFormItem object) {
        return new ResourceLocation("kamenridergavv", "geo/gavv_blizzard_sorbet.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(BlizzardSorbetFormItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/gavv_blizzard_sorbet.png");
    }
}
