/*
 * Supplies GeckoLib with the animation, geometry and texture resources for YamiKashiItem, all
 * named yami_kashi under the kamenridergavv namespace. Each getter returns a constant and ignores
 * its argument, so every instance uses the same files.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.YamiKashiItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class YamiKashiItemModel extends AnimatedGeoModel<YamiKashiItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(YamiKashiItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/yami_kashi.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(YamiKashiItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/yami_kashi.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(YamiKashiItem animatable) {
        return new ResourceLocation("kamenridergavv", "textures/items/yami_kashi.png");
    }
}
