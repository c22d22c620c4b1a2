/*
 * Supplies GeckoLib with the three asset locations for the agent gun item: its animation, geometry
 * and texture, each under the kamenridergavv namespace and fixed for every item instance.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.AgentGunItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AgentGunItemModel extends AnimatedGeoModel<AgentGunItem> {
    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(AgentGunItem animatable) {
        // The item argument is ignored, so every instance shares one animation, and a new location
        // object is built on each call.
        return new ResourceLocation("kamenridergavv", "animations/agent_gun.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(AgentGunItem object) {
        return new ResourceLocation("kamenridergavv", "geo/agent_gun.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(AgentGunItem object) {
        return new ResourceLocation("kamenridergavv", "textures/items/agentgun.png");
    }
}
