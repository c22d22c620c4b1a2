// Stand-in for Minecraft 1.18.2 (host): buffers that draw nothing.
package net.minecraft.client.renderer;

public class RenderBuffers {
	/**
	 * Both sources discard vertices, unlike Minecraft's batched ones.
	 */
	private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();
	private final MultiBufferSource.BufferSource crumblingBufferSource = new MultiBufferSource.BufferSource();

	public MultiBufferSource.BufferSource m_110104_() {
		return bufferSource;
	}

	public MultiBufferSource.BufferSource m_110108_() {
		return crumblingBufferSource;
	}
}
