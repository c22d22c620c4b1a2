// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.GameType;

/** The server's player: game mode, advancements, the connection (teleports go through it). */
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	public final MinecraftServer f_8924_;
	public final ServerPlayerGameMode f_8941_;
	public ServerGamePacketListenerImpl f_8906_;
	private final PlayerAdvancements advancements;
	private Runnable clientCloser;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, new BlockPos(0, 0, 0), 0.0F, profile);
		this.f_8924_ = server;
		this.f_8941_ = new ServerPlayerGameMode(this);
		this.advancements = new PlayerAdvancements(server.m_129889_(), this);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!this.m_146910_())
			this.advancements.standinCheckInventory();
	}

	public PlayerAdvancements m_8960_() {
		return advancements;
	}

	@Override
	public ServerLevel m_183503_() {
		return (ServerLevel) this.f_19853_;
	}

	@Override
	public boolean m_5833_() {
		return this.f_8941_ != null && this.f_8941_.m_9290_() == GameType.SPECTATOR;
	}

	@Override
	public boolean m_7500_() {
		return this.f_8941_ != null && this.f_8941_.m_9290_() == GameType.CREATIVE;
	}

	public boolean m_143403_(GameType type) {
		return this.f_8941_.m_143473_(type);
	}

	@Override
	public void m_6021_(double x, double y, double z) {
		if (this.f_8906_ != null)
			this.f_8906_.m_9774_(x, y, z, this.m_146908_(), this.m_146909_());
		else
			super.m_6021_(x, y, z);
	}

	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		// Changing level only sets the field and adds the player to the new level; Minecraft also
		// takes it out of the old level and sends respawn and state packets to the client.
		if (level != this.f_19853_) {
			this.f_19853_ = level;
			level.m_7967_(this);
		}
		if (this.f_8906_ != null)
			this.f_8906_.m_9774_(x, y, z, yRot, xRot);
		else
			this.m_7678_(x, y, z, yRot, xRot);
	}

	/** closeContainer: closes the menu here and on this player's client (the close packet). */
	@Override
	public void m_6915_() {
		this.m_9230_();
		if (clientCloser != null)
			clientCloser.run();
	}

	/** What the close packet does on this player's client (set by the host for its one player). */
	public void setCloseContainerHandler(Runnable handler) {
		this.clientCloser = handler;
	}

	public void m_9230_() {
		if (this.f_36096_ != this.f_36095_)
			this.f_36096_.m_6877_(this);
		this.f_36096_ = this.f_36095_;
	}

	public java.util.Collection<net.minecraft.resources.ResourceLocation> getDoneAdvancements() {
		return this.advancements.standinDone();
	}
}
