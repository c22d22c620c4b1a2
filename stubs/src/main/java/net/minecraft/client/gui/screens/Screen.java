// Stand-in for Minecraft 1.18.2 (host): a screen keeps its widgets so the console can press them; nothing is drawn.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent implements Widget, GuiEventListener {
	protected final Component f_96539_;
	protected final List<GuiEventListener> children = new ArrayList<>();
	protected final List<Widget> renderables = new ArrayList<>();
	public Minecraft f_96541_;
	protected ItemRenderer f_96542_;
	public int f_96543_;
	public int f_96544_;
	protected Font f_96547_;

	protected Screen(Component title) {
		this.f_96539_ = title;
	}

	public Component m_96636_() {
		return f_96539_;
	}

	/** init(minecraft, width, height): clears the widgets and runs m_7856_(). */
	public final void m_6575_(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96542_ = minecraft.m_91291_();
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		this.children.clear();
		this.renderables.clear();
		this.m_7856_();
	}

	protected void m_7856_() {
	}

	public void m_96624_() {
	}

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		for (Widget w : renderables)
			w.m_6305_(poseStack, mouseX, mouseY, partialTick);
	}

	public void m_7333_(PoseStack poseStack) {
	}

	protected <T extends GuiEventListener & Widget> T m_142416_(T widget) {
		this.renderables.add(widget);
		this.children.add(widget);
		return widget;
	}

	protected <T extends GuiEventListener> T m_7787_(T listener) {
		this.children.add(listener);
		return listener;
	}

	protected void m_169411_(GuiEventListener listener) {
		this.children.remove(listener);
		this.renderables.remove(listener);
	}

	public List<? extends GuiEventListener> m_6702_() {
		return children;
	}

	/** The buttons added by m_142416_, in order (the console's `click N` presses number N). */
	public List<AbstractButton> buttons() {
		List<AbstractButton> list = new ArrayList<>();
		for (GuiEventListener l : children)
			if (l instanceof AbstractButton b)
				list.add(b);
		return list;
	}

	/** Presses button n (0-based) of buttons(); false when there is none. */
	public boolean pressButton(int n) {
		List<AbstractButton> list = buttons();
		if (n < 0 || n >= list.size())
			return false;
		list.get(n).m_5691_();
		return true;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		for (GuiEventListener l : new ArrayList<>(children))
			if (l.m_6375_(mouseX, mouseY, button))
				return true;
		return false;
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (keyCode == 256 && this.m_6913_()) {
			this.m_7379_();
			return true;
		}
		return false;
	}

	public boolean m_6913_() {
		return true;
	}

	/** onClose: leaves the screen. */
	public void m_7379_() {
		this.f_96541_.m_91152_(null);
	}

	/** removed: called when another screen (or none) replaces this one. */
	public void m_7861_() {
	}

	public boolean m_7043_() {
		return true;
	}
}
