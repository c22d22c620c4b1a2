// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.network.Connection;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	/** Messages broadcast to every player (newest last), as the console shows them. */
	public final List<Component> broadcasts = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer m_7873_() {
		return server;
	}

	/** A player joins: listed, put in its level and given its connection. */
	public void m_11261_(Connection connection, ServerPlayer player) {
		// Joining only lists the player, adds it to its level and keeps the connection; the game
		// also loads data and sends packets.
		if (!players.contains(player))
			players.add(player);
		if (player.f_19853_ instanceof ServerLevel level)
			level.m_8834_(player);
		if (!server.m_129919_().m_184193_().contains(connection))
			server.m_129919_().m_184193_().add(connection);
	}

	public void m_11286_(ServerPlayer player) {
		players.remove(player);
		player.m_146870_();
	}

	public List<ServerPlayer> m_11314_() {
		return players;
	}

	public int m_11309_() {
		return players.size();
	}

	@Nullable
	public ServerPlayer m_11259_(UUID uuid) {
		for (ServerPlayer p : players)
			if (p.m_142081_().equals(uuid))
				return p;
		return null;
	}

	@Nullable
	public ServerPlayer m_11255_(String name) {
		for (ServerPlayer p : players)
			if (p.m_36316_().getName().equalsIgnoreCase(name))
				return p;
		return null;
	}

	public void m_11264_(Component message, ChatType type, UUID sender) {
		// Unlike the game, the server console gets no copy of the message.
		broadcasts.add(message);
		if (broadcasts.size() > 1000)
			broadcasts.remove(0);
		for (ServerPlayer p : players)
			p.m_6352_(message, sender);
	}

	public void m_11268_(Packet<?> packet) {
		for (ServerPlayer p : players)
			if (p.f_8906_ != null)
				p.f_8906_.m_141995_(packet);
	}
}
