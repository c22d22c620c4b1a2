// Stand-in for Minecraft 1.18.2 (host): key presses from the console reach key mappings, the open screen and Forge's KeyInputEvent.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.ForgeHooksClient;

public class KeyboardHandler {
	private final Minecraft f_90867_;
	private boolean sendRepeatsToGui;

	public KeyboardHandler(Minecraft minecraft) {
		this.f_90867_ = minecraft;
	}

	/** keyPress(window, key, scancode, action, modifiers); action 1 press, 0 release, 2 repeat. */
	public void m_90893_(long window, int key, int scancode, int action, int modifiers) {
		InputConstants.Key k = InputConstants.m_84827_(key, scancode);
		if (this.f_90867_.f_91080_ != null) {
			if (action != GLFW.GLFW_RELEASE)
				this.f_90867_.f_91080_.m_7933_(key, scancode, modifiers);
			if (action == GLFW.GLFW_RELEASE)
				KeyMapping.m_90837_(k, false);
		} else if (action == GLFW.GLFW_RELEASE) {
			KeyMapping.m_90837_(k, false);
		} else {
			KeyMapping.m_90837_(k, true);
			KeyMapping.m_90835_(k);
		}
		ForgeHooksClient.fireKeyInput(key, scancode, action, modifiers);
	}

	public void m_90926_(boolean repeats) {
		this.sendRepeatsToGui = repeats;
	}

	public boolean sendsRepeatsToGui() {
		return sendRepeatsToGui;
	}
}
