// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.server.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	protected final ServerPlayer f_9245_;
	private GameType gameModeForPlayer = GameType.SURVIVAL;
	@Nullable
	private GameType previousGameModeForPlayer;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.f_9245_ = player;
	}

	public GameType m_9290_() {
		return gameModeForPlayer;
	}

	@Nullable
	public GameType m_9293_() {
		return previousGameModeForPlayer;
	}

	/** Sets the game mode and the abilities that go with it; false if it was that mode already. */
	public boolean m_143473_(GameType type) {
		if (type == this.gameModeForPlayer)
			return false;
		this.previousGameModeForPlayer = this.gameModeForPlayer;
		this.gameModeForPlayer = type;
		// Abilities are only set here; Minecraft also sends them and the new game mode to clients.
		Abilities a = this.f_9245_.m_150110_();
		a.f_35937_ = type == GameType.CREATIVE;
		a.f_35936_ = type == GameType.CREATIVE || type == GameType.SPECTATOR;
		a.f_35934_ = type == GameType.CREATIVE || type == GameType.SPECTATOR;
		a.f_35938_ = type != GameType.ADVENTURE && type != GameType.SPECTATOR;
		if (!a.f_35936_)
			a.f_35935_ = false;
		return true;
	}

	public boolean m_9295_() {
		return gameModeForPlayer == GameType.CREATIVE;
	}

	public boolean m_9294_() {
		return gameModeForPlayer == GameType.SURVIVAL || gameModeForPlayer == GameType.ADVENTURE;
	}
}
