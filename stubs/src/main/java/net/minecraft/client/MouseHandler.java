// Stand-in for Minecraft 1.18.2 (host): mouse buttons and wheel; nothing is drawn.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public class MouseHandler {
	private final Minecraft f_91503_;
	private double f_91518_;
	private double xpos;
	private double ypos;
	private int lastScrollSteps;

	public MouseHandler(Minecraft minecraft) {
		this.f_91503_ = minecraft;
	}

	/** onPress(window, button, action, modifiers). */
	public void m_91530_(long window, int button, int action, int modifiers) {
		if (this.f_91503_.f_91080_ != null && action == 1)
			this.f_91503_.f_91080_.m_6375_(xpos, ypos, button);
	}

	/** onScroll(window, xOffset, yOffset): the first read of the player field is a mixin anchor. */
	public void m_91526_(long window, double xOffset, double yOffset) {
		double delta = (this.f_91503_.f_91066_.f_92045_ ? Math.signum(yOffset) : yOffset) * this.f_91503_.f_91066_.f_92033_;
		if (this.f_91503_.f_91080_ == null) {
			LocalPlayer player = this.f_91503_.f_91074_;
			if (player != null) {
				this.f_91518_ += delta;
				int steps = (int) this.f_91518_;
				this.f_91518_ -= steps;
				this.lastScrollSteps = steps;
			}
		}
	}

	/** onMove(window, x, y). */
	public void m_91561_(long window, double x, double y) {
		this.xpos = x;
		this.ypos = y;
	}

	public double m_91589_() {
		return xpos;
	}

	public double m_91594_() {
		return ypos;
	}
}
