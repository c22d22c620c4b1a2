/*
 * Registers the two ore features and adds their placed features to matching biomes as each biome
 * loads. Calling register both queues a deferred Feature entry and records a FeatureRegistration
 * with its generation step, biome set and placed-feature supplier. The Forge-bus handler then
 * walks those recorded registrations for each BiomeLoadingEvent, so the list must be complete
 * before any biome loads.
 */
package net.welbero.kamenridergavv.init;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.welbero.kamenridergavv.world.features.ores.GlanewtDeepslateFeature;
import net.welbero.kamenridergavv.world.features.ores.GlanewtStoneFeature;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The two Glanewt ore features. Building a feature (its feature() supplier) also builds its
 * configured and placed features, which BiomeLoadingEvent then adds to the underground ore step of
 * the biomes each feature lists (all biomes when the list is null).
 */
@Mod.EventBusSubscriber
public class KamenridergavvModFeatures {
	/**
	 * Feature suppliers wait here until REGISTRY is attached to the mod bus and the feature
	 * registry event fires.
	 */
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.FEATURES, "kamenridergavv");
	/**
	 * This must stay declared above GLANEWT_STONE. Static fields initialise in source order, and
	 * register() adds to this list, so moving it below would leave it null and throw during class
	 * initialisation.
	 */
	private static final List<FeatureRegistration> FEATURE_REGISTRATIONS = new ArrayList<>();
	/**
	 * Both Glanewt entries use UNDERGROUND_ORES as their generation step. Each pairs the feature
	 * supplier with the biome set and placed-feature supplier that GlanewtStoneFeature exposes.
	 */
	public static final RegistryObject<Feature<?>> GLANEWT_STONE = register("glanewt_stone", GlanewtStoneFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, GlanewtStoneFeature.GENERATE_BIOMES, GlanewtStoneFeature::placedFeature));
	public static final RegistryObject<Feature<?>> GLANEWT_DEEPSLATE = register("glanewt_deepslate", GlanewtDeepslateFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, GlanewtDeepslateFeature.GENERATE_BIOMES, GlanewtDeepslateFeature::placedFeature));

	/**
	 * The registration is recorded before the deferred entry is returned, so the biome handler
	 * sees every feature declared through this method, in declaration order.
	 */
	private static RegistryObject<Feature<?>> register(String registryname, Supplier<Feature<?>> feature, FeatureRegistration featureRegistration) {
		FEATURE_REGISTRATIONS.add(featureRegistration);
		return REGISTRY.register(registryname, feature);
	}

	@SubscribeEvent
	public static void addFeaturesToBiomes(BiomeLoadingEvent event) {
		for (FeatureRegistration registration : FEATURE_REGISTRATIONS) {
			if (registration.biomes() == null || registration.biomes().contains(event.getName()))
				event.getGeneration().getFeatures(registration.stage()).add(registration.placedFeature().get());
		}
	}

	/**
	 * Holds where and in which biomes a feature is placed. A null biome set stands for all biomes,
	 * and the placed feature is looked up only through its supplier, at biome load.
	 */
	private static record FeatureRegistration(GenerationStep.Decoration stage, Set<ResourceLocation> biomes, Supplier<Holder<PlacedFeature>> placedFeature) {
	}
}
