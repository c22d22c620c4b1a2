/*
 * Gives GeckoLib the valen_frappe_custom animation, geometry and texture for
 * ValenFrappeCustomItem. Each is returned as a new ResourceLocation in the kamenridergavv
 * namespace without reading the item instance.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.ValenFrappeCustomItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ValenFrappeCustomModel extends AnimatedGeoModel<ValenFrappeCustomItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(ValenFrappeCustomItem object) {
        return new ResourceLocation("kamenridergavv", "animations/valen_frappe_custom.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(ValenFrappeCustomItem object) {
        // The bones in this geometry are what valen_frappe_custom.animation.json animates by name
        // and what the texture UVs cover.
        return new ResourceLocation("kamenridergavv", "geo/valen_frappe_custom.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ValenFrappeCustomItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/valen_frappe_custom.png");
    }

}
