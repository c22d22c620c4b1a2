/*
 * Gives GeckoLib the resources for drawing VramSkillControlEntity: fixed animation and geo paths
 * in the kamenridergavv namespace, and a texture path built from the entity's getTexture.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.VramSkillControlEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * The vram_skill_control geo and animation files back this model; the texture follows the entity.
 */
public class VramSkillControlModel extends AnimatedGeoModel<VramSkillControlEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(VramSkillControlEntity entity) {
        // Must contain the idle animation that the entity's predicate sets on every call.
        return new ResourceLocation("kamenridergavv", "animations/vram_skill_control.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(VramSkillControlEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/vram_skill_control.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(VramSkillControlEntity entity) {
        // With getTexture returning vram_skill_control, this gives
        // kamenridergavv:textures/entities/vram_skill_control.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
