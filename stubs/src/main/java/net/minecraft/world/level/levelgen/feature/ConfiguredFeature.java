// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level.levelgen.feature;

import java.util.Optional;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>> {
	private final F feature;
	private final FC config;

	public ConfiguredFeature(F feature, FC config) {
		this.feature = feature;
		this.config = config;
	}

	public F m_65381_() {
		return feature;
	}

	public FC m_65382_() {
		return config;
	}

	/**
	 * No chunk generator is taken or passed on, unlike vanilla.
	 */
	public boolean m_65385_(WorldGenLevel level, Random random, BlockPos origin) {
		return feature.m_142674_(new FeaturePlaceContext<>(Optional.of(this), level, random, origin, config));
	}
}
