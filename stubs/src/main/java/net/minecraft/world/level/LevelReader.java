// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
	boolean m_5776_();

	int m_6924_(net.minecraft.world.level.levelgen.Heightmap.Types type, int x, int z);

	default boolean m_46805_(BlockPos pos) {
		return pos.m_123342_() >= m_141937_() && pos.m_123342_() < m_141937_() + m_141928_();
	}

	default boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).m_60795_();
	}
}
