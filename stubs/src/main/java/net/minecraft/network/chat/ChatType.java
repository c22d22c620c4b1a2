// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.network.chat;

public enum ChatType {
	CHAT((byte) 0), SYSTEM((byte) 1), GAME_INFO((byte) 2);

	private final byte index;

	ChatType(byte index) {
		this.index = index;
	}

	public byte m_130583_() {
		return index;
	}
}
