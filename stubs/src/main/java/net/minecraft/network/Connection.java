// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketFlow;

/** A connection end: open until disconnected; vanilla packets sent on it are recorded. */
public class Connection {
	private final PacketFlow receiving;
	private final boolean memory;
	private boolean connected = true;
	@Nullable
	private PacketListener packetListener;
	public final List<Packet<?>> sent = new ArrayList<>();

	public Connection(PacketFlow receiving) {
		this(receiving, false);
	}

	public Connection(PacketFlow receiving, boolean memory) {
		this.receiving = receiving;
		this.memory = memory;
	}

	public PacketFlow m_178313_() {
		return receiving;
	}

	public boolean m_129536_() {
		return connected;
	}

	public boolean m_129537_() {
		return memory;
	}

	public void m_129507_(net.minecraft.network.chat.Component reason) {
		// Only clears the flag; vanilla also closes the channel and keeps the reason.
		connected = false;
	}

	public void m_129505_(PacketListener listener) {
		this.packetListener = listener;
	}

	@Nullable
	public PacketListener m_129538_() {
		return packetListener;
	}

	public void m_129512_(Packet<?> packet) {
		// Drops packets once disconnected; vanilla queues packets sent while not connected.
		if (connected)
			sent.add(packet);
	}
}
