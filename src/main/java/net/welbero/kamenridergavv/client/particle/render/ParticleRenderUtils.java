package net.welbero.kamenridergavv.client.particle.render;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * GL helpers for the particle render types.
 */
@OnlyIn(Dist.CLIENT)
public class ParticleRenderUtils {
	/**
	 * Binds the given texture (the particle atlas) as shader texture 0.
	 */
	public static void GLSetTexture(ResourceLocation texture) {
		RenderSystem.m_157456_(0, texture);
	}
}
