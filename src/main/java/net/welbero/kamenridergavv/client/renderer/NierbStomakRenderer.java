/*
 * Renders NierbStomakEntity with the vanilla humanoid renderer. The constructor bakes a body model
 * and inner and outer armor models from the context, and m_5478_ gives a fixed skin path.
 */
package net.welbero.kamenridergavv.client.renderer;

import net.welbero.kamenridergavv.entity.NierbStomakEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

/**
 * Humanoid renderer with a fixed skin and a standard armor layer.
 */
public class NierbStomakRenderer extends HumanoidMobRenderer<NierbStomakEntity, HumanoidModel<NierbStomakEntity>> {
	public NierbStomakRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// This follows super because the armor layer needs this renderer as its parent. The model
		// for the inner layer is passed before the one for the outer layer.
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_))));
	}

	@Override
	public ResourceLocation m_5478_(NierbStomakEntity entity) {
		// The same path as NierbStomakNpcRenderer is used, and it is rebuilt on each call without
		// regard to the entity.
		return new ResourceLocation("kamenridergavv:textures/entities/nierb_stomak.png");
	}
}
