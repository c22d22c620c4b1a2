/*
 * Draws the EGGgummyDo item with the poppin_gummy animation and geometry but its own egg_gummy
 * texture; all three locations are fixed and ignore the item argument.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.EGGgummyDoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class EGGgummyDoItemModel extends AnimatedGeoModel<EGGgummyDoItem> {

    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(EGGgummyDoItem object) {
        return new ResourceLocation("kamenridergavv", "animations/poppin_gummy.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(EGGgummyDoItem object) {
        return new ResourceLocation("kamenridergavv", "geo/poppin_gummy.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(EGGgummyDoItem object) {
        // Only the texture belongs to this item alone, so the egg_gummy image must fit the UV
        // layout of the poppin_gummy geometry.
        return new ResourceLocation("kamenridergavv", "textures/items/egg_gummy.png");
    }
}
