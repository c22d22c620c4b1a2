// Stand-in for Minecraft 1.18.2 (host): the client options the mod reads.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

public class Options {
	public final KeyMapping f_92089_ = new KeyMapping("key.jump", GLFW.GLFW_KEY_SPACE, "key.categories.movement");
	public boolean f_92045_;
	public double f_92033_ = 1.0D;
	public double f_92068_ = 70.0D;
}
