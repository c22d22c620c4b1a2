/*
 * Locates the purujelly animation, geometry and texture for PurujellyItem in the kamenridergavv
 * namespace. GeckoLib uses them together to build, animate and texture the item.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.PurujellyItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PurujellyItemModel extends AnimatedGeoModel<PurujellyItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(PurujellyItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/purujelly.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(PurujellyItem animatable) {
        // The animatable argument is unused, so all PurujellyItem instances share this geometry.
        return new ResourceLocation("kamenridergavv", "geo/purujelly.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(PurujellyItem animatable) {
        return new ResourceLocation("kamenridergavv", "textures/items/purujelly.png");
    }

}
