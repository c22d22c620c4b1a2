// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public class HeightRangePlacement extends PlacementModifier {
	private final VerticalAnchor min;
	private final VerticalAnchor max;

	private HeightRangePlacement(VerticalAnchor min, VerticalAnchor max) {
		this.min = min;
		this.max = max;
	}

	public static HeightRangePlacement m_191692_(VerticalAnchor min, VerticalAnchor max) {
		return new HeightRangePlacement(min, max);
	}

	@Override
	public Stream<BlockPos> m_191590_(Random random, BlockPos pos) {
		int lo = min.value(), hi = max.value();
		return Stream.of(new BlockPos(pos.m_123341_(), lo + random.nextInt(Math.max(1, hi - lo + 1)), pos.m_123343_()));
	}
}
