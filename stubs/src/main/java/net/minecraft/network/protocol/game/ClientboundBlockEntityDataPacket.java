// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
	private final BlockPos pos;
	private final CompoundTag tag;

	private ClientboundBlockEntityDataPacket(BlockPos pos, CompoundTag tag) {
		this.pos = pos;
		this.tag = tag;
	}

	public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity blockEntity) {
		return new ClientboundBlockEntityDataPacket(blockEntity.m_58899_(), blockEntity.m_5995_());
	}

	public BlockPos m_131708_() {
		return pos;
	}

	public CompoundTag m_131711_() {
		return tag;
	}

	@Override
	public void m_5779_(FriendlyByteBuf buf) {
		// Vanilla also writes the block entity type id.
		buf.m_130064_(pos);
		buf.m_130079_(tag);
	}

	/**
	 * Empty; vanilla dispatches to the listener.
	 */
	@Override
	public void m_5797_(ClientGamePacketListener handler) {
	}
}
