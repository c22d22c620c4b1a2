/*
 * Renders the entity with the player-shaped humanoid model and the vanilla armor layer. It
 * switches to a blank texture while the entity reports boost mode.
 */
package net.welbero.kamenridergavv.client.renderer;

import net.welbero.kamenridergavv.entity.LangoStomachEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class LangoStomachRenderer extends HumanoidMobRenderer<LangoStomachEntity, HumanoidModel<LangoStomachEntity>> {
	public LangoStomachRenderer(EntityRendererProvider.Context context) {
		// Player-layer humanoid model with a half-block shadow.
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);

		// Armor layer built from the inner and outer player armor models, so worn armor is still
		// drawn when the skin is blank.
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_))));
	}

	@Override
	public ResourceLocation m_5478_(LangoStomachEntity entity) {
		// Boost swaps the normal skin for the blank one; armor from the layer above is still
		// drawn.
		if (entity.isBoost())
			return new ResourceLocation("kamenridergavv:textures/entities/blank.png");
		return new ResourceLocation("kamenridergavv:textures/entities/lango_stomach.png");
	}
}
