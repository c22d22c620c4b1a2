/*
 * Points GeckoLib at the bake bullet's animation, geometry and texture files in the kamenridergavv
 * namespace; all three paths are constant, so every item instance looks and animates the same.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.BakeBulletItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BakeBulletItemModel extends AnimatedGeoModel<BakeBulletItem> {
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(BakeBulletItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/bake_bullet.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(BakeBulletItem object) {
        // GeckoLib binds animations to bones by name, so this geometry must contain the bones that
        // the bake bullet animation refers to.
        return new ResourceLocation("kamenridergavv", "geo/bake_bullet.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(BakeBulletItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/bake_bullet.png");
    }
}
