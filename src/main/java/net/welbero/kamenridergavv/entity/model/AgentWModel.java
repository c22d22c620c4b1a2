/*
 * Gives GeckoLib the animation, geometry and texture locations for AgentWEntity. The fixed agent_w
 * animation is shared with AgentSModel, and the texture is picked per entity.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.AgentWEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AgentWModel extends AnimatedGeoModel<AgentWEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(AgentWEntity entity) {
        return new ResourceLocation("kamenridergavv", "animations/agent_w.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(AgentWEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/agent_w.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(AgentWEntity entity) {
        // The entity's getTexture() value becomes the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
