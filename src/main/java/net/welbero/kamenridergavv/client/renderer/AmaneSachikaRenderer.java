/*
 * The model is baked from the layer registered under ModelAmaneAachika.LAYER_LOCATION, so that
 * layer must be registered before this renderer is built. The shadow radius is 0.5.
 */
package net.welbero.kamenridergavv.client.renderer;

import net.welbero.kamenridergavv.client.model.ModelAmaneAachika;
import net.welbero.kamenridergavv.entity.AmaneSachikaEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws Amane Sachika with her own model and texture.
 */
public class AmaneSachikaRenderer extends MobRenderer<AmaneSachikaEntity, ModelAmaneAachika<AmaneSachikaEntity>> {
	public AmaneSachikaRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelAmaneAachika(context.m_174023_(ModelAmaneAachika.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(AmaneSachikaEntity entity) {
		// Returns the same path for every instance, building a new ResourceLocation on each call.
		return new ResourceLocation("kamenridergavv:textures/entities/amane_sachika.png");
	}
}
