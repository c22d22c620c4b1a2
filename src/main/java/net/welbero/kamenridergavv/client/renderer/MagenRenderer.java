/*
 * Renders the entity with the player-shaped humanoid model and the vanilla armor layer. Its skin
 * is always the blank texture.
 */
package net.welbero.kamenridergavv.client.renderer;

import net.welbero.kamenridergavv.entity.MagenEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class MagenRenderer extends HumanoidMobRenderer<MagenEntity, HumanoidModel<MagenEntity>> {
	public MagenRenderer(EntityRendererProvider.Context context) {
		// Player-layer humanoid model with a shadow radius of 0.5.
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);

		// The armor layer uses the inner and outer player armor models, so equipped armor is drawn
		// even though the skin is blank.
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_))));
	}

	@Override
	public ResourceLocation m_5478_(MagenEntity entity) {
		// The entity is never consulted, so every instance gets the blank texture.
		return new ResourceLocation("kamenridergavv:textures/entities/blank.png");
	}
}
