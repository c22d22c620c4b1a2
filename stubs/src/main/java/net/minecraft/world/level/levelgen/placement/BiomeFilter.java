// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;

/** The stand-in level is one biome throughout: every position passes. */
public class BiomeFilter extends PlacementModifier {
	private static final BiomeFilter INSTANCE = new BiomeFilter();

	public static BiomeFilter m_191561_() {
		return INSTANCE;
	}

	@Override
	public Stream<BlockPos> m_191590_(Random random, BlockPos pos) {
		return Stream.of(pos);
	}
}
