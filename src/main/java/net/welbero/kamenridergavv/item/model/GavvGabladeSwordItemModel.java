/*
 * Tells the GeckoLib renderer where to find the animation, geometry and texture for
 * GavvGabladeSwordItem. All three live under the kamenridergavv namespace, so they resolve to
 * assets/kamenridergavv/... in the loaded resource packs.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.GavvGabladeSwordItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GavvGabladeSwordItemModel extends AnimatedGeoModel<GavvGabladeSwordItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(GavvGabladeSwordItem animatable) {
        // The animatable argument is ignored, so every GavvGabladeSwordItem instance shares this
        // one animation file.
        return new ResourceLocation("kamenridergavv", "animations/gavv_gablade.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(GavvGabladeSwordItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/gavv_gablade.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GavvGabladeSwordItem animatable) {
        return new ResourceLocation("kamenridergavv", "textures/items/gavv_gablade.png");
    }

}
