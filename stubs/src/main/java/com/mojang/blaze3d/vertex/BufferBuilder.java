// Stand-in for Minecraft 1.18.2 (host): no rendering; records whether a batch is open.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
	private boolean building;

	public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
		building = true;
	}

	public void m_85721_() {
		building = false;
	}

	public void m_166771_(float x, float y, float z) {
	}

	public boolean m_85732_() {
		return building;
	}
}
