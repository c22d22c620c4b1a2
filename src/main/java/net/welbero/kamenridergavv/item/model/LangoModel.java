/*
 * Provides GeckoLib with the lango animation, geometry and texture for LangoItem. Each is built as
 * a new ResourceLocation in the kamenridergavv namespace on every call.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.LangoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LangoModel extends AnimatedGeoModel<LangoItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(LangoItem object) {
        return new ResourceLocation("kamenridergavv", "animations/lango.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(LangoItem object) {
        return new ResourceLocation("kamenridergavv", "geo/lango.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(LangoItem object) {
        // The texture has to follow the UV layout declared in lango.geo.json.
        return new ResourceLocation("kamenridergavv", "textures/items/lango.png");
    }

}
