// Stand-in for Minecraft 1.18.2 (host): the client's connection; keeps the tab list the host fills.
package net.minecraft.client.multiplayer;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.level.GameType;

public class ClientPacketListener {
	private final Map<UUID, PlayerInfo> playerInfoMap = new LinkedHashMap<>();

	public PlayerInfo m_104949_(UUID id) {
		return playerInfoMap.get(id);
	}

	public Collection<PlayerInfo> m_105142_() {
		return playerInfoMap.values();
	}

	/** Adds or updates a player's entry (host side, after each tick). */
	public PlayerInfo putPlayerInfo(GameProfile profile, GameType gameMode) {
		PlayerInfo info = playerInfoMap.computeIfAbsent(profile.getId(), id -> new PlayerInfo(profile, gameMode));
		info.m_105317_(gameMode);
		return info;
	}

	public void removePlayerInfo(UUID id) {
		playerInfoMap.remove(id);
	}
}
