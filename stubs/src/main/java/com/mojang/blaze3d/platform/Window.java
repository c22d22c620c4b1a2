// Stand-in for Minecraft 1.18.2 (host): a fixed-size window that is never shown.
package com.mojang.blaze3d.platform;

public final class Window {
	private int guiScaledWidth = 427;
	private int guiScaledHeight = 240;

	/** The native window handle (none: 0). */
	public long m_85439_() {
		return 0L;
	}

	public int m_85445_() {
		return guiScaledWidth;
	}

	public int m_85446_() {
		return guiScaledHeight;
	}

	public void setGuiScaledSize(int width, int height) {
		this.guiScaledWidth = width;
		this.guiScaledHeight = height;
	}
}
