/*
 * Draws an extra effect model on top of whatever entity the wrapped GeckoLib renderer is drawing.
 * Each frame, render looks up the geometry at MODEL through the parent renderer's model provider
 * and draws it with the LAYER texture. It reuses the entity, partial ticks, light and pose stack
 * of the main pass.
 */
package net.welbero.kamenridergavv.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

public class VramCherryEffectsLayer extends GeoLayerRenderer {
    /**
     * The texture is fixed, so every entity this layer is attached to gets the same effect skin
     * whatever its own texture is.
     */
    private static final ResourceLocation LAYER = new ResourceLocation("kamenridergavv", "textures/entities/vram_cherry_effects_s.png");
    private static final ResourceLocation MODEL = new ResourceLocation("kamenridergavv", "geo/vram_cherry_effects.geo.json");

    public VramCherryEffectsLayer(IGeoRenderer<?> entityRendererIn) {
        // The unchecked cast lets a renderer of any GeckoLib type be passed to the superclass,
        // which is typed on Entity.
        super((IGeoRenderer<Entity>) entityRendererIn);
    }

    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, Entity entityLivingBaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // The same RenderType is used both as the render type and to fetch the vertex consumer
        // below, so the geometry is drawn with LAYER and not with the entity's own texture.
        RenderType cameo = RenderType.m_110467_(LAYER);
        matrixStackIn.m_85836_();
        matrixStackIn.m_85841_(1, 1, 1);
        matrixStackIn.m_85837_(0, 0, 0);
        // The four trailing 1s are the red, green, blue and alpha multipliers, so the effect
        // texture is drawn untinted and fully opaque.
        this.getRenderer().render(getEntityModel().getModel(MODEL), entityLivingBaseIn, partialTicks, cameo, matrixStackIn, bufferIn, bufferIn.m_6299_(cameo),packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);
        matrixStackIn.m_85849_();
    }
}
