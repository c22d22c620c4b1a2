// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.network.protocol;

public enum PacketFlow {
	SERVERBOUND, CLIENTBOUND
}
