// Stand-in for the server's world generation and natural spawner (host side): the level's one biome, its ground, features and spawns.
package standin.host;

import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.common.world.MobSpawnSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** The level is one biome (plains): what the BiomeLoadingEvent handlers add to it, the ground it generates, and its natural spawns. */
class Nature {
	/** The generated ground: x and z from -GROUND to GROUND - 1 (whole chunks), from the bottom of the world up to the grass floor. */
	static final int GROUND = 16;
	/** Natural spawning tries every SPAWN_INTERVAL ticks, SPAWN_MIN (vanilla's closest) to SPAWN_MAX blocks from the player (within what status shows). */
	static final int SPAWN_INTERVAL = 20, SPAWN_MIN = 24, SPAWN_MAX = 31;

	final BiomeGenerationSettingsBuilder generation = new BiomeGenerationSettingsBuilder();
	final MobSpawnSettingsBuilder spawns = new MobSpawnSettingsBuilder();

	void load() {
		MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(new ResourceLocation("minecraft", "plains"), generation, spawns));
	}

	/** Stone down to y 0 and deepslate below it under the floor at `floorY`; then, as chunk generation does, each chunk's features, step by step. */
	void generate(ServerLevel level, int floorY) {
		Map<BlockPos, BlockState> blocks = level.getBlockMap();
		BlockState stone = Blocks.f_50069_.m_49966_(), deepslate = Blocks.f_152550_.m_49966_();
		for (int x = -GROUND; x < GROUND; x++)
			for (int z = -GROUND; z < GROUND; z++)
				for (int y = level.m_141937_(); y < floorY; y++)
					blocks.put(new BlockPos(x, y, z), y < 0 ? deepslate : stone);
		for (int cx = -GROUND; cx < GROUND; cx += 16)
			for (int cz = -GROUND; cz < GROUND; cz += 16)
				for (GenerationStep.Decoration step : GenerationStep.Decoration.values())
					for (Holder<PlacedFeature> feature : generation.getFeatures(step))
						feature.m_203334_().m_191782_(level, level.f_46441_, new BlockPos(cx, level.m_141937_(), cz));
	}

	/**
	 * Vanilla's natural spawner in plain form: for each category under its cap, one entry of the biome's spawns (by weight) is
	 * tried at a ground position near the player, where its placement type and SpawnPlacements rule allow; a group of it spawns.
	 */
	void spawn(ServerLevel level, Player player) {
		Random random = level.f_46441_;
		for (MobCategory category : MobCategory.values()) {
			List<MobSpawnSettings.SpawnerData> entries = spawns.getSpawner(category);
			int total = entries.stream().mapToInt(e -> e.weight).sum();
			if (total <= 0 || level.getEntityList().stream().filter(e -> !e.m_146910_() && e.m_6095_().m_20674_() == category).count() >= category.m_21608_())
				continue;
			MobSpawnSettings.SpawnerData data = null;
			for (int pick = random.nextInt(total), i = 0; data == null; pick -= entries.get(i++).weight)
				if (pick < entries.get(i).weight)
					data = entries.get(i);
			double angle = random.nextDouble() * Math.PI * 2, distance = SPAWN_MIN + random.nextDouble() * (SPAWN_MAX - SPAWN_MIN);
			int x = (int) Math.floor(player.m_20185_() + Math.cos(angle) * distance), z = (int) Math.floor(player.m_20189_() + Math.sin(angle) * distance);
			BlockPos pos = new BlockPos(x, level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z), z);
			EntityType<?> type = data.f_48404_;
			if (SpawnPlacements.m_21752_(type) == SpawnPlacements.Type.ON_GROUND && level.m_8055_(pos.m_7495_()).m_60795_()
					|| !SpawnPlacements.m_21759_(type, level, MobSpawnType.NATURAL, pos, random))
				continue;
			for (int n = data.f_48405_ + random.nextInt(1 + data.f_48406_ - data.f_48405_); n > 0; n--)
				type.m_20592_(level, null, null, null, pos, MobSpawnType.NATURAL, false, false);
		}
	}

	/** find ID: how many of that block stand in the generated area (ground and floor), and their lowest and highest y. */
	static void find(Host h, String id) {
		if (id.isEmpty())
			throw new IllegalArgumentException("usage: find ID (a block id, e.g. kamenridergavv:glanewt_stone)");
		ResourceLocation key = new ResourceLocation(id);
		Block block = ForgeRegistries.BLOCKS.getValue(key);
		if (block == null)
			throw new IllegalArgumentException("unknown block '" + id + "'");
		int count = 0, low = Integer.MAX_VALUE, high = Integer.MIN_VALUE;
		for (Map.Entry<BlockPos, BlockState> e : h.level.getBlockMap().entrySet()) {
			BlockPos p = e.getKey();
			if (e.getValue().m_60734_() == block && p.m_123341_() >= -GROUND && p.m_123341_() < GROUND && p.m_123343_() >= -GROUND && p.m_123343_() < GROUND) {
				count++;
				low = Math.min(low, p.m_123342_());
				high = Math.max(high, p.m_123342_());
			}
		}
		h.println("find " + key + ": " + count + (count > 0 ? " at y " + low + " to " + high : "") + " in the generated area (x and z " + -GROUND + " to " + (GROUND - 1) + ")");
	}
}
