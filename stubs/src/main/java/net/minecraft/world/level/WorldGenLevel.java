// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
	default long m_7328_() {
		return 0L;
	}
}
