// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerGamePacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl implements ServerGamePacketListener {
	public final Connection f_9742_;
	public ServerPlayer f_9743_;
	private final MinecraftServer server;

	public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) {
		this.server = server;
		this.f_9742_ = connection;
		this.f_9743_ = player;
		connection.m_129505_(this);
	}

	@Override
	public Connection m_6198_() {
		return f_9742_;
	}

	/**
	 * Moves the player but sends no position packet to the client, unlike Minecraft.
	 */
	public void m_9774_(double x, double y, double z, float yRot, float xRot) {
		f_9743_.m_7678_(x, y, z, yRot, xRot);
	}

	public void m_141995_(Packet<?> packet) {
		f_9742_.m_129512_(packet);
	}

	public ServerPlayer m_142253_() {
		return f_9743_;
	}
}
