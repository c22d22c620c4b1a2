// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
	@Nullable
	BlockEntity m_7702_(BlockPos pos);

	BlockState m_8055_(BlockPos pos);

	default FluidState m_6425_(BlockPos pos) {
		return m_8055_(pos).m_60819_();
	}

	default int m_141937_() {
		return -64;
	}

	default int m_141928_() {
		return 384;
	}

	/** Ray cast through the blocks (every non-air block is a full cube; fluids count as the context says). */
	default BlockHitResult m_45547_(ClipContext context) {
		Vec3 from = context.m_45702_(), to = context.m_45693_();
		if (from.equals(to))
			return BlockHitResult.m_82426_(to, Direction.UP, new BlockPos(to));
		Vec3 d = to.m_82546_(from);
		int x = (int) Math.floor(from.f_82479_), y = (int) Math.floor(from.f_82480_), z = (int) Math.floor(from.f_82481_);
		int sx = (int) Math.signum(d.f_82479_), sy = (int) Math.signum(d.f_82480_), sz = (int) Math.signum(d.f_82481_);
		double tdx = sx == 0 ? Double.MAX_VALUE : Math.abs(1 / d.f_82479_), tdy = sy == 0 ? Double.MAX_VALUE : Math.abs(1 / d.f_82480_), tdz = sz == 0 ? Double.MAX_VALUE : Math.abs(1 / d.f_82481_);
		double tmx = sx == 0 ? Double.MAX_VALUE : tdx * (sx > 0 ? 1 - (from.f_82479_ - x) : from.f_82479_ - x);
		double tmy = sy == 0 ? Double.MAX_VALUE : tdy * (sy > 0 ? 1 - (from.f_82480_ - y) : from.f_82480_ - y);
		double tmz = sz == 0 ? Double.MAX_VALUE : tdz * (sz > 0 ? 1 - (from.f_82481_ - z) : from.f_82481_ - z);
		Direction face = Direction.UP;
		for (int steps = 0; steps < 4096; steps++) {
			BlockPos pos = new BlockPos(x, y, z);
			BlockState state = m_8055_(pos);
			// Any block that is neither air nor liquid counts as a full cube here; Minecraft
			// instead tests the block's collider, outline or visual shape, as the context asks.
			boolean hit = !state.m_60795_() && !state.m_60767_().m_76332_();
			if (!hit && context.fluidHit(m_6425_(pos)))
				hit = true;
			if (hit) {
				Vec3 at = new AABB(pos).m_82371_(from, to).orElse(from);
				return new BlockHitResult(at, face, pos, steps == 0);
			}
			if (tmx > 1 && tmy > 1 && tmz > 1)
				break;
			if (tmx < tmy && tmx < tmz) {
				x += sx;
				tmx += tdx;
				face = sx > 0 ? Direction.WEST : Direction.EAST;
			} else if (tmy < tmz) {
				y += sy;
				tmy += tdy;
				face = sy > 0 ? Direction.DOWN : Direction.UP;
			} else {
				z += sz;
				tmz += tdz;
				face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
			}
		}
		// The miss side is fixed here, unlike Minecraft, which uses the side nearest the ray's
		// direction.
		Direction miss = Direction.m_122364_(0);
		return BlockHitResult.m_82426_(to, miss, new BlockPos(to));
	}
}
