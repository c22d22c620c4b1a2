// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/** A server player with no client (commands from the console, machines): its connection leads nowhere. */
public class FakePlayer extends ServerPlayer {
	public FakePlayer(ServerLevel level, GameProfile name) {
		super(level.m_142572_(), level, name);
		this.f_8906_ = new ServerGamePacketListenerImpl(level.m_142572_(), new Connection(PacketFlow.SERVERBOUND), this);
	}
}
