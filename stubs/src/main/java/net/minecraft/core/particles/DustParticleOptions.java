// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.core.particles;

import com.mojang.math.Vector3f;

public class DustParticleOptions implements ParticleOptions {
	protected final Vector3f color;
	protected final float scale;

	public DustParticleOptions(Vector3f color, float scale) {
		this.color = color;
		this.scale = Math.max(0.01F, Math.min(4.0F, scale));
	}

	public Vector3f m_175812_() {
		return color;
	}

	public float m_175813_() {
		return scale;
	}

	@Override
	public ParticleType<DustParticleOptions> m_6012_() {
		return ParticleTypes.f_123811_;
	}
}
