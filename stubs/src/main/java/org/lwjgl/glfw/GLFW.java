// Stand-in for LWJGL's GLFW (the game window's library): the host has no window, so only key codes and key names.
package org.lwjgl.glfw;

public class GLFW {
	public static final int GLFW_RELEASE = 0;
	public static final int GLFW_PRESS = 1;
	public static final int GLFW_KEY_SPACE = 32;
	public static final int GLFW_KEY_A = 65;
	public static final int GLFW_KEY_F = 70;
	public static final int GLFW_KEY_G = 71;
	public static final int GLFW_KEY_H = 72;
	public static final int GLFW_KEY_R = 82;
	public static final int GLFW_KEY_Z = 90;

	/** The stand-in keyboard's scancode of a key is its key code. */
	public static int glfwGetKeyScancode(int key) {
		return key;
	}

	/** The printable name of a letter key (lower case, as GLFW gives it); null for the others. */
	public static String glfwGetKeyName(int key, int scancode) {
		return key >= GLFW_KEY_A && key <= GLFW_KEY_Z ? String.valueOf((char) ('a' + key - GLFW_KEY_A)) : null;
	}
}
