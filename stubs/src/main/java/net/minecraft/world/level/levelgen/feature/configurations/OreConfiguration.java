// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class OreConfiguration implements FeatureConfiguration {
	/**
	 * This codec is a lambda returning null; vanilla's reads and writes targets, size and discard
	 * chance.
	 */
	public static final Codec<OreConfiguration> f_67837_ = () -> null;
	public final List<OreConfiguration.TargetBlockState> f_161005_;
	public final int f_67839_;
	public final float f_161006_;

	public OreConfiguration(List<OreConfiguration.TargetBlockState> targets, int size, float discardChanceOnAirExposure) {
		this.f_161005_ = targets;
		this.f_67839_ = size;
		this.f_161006_ = discardChanceOnAirExposure;
	}

	public OreConfiguration(List<OreConfiguration.TargetBlockState> targets, int size) {
		this(targets, size, 0.0F);
	}

	public OreConfiguration(RuleTest target, BlockState state, int size) {
		this(List.of(new TargetBlockState(target, state)), size, 0.0F);
	}

	public static OreConfiguration.TargetBlockState m_161021_(RuleTest target, BlockState state) {
		return new TargetBlockState(target, state);
	}

	public static class TargetBlockState {
		public final RuleTest f_161032_;
		public final BlockState f_161033_;

		TargetBlockState(RuleTest target, BlockState state) {
			this.f_161032_ = target;
			this.f_161033_ = state;
		}
	}
}
