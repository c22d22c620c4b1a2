/*
 * Points GeckoLib at the fuwamallow_ball animation and geometry for GurucanBallItem, but with the
 * gurucanball texture. ValenballItemModel uses the same two ball files with its own texture.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.GurucanBallItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GurucanBallItemModel extends AnimatedGeoModel<GurucanBallItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(GurucanBallItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/fuwamallow_ball.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(GurucanBallItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/fuwamallow_ball.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GurucanBallItem animatable) {
        // Only the texture differs from the shared ball model, so its UV layout has to fit
        // fuwamallow_ball.geo.json.
        return new ResourceLocation("kamenridergavv", "textures/items/gurucanball.png");
    }

}
