/*
 * Tells GeckoLib where the bilzarrd sorbei item's animation, geometry and texture are stored; all
 * three paths use the bilzarrd_sorbet stem rather than the class name, so look for the assets
 * under that stem.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.BilzarrdSorbeiItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BilzarrdSorbeiItemModel extends AnimatedGeoModel<BilzarrdSorbeiItem> {
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(BilzarrdSorbeiItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/bilzarrd_sorbet.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(BilzarrdSorbeiItem object) {
        return new ResourceLocation("kamenridergavv", "geo/bilzarrd_sorbet.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(BilzarrdSorbeiItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/bilzarrd_sorbet.png");
    }
}
