/*
 * Maps the chocolate item to fixed chocolate animation, geometry and texture files in the
 * kamenridergavv namespace, ignoring the item passed to each method.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.ChocolateItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ChocolateItemModel extends AnimatedGeoModel<ChocolateItem> {

    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(ChocolateItem object) {
        return new ResourceLocation("kamenridergavv", "animations/chocolate.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(ChocolateItem object) {
        return new ResourceLocation("kamenridergavv", "geo/chocolate.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(ChocolateItem object) {
        // Resolves to assets/kamenridergavv/textures/items/chocolate.png in the resource pack.
        return new ResourceLocation("kamenridergavv", "textures/items/chocolate.png");
    }
}
