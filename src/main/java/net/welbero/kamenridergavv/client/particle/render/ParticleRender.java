/*
 * Declares one shared particle render type. Its begin step sets blend, shader and texture state
 * and then opens a quad buffer. Its end step resets the offset, makes three state calls and then
 * draws through the tesselator. As an interface field, the instance is implicitly public, static
 * and final, so every particle returning it shares one object.
 */
package net.welbero.kamenridergavv.client.particle.render;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public interface ParticleRender {
    ParticleRenderType PARTICLE_SHEET_LIT_TRANSLUCENT = new ParticleRenderType() {
        @Override
        public void m_6505_(BufferBuilder bufferBuilder, TextureManager textureManager) {
            RenderSystem.m_69478_();
            RenderSystem.m_69464_();
            // Colour is blended by source alpha against one minus source alpha, while alpha is
            // written from the source unchanged.
            RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            RenderSystem.m_69458_(true);
            Minecraft.m_91087_().f_91063_.m_109154_().m_109896_();
            RenderSystem.m_157427_(GameRenderer::m_172829_);
            // Shader and texture are set before m_166779_ opens the buffer in QUADS mode with
            // DefaultVertexFormat.f_85813_, so vertices that particles write must follow that
            // format.
            ParticleRenderUtils.GLSetTexture(TextureAtlas.f_118260_);
            bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
        }

        @Override
        public void m_6294_(Tesselator tesselator) {
            // The builder offset is reset to zero, and the three RenderSystem calls run before
            // tesselator.m_85914_, so the draw happens with the state they leave.
            tesselator.m_85915_().m_166771_(0,0,0);
            RenderSystem.m_69493_();
            RenderSystem.m_69453_();
            RenderSystem.m_69481_();
            tesselator.m_85914_();
        }
    };

}
