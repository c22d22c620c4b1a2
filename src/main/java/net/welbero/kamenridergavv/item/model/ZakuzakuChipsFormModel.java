/*
 * Supplies GeckoLib with the animation, geometry and texture resources for ZakuzakuChipsFormItem,
 * all named zakuzaku_chips_form under the kamenridergavv namespace. Each getter returns a constant
 * path and ignores its argument, so every instance of the item shares these three files.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.ZakuzakuChipsFormItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ZakuzakuChipsFormModel extends AnimatedGeoModel<ZakuzakuChipsFormItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(ZakuzakuChipsFormItem animatable) {
        return new ResourceLocation("kamenridergavv", "animations/zakuzaku_chips_form.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(ZakuzakuChipsFormItem animatable) {
        return new ResourceLocation("kamenridergavv", "geo/zakuzaku_chips_form.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ZakuzakuChipsFormItem animatable) {
        return new ResourceLocation("kamenridergavv", "textures/items/zakuzaku_chips_form.png");
    }
}
