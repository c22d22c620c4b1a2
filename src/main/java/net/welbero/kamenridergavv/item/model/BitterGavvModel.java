/*
 * Gives GeckoLib the bitter gavv item's animation, geometry and texture; BitterGavvToNpcModel
 * returns the same animation and texture files, so editing them changes both items.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.BitterGavvItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BitterGavvModel extends AnimatedGeoModel<BitterGavvItem> {
    //アイテムアニメーション
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(BitterGavvItem object) {
        return new ResourceLocation("kamenridergavv", "animations/bitter_gavv.animation.json");
    }
    //アイテムモデル
    @java.lang.Override
    public ResourceLocation getModelLocation(BitterGavvItem object) {
        return new ResourceLocation("kamenridergavv", "geo/bitter_gavv.geo.json");
    }
    //アイテムテクスチャ
    @java.lang.Override
    public ResourceLocation getTextureLocation(BitterGavvItem object) {
        // The texture name ends in _armor while the geometry is bitter_gavv.geo.json, and the
        // image has to fit that geometry's UV layout.
        return new ResourceLocation("kamenridergavv", "textures/items/bitter_gavv_armor.png");
    }
}
