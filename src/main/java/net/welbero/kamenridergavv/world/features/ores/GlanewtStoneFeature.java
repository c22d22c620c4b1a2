/*
 * Builds and places an ore feature that puts the default state of GLANEWT_STONE into the world.
 * feature() creates the feature, pairs it with an OreConfiguration as a configured holder, then
 * wraps that in a placed holder with count, spread, height and biome steps. placedFeature() just
 * returns that holder, so feature() has to be called first. At generation time the override
 * rejects levels outside generate_dimensions, and OreFeature then swaps only the blocks the nested
 * rule test accepts. That rule test registers its type during common setup.
 */
package net.welbero.kamenridergavv.world.features.ores;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Random;
import java.util.Set;

import net.welbero.kamenridergavv.init.KamenridergavvModBlocks;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.OreFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTestType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class GlanewtStoneFeature extends OreFeature {
	/**
	 * Static holders filled only by feature(); before that they are null, and a repeat call
	 * overwrites them.
	 */
	public static GlanewtStoneFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new GlanewtStoneFeature();
		// The vein size is 8; the target is the nested rule test and the placed state is the
		// block's default state.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_(new ResourceLocation("kamenridergavv", "glanewt_stone").toString(), FEATURE,
				new OreConfiguration(GlanewtStoneFeatureRuleTest.INSTANCE, KamenridergavvModBlocks.GLANEWT_STONE.get().m_49966_(), 8));
		// Applied in order: 14 attempts per chunk, spread across the chunk square, a height from
		// the range built from 0 and 64, then a biome filter.
		PLACED_FEATURE = PlacementUtils.m_206509_(new ResourceLocation("kamenridergavv", "glanewt_stone").toString(),
				CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(14), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(64)), BiomeFilter.m_191561_()));
		return FEATURE;
	}

	/**
	 * Null until feature() has run.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Only Level.f_46428_ is listed, so every other level is rejected by the override below.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public GlanewtStoneFeature() {
		// Passes OreConfiguration's codec field to Feature's codec-taking constructor.
		super(OreConfiguration.f_67837_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	/**
	 * Ore target test; the MOD-bus subscription makes init run at common setup.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class GlanewtStoneFeatureRuleTest extends RuleTest {
		static final GlanewtStoneFeatureRuleTest INSTANCE = new GlanewtStoneFeatureRuleTest();
		/**
		 * A unit codec stores nothing and always decodes to INSTANCE.
		 */
		private static final Codec<GlanewtStoneFeatureRuleTest> CODEC = Codec.unit(() -> {
			return INSTANCE;
		});
		/**
		 * The type's single job is to supply the codec, here CODEC.
		 */
		private static final RuleTestType<GlanewtStoneFeatureRuleTest> CUSTOM_MATCH = () -> {
			return CODEC;
		};

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Registers CUSTOM_MATCH in Registry.f_122861_ as
			// "kamenridergavv:glanewt_stone_match".
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("kamenridergavv:glanewt_stone_match"), CUSTOM_MATCH);
		}

		public boolean m_7715_(BlockState blockstate, Random random) {
			// Matches only when the state's block is Blocks.f_50069_; neither the Random nor the
			// block's properties matter.
			return List.of(Blocks.f_50069_).contains(blockstate.m_60734_());
		}

		/**
		 * Gives back the type registered in init, so instances resolve to that id.
		 */
		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}

}
