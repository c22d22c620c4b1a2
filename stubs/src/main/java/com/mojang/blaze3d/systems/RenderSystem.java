// Stand-in for Minecraft 1.18.2 (host): no OpenGL; state calls do nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike Minecraft's, these methods neither assert nor queue onto the render thread, so any thread
 * may call them.
 */
public final class RenderSystem {
	private RenderSystem() {
	}

	public static void m_69416_(GlStateManager.SourceFactor a, GlStateManager.DestFactor b, GlStateManager.SourceFactor c, GlStateManager.DestFactor d) {
	}

	public static void m_69453_() {
	}

	public static void m_69458_(boolean mask) {
	}

	public static void m_69461_() {
	}

	public static void m_69464_() {
	}

	public static void m_69465_() {
	}

	public static void m_69478_() {
	}

	public static void m_69481_() {
	}

	public static void m_69482_() {
	}

	public static void m_69493_() {
	}

	public static void m_157427_(Supplier<ShaderInstance> shader) {
	}

	public static void m_157429_(float r, float g, float b, float a) {
	}

	public static void m_157456_(int unit, ResourceLocation texture) {
	}

	public static void m_157453_(int unit, int texture) {
	}
}
