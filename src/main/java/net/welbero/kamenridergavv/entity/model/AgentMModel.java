/*
 * Gives GeckoLib the animation, geometry and texture locations for AgentMEntity. The animation and
 * geometry are the same for every instance, while the texture comes from the entity.
 */
package net.welbero.kamenridergavv.entity.model;

import net.welbero.kamenridergavv.entity.AgentMEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AgentMModel extends AnimatedGeoModel<AgentMEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(AgentMEntity entity) {
        return new ResourceLocation("kamenridergavv", "animations/agent_m.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(AgentMEntity entity) {
        return new ResourceLocation("kamenridergavv", "geo/agent_m.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(AgentMEntity entity) {
        // The entity's getTexture() value is used as the file name, so "red" gives
        // kamenridergavv:textures/entities/red.png.
        return new ResourceLocation("kamenridergavv", "textures/entities/" + entity.getTexture() + ".png");
    }
}
