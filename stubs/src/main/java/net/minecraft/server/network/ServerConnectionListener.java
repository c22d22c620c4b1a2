// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;

public class ServerConnectionListener {
	private final MinecraftServer server;
	private final List<Connection> connections = new ArrayList<>();

	public ServerConnectionListener(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer m_9758_() {
		return server;
	}

	public List<Connection> m_184193_() {
		return connections;
	}

	/**
	 * Only removes connections failing the check; Minecraft also ticks each connection.
	 */
	public void m_9721_() {
		connections.removeIf(c -> !c.m_129536_());
	}
}
