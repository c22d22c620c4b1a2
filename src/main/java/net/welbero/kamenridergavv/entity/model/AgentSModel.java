/*
 * Gives GeckoLib the resources for AgentSEntity, with its own agent_s geometry and a per-entity
 * texture. The animation file is the one AgentWModel also uses, so an edit to it changes both.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.AgentSEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AgentSModel extends AnimatedGeoModel<AgentSEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(AgentSEntity entity) {
        return new ResourceLocation("kamenridergavv", "animations/agent_w.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(AgentSEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/agent_s.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(AgentSEntity entity) {
        // The file name comes from the entity, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
