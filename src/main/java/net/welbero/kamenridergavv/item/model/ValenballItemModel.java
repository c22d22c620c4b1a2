/*
 * Renders ValenballItem with the same fuwamallow_ball animation and geometry that
 * GurucanBallItemModel uses. Only the valen_ball texture sets it apart.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.ValenballItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ValenballItemModel extends AnimatedGeoModel<ValenballItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(ValenballItem animatable) {
        // Editing the shared fuwamallow_ball animation or geometry changes both ball items at
        // once.
        return new ResourceLocation("kamenridergavv", "animations/fuwamallow_ball.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(ValenballItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/fuwamallow_ball.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ValenballItem animatable) {
        return new ResourceLocation("kamenridergavv", "textures/items/valen_ball.png");
    }

}
