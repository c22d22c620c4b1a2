// Stand-in for Minecraft 1.18.2 (host): no text drawing; widths are 6 per character.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Font {
	public final int f_92710_ = 9;

	public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
		return (int) x + m_92895_(text);
	}

	public int m_92889_(PoseStack poseStack, Component text, float x, float y, int color) {
		return (int) x + m_92895_(text.getString());
	}

	/**
	 * Draws nothing and gives the same end x as the plain draw, while the game's shadowed draw
	 * returns one more.
	 */
	public int m_92750_(PoseStack poseStack, String text, float x, float y, int color) {
		return m_92883_(poseStack, text, x, y, color);
	}

	public int m_92763_(PoseStack poseStack, Component text, float x, float y, int color) {
		return m_92889_(poseStack, text, x, y, color);
	}

	public int m_92895_(String text) {
		return text == null ? 0 : text.length() * 6;
	}

	public int m_92852_(Component text) {
		return m_92895_(text.getString());
	}
}
