/*
 * Supplies GeckoLib assets for BitterGavvToNpcItem, reusing the animation and texture files of
 * BitterGavvModel but loading its own bitter_gavv_npc_armor geometry, so that geometry must keep
 * bone names and UVs compatible with the shared files.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.BitterGavvToNpcItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BitterGavvToNpcModel extends AnimatedGeoModel<BitterGavvToNpcItem> {
    //アイテムアニメーション
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(BitterGavvToNpcItem object) {
        return new ResourceLocation("kamenridergavv", "animations/bitter_gavv.animation.json");
    }
    //アイテムモデル
    @java.lang.Override
    public ResourceLocation getModelLocation(BitterGavvToNpcItem object) {
        return new ResourceLocation("kamenridergavv", "geo/bitter_gavv_npc_armor.geo.json");
    }
    //アイテムテクスチャ
    @java.lang.Override
    public ResourceLocation getTextureLocation(BitterGavvToNpcItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/bitter_gavv_armor.png");
    }
}
