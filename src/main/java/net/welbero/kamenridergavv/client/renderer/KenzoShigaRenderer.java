/*
 * Renders the NPC with the vanilla player-shaped humanoid model and a fixed skin texture. It adds
 * an armor layer that uses the inner and outer player armor models, so equipped armor is drawn
 * over the body.
 */
package net.welbero.kamenridergavv.client.renderer;

import net.welbero.kamenridergavv.entity.KenzoShigaEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class KenzoShigaRenderer extends HumanoidMobRenderer<KenzoShigaEntity, HumanoidModel<KenzoShigaEntity>> {
	public KenzoShigaRenderer(EntityRendererProvider.Context context) {
		// Player-layer humanoid model with a shadow radius of half a block.
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);

		// The first model is used for the inner armor layer and the second for the outer one.
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_))));
	}

	@Override
	public ResourceLocation m_5478_(KenzoShigaEntity entity) {
		// Returns the same texture for every instance.
		return new ResourceLocation("kamenridergavv:textures/entities/kenzo_shiga.png");
	}
}
