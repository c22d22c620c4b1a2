/*
 * Picks one of two asset sets for HenshinBeltBitterGavvItem from its mode flag. When mode is true,
 * GeckoLib gets the enshin_belt_bitter_gavv animation and geometry with
 * bitter_gavv_driver_pic.png; otherwise it gets the enshin_belt_gavv_bitter files.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.HenshinBeltBitterGavvItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class HenshinBeltBitterGavvModel extends AnimatedGeoModel<HenshinBeltBitterGavvItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(HenshinBeltBitterGavvItem object) {
        // Each getter reads mode on its own, so the animation, geometry and texture form a matched
        // set only while mode keeps one value across the renderer's three calls.
        if (object.mode) {
            return new ResourceLocation("kamenridergavv", "animations/enshin_belt_bitter_gavv.animation.json");
        } else {
            return new ResourceLocation("kamenridergavv", "animations/enshin_belt_gavv_bitter.animation.json");
        }
    }

    @Override
    public ResourceLocation getModelLocation(HenshinBeltBitterGavvItem object) {
        if (object.mode) {
            return new ResourceLocation("kamenridergavv", "geo/enshin_belt_bitter_gavv.geo.json");
        } else {
            return new ResourceLocation("kamenridergavv", "geo/enshin_belt_gavv_bitter.geo.json");
        }
    }

    @Override
    public ResourceLocation getTextureLocation(HenshinBeltBitterGavvItem object) {
        if (object.mode) {
            return new ResourceLocation("kamenridergavv", "textures/items/bitter_gavv_driver_pic.png");
        } else {
            return new ResourceLocation("kamenridergavv", "textures/items/enshin_belt_gavv_bitter.png");
        }
    }

}
