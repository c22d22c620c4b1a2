// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
	T m_7020_(T value);
}
