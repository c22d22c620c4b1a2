// Stand-in for Minecraft 1.18.2 (host): no rendering.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
	public enum Mode {
		LINES, LINE_STRIP, DEBUG_LINES, DEBUG_LINE_STRIP, TRIANGLES, TRIANGLE_STRIP, TRIANGLE_FAN, QUADS
	}
}
