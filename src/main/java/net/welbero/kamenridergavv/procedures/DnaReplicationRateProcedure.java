package net.welbero.kamenridergavv.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * Label of the DNA replication machine screen. The machine runs on redstone: the rate is the
 * strongest redstone signal reaching the machine at x, y, z, as a share of the full 15.
 */
public class DnaReplicationRateProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z) {
		int signal = world instanceof Level _level ? _level.m_46755_(new BlockPos(x, y, z)) : 0;
		return "DNA replication rate: " + (signal * 100 / 15) + "%";
	}
}
