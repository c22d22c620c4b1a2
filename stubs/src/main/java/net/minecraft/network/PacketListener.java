// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.network;

public interface PacketListener {
	default Connection m_6198_() {
		return null;
	}
}
