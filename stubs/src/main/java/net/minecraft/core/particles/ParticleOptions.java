// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.core.particles;

import net.minecraft.network.FriendlyByteBuf;

public interface ParticleOptions {
	ParticleType<?> m_6012_();

	/**
	 * Both defaults here leave out the options' own data, such as dust colour and scale, which
	 * Minecraft writes.
	 */
	default void m_7711_(FriendlyByteBuf buf) {
	}

	default String m_5942_() {
		return String.valueOf(net.minecraft.core.Registry.f_122829_.m_7981_(m_6012_()));
	}
}
