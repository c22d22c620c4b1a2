// Stand-in for Minecraft 1.18.2 (host): a screen element with bounds; nothing is drawn.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent implements Widget, GuiEventListener {
	public int f_93620_;
	public int f_93621_;
	protected int f_93618_;
	protected int f_93619_;
	public boolean f_93623_ = true;
	public boolean f_93624_ = true;
	private Component message;

	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.f_93620_ = x;
		this.f_93621_ = y;
		this.f_93618_ = width;
		this.f_93619_ = height;
		this.message = message;
	}

	/**
	 * Draws nothing and, unlike the game, never updates a hovered state.
	 */
	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
	}

	public void m_5716_(double mouseX, double mouseY) {
	}

	/**
	 * Plays no press sound, unlike the game, which plays one before running m_5716_.
	 */
	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (this.f_93623_ && this.f_93624_ && button == 0 && m_5953_(mouseX, mouseY)) {
			m_5716_(mouseX, mouseY);
			return true;
		}
		return false;
	}

	@Override
	public boolean m_5953_(double mouseX, double mouseY) {
		return this.f_93623_ && this.f_93624_ && mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
	}

	public Component m_6035_() {
		return message;
	}

	public void m_93666_(Component message) {
		this.message = message;
	}

	public int m_5711_() {
		return f_93618_;
	}

	public int getHeight() {
		return f_93619_;
	}
}
