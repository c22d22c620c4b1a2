/*
 * Turns the block at x, y, z into ice-ice-cream at 8 LAYERS when all six face neighbours are
 * Blocks.f_50126_; otherwise nothing changes.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.block.IceIceCreamBlock;
import net.welbero.kamenridergavv.init.KamenridergavvModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class IceCreamsUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// All six must match: if only the block below differs, the && chain fails and nothing
		// changes. The block at x, y, z itself is never tested.
		if ((world.m_8055_(new BlockPos(x, y + 1, z))).m_60734_() == Blocks.f_50126_ && (world.m_8055_(new BlockPos(x, y - 1, z)))
				.m_60734_() == Blocks.f_50126_
				&& (world.m_8055_(new BlockPos(x + 1, y, z))).m_60734_() == Blocks.f_50126_
						&& (world.m_8055_(new BlockPos(x - 1, y, z))).m_60734_() == Blocks.f_50126_
								&& (world.m_8055_(new BlockPos(x, y, z + 1))).m_60734_() == Blocks.f_50126_
										&& (world.m_8055_(new BlockPos(x, y, z - 1))).m_60734_() == Blocks.f_50126_) {
			{
				BlockPos _pos = new BlockPos(x, y, z);
				BlockState _bs2 = ((Block) KamenridergavvModBlocks.ICE_ICE_CREAM.get()).m_49966_();
				world.m_7731_(_pos, _bs2.m_61124_(IceIceCreamBlock.LAYERS, 8), 3);
			}
		}
	}
}
