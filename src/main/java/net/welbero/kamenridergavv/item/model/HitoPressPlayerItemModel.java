/*
 * Gives GeckoLib the hito_press_player animation, geometry and texture for HitoPressPlayerItem.
 * The kamenridergavv namespace makes each path resolve under assets/kamenridergavv in the resource
 * packs.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.HitoPressPlayerItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class HitoPressPlayerItemModel extends AnimatedGeoModel<HitoPressPlayerItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(HitoPressPlayerItem animatable) {
        // The animatable is never consulted, so every HitoPressPlayerItem instance animates from
        // this single file.
        return new ResourceLocation("kamenridergavv", "animations/hito_press_player.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(HitoPressPlayerItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/hito_press_player.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(HitoPressPlayerItem animatable) {
        return new ResourceLocation("kamenridergavv", "textures/items/hito_press_player.png");
    }

}
