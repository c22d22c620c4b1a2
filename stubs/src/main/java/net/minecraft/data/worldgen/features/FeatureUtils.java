// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.data.worldgen.features;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class FeatureUtils {
	/** The configured features registered so far, by id. */
	public static final Map<String, Holder<? extends ConfiguredFeature<?, ?>>> REGISTERED = new LinkedHashMap<>();

	public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<ConfiguredFeature<FC, ?>> m_206488_(String id, F feature, FC config) {
		// Gives a direct holder, not a holder from Minecraft's built-in configured feature
		// registry.
		Holder<ConfiguredFeature<FC, ?>> holder = Holder.m_205709_(new ConfiguredFeature<>(feature, config));
		REGISTERED.put(id, holder);
		return holder;
	}
}
