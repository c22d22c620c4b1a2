// Stand-in for Minecraft 1.18.2 (host): a level with its entities in a list and its blocks in a map; sounds are recorded, not played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor, AutoCloseable {
	public static final ResourceKey<Registry<Level>> RESOURCE_KEY = ResourceKey.m_135788_(new ResourceLocation("dimension"));
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(RESOURCE_KEY, new ResourceLocation("overworld"));
	public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(RESOURCE_KEY, new ResourceLocation("the_nether"));
	public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(RESOURCE_KEY, new ResourceLocation("the_end"));
	private static final int RECORD_LIMIT = 2000;

	public final boolean f_46443_;
	public final Random f_46441_ = new Random();
	private final ResourceKey<Level> dimension;
	protected final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Set<BlockPos> randomlyTicking = new HashSet<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private GameRules gameRules = new GameRules();
	protected long gameTime;
	protected long dayTime;
	protected Difficulty difficulty = Difficulty.NORMAL;

	/** Sounds played in this level (newest last), as the host and tests read them. */
	public final List<SoundRecord> sounds = new ArrayList<>();
	/** Entity events (m_7605_) and level events (m_46796_) posted here. */
	public final List<String> events = new ArrayList<>();

	protected Level(boolean isClientSide) {
		this(f_46428_, isClientSide);
	}

	protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
		this.dimension = dimension;
		this.f_46443_ = isClientSide;
	}

	public record SoundRecord(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	/**
	 * Keeps only the newest 2000 entries, dropping the oldest; vanilla records none of this.
	 */
	protected static <T> void record(List<T> list, T value) {
		list.add(value);
		if (list.size() > RECORD_LIMIT)
			list.remove(0);
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public Random m_5822_() {
		return f_46441_;
	}

	public long m_46467_() {
		return gameTime;
	}

	public long m_46468_() {
		return dayTime;
	}

	@Override
	public long m_8044_() {
		return dayTime;
	}

	public void m_104752_(long time) {
		this.dayTime = time;
	}

	/**
	 * Judged from the time of day alone (of each 24000 ticks, 12300 to 23850 are night, so 30000
	 * gives 6000, day); vanilla uses sky darkening and answers false in fixed-time dimensions.
	 */
	public boolean m_46461_() {
		long t = dayTime % 24000L;
		return t < 12300L || t > 23850L;
	}

	public boolean m_46462_() {
		return !m_46461_();
	}

	/**
	 * Vanilla reads the rules from the level data; without a server this stub keeps a set per
	 * level.
	 */
	public GameRules m_46469_() {
		MinecraftServer server = m_142572_();
		return server != null ? server.m_129900_() : gameRules;
	}

	@Override
	public Difficulty m_46791_() {
		return difficulty;
	}

	@Override
	public DifficultyInstance m_6436_(BlockPos pos) {
		// Vanilla passes the chunk's inhabited time and the moon brightness; this stub fixes them
		// at 0 and 1.0.
		return new DifficultyInstance(m_46791_(), m_46468_(), 0L, 1.0F);
	}

	@Override
	@Nullable
	public MinecraftServer m_142572_() {
		return null;
	}

	public RecipeManager m_7465_() {
		MinecraftServer server = m_142572_();
		return server != null ? server.m_129894_() : RecipeManager.shared();
	}

	// ---- entities ----

	/** Every entity of this level (players included), in the order they were added. */
	public List<Entity> getEntityList() {
		return entities;
	}

	@Override
	public boolean m_7967_(Entity entity) {
		if (entity == null || entity.m_146910_())
			return false;
		if (!entities.contains(entity))
			entities.add(entity);
		return true;
	}

	@Nullable
	public Entity m_6815_(int id) {
		for (Entity e : getEntityList())
			if (e.m_142049_() == id)
				return e;
		return null;
	}

	@Override
	public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> r = new ArrayList<>();
		for (Entity e : new ArrayList<>(getEntityList()))
			if (e != except && !e.m_146910_() && e.m_142469_().m_82381_(box) && filter.test(e))
				r.add(e);
		return r;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> r = new ArrayList<>();
		for (Entity e : new ArrayList<>(getEntityList()))
			if (type.isInstance(e) && !e.m_146910_() && e.m_142469_().m_82381_(box) && filter.test(type.cast(e)))
				r.add(type.cast(e));
		return r;
	}

	@Override
	public List<? extends Player> m_6907_() {
		List<Player> r = new ArrayList<>();
		for (Entity e : getEntityList())
			if (e instanceof Player p && !p.m_146910_())
				r.add(p);
		return r;
	}

	public void m_7605_(Entity entity, byte event) {
		record(events, "entity " + entity.m_142049_() + " event " + event);
	}

	// ---- blocks ----

	@Override
	public BlockState m_8055_(BlockPos pos) {
		// Unset positions, even outside the build height, give plain air; vanilla gives void air
		// outside it.
		BlockState s = blocks.get(pos);
		return s != null ? s : Blocks.f_50016_.m_49966_();
	}

	/** Every placed (non-air) block, by position. */
	public Map<BlockPos, BlockState> getBlockMap() {
		return blocks;
	}

	/** The positions of the blocks placed by m_7731_ that tick randomly. */
	public Set<BlockPos> getRandomlyTicking() {
		return randomlyTicking;
	}

	/**
	 * Unlike vanilla, flags are ignored, neighbours and light are not updated, and the removal and
	 * placement hooks run only when the block changes, not on every state change.
	 */
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (!m_46805_(pos))
			return false;
		BlockPos key = pos.m_7949_();
		BlockState old = m_8055_(key);
		if (old == state || old.equals(state))
			return false;
		if (state.m_60795_())
			blocks.remove(key);
		else
			blocks.put(key, state);
		if (state.m_60823_())
			randomlyTicking.add(key);
		else
			randomlyTicking.remove(key);
		if (old.m_60734_() != state.m_60734_()) {
			old.m_60734_().m_6810_(old, this, key, state, false);
			blockEntities.remove(key);
			state.m_60734_().m_6807_(state, this, key, old, false);
		}
		return true;
	}

	@Override
	public boolean m_7471_(BlockPos pos, boolean moving) {
		return m_7731_(pos, m_6425_(pos).m_76188_(), 3);
	}

	/**
	 * dropBlock is ignored, so no drops appear, unlike vanilla.
	 */
	@Override
	public boolean m_46961_(BlockPos pos, boolean dropBlock) {
		BlockState state = m_8055_(pos);
		if (state.m_60795_())
			return false;
		m_46796_(2001, pos, Block.m_49956_(state));
		return m_7731_(pos, m_6425_(pos).m_76188_(), 3);
	}

	@Override
	@Nullable
	public BlockEntity m_7702_(BlockPos pos) {
		BlockEntity be = blockEntities.get(pos);
		if (be == null) {
			BlockState state = m_8055_(pos);
			be = state.m_60734_() instanceof EntityBlock eb ? eb.m_142194_(pos.m_7949_(), state) : null;
			if (be != null) {
				be.m_142339_(this);
				blockEntities.put(pos.m_7949_(), be);
			}
		}
		return be;
	}

	/**
	 * Stored whatever block stands at the position; vanilla declines a block entity whose block
	 * state has none.
	 */
	public void m_151523_(BlockEntity blockEntity) {
		blockEntity.m_142339_(this);
		blockEntities.put(blockEntity.m_58899_(), blockEntity);
	}

	/** The y above the highest block of the column that the heightmap type counts (the bottom of the world if none). */
	@Override
	public int m_6924_(net.minecraft.world.level.levelgen.Heightmap.Types type, int x, int z) {
		int top = m_141937_();
		for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
			BlockPos p = e.getKey();
			if (p.m_123341_() != x || p.m_123343_() != z || p.m_123342_() + 1 <= top)
				continue;
			BlockState s = e.getValue();
			boolean counts = switch (type) {
				case WORLD_SURFACE, WORLD_SURFACE_WG -> !s.m_60795_();
				case OCEAN_FLOOR, OCEAN_FLOOR_WG -> s.m_60767_().m_76334_();
				default -> s.m_60767_().m_76334_() || !s.m_60819_().m_76178_();
			};
			if (counts)
				top = p.m_123342_() + 1;
		}
		return top;
	}

	/** Tells clients a block changed; one process: nothing to send. */
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	/** Redstone power reaching the block: the stand-in has no redstone. */
	public int m_46755_(BlockPos pos) {
		return 0;
	}

	public boolean m_46753_(BlockPos pos) {
		return m_46755_(pos) > 0;
	}

	// ---- sounds, particles, events ----

	@Override
	public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(player, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
	}

	public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		if (sound != null)
			record(sounds, new SoundRecord(player, x, y, z, sound, source, volume, pitch));
	}

	public void m_6269_(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(player, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, source, volume, pitch);
	}

	/** Plays only on this (client) side; the stand-in records it like any sound. */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		if (sound != null)
			record(sounds, new SoundRecord(null, x, y, z, sound, source, volume, pitch));
	}

	@Override
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
	}

	@Override
	public void m_46796_(int type, BlockPos pos, int data) {
		record(events, "level event " + type + " at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " data " + data);
	}

	public Explosion m_46511_(@Nullable Entity source, double x, double y, double z, float radius, Explosion.BlockInteraction interaction) {
		return m_46518_(source, x, y, z, radius, false, interaction);
	}

	/**
	 * Vanilla with Forge first posts a cancellable explosion-start event; this stub always
	 * explodes.
	 */
	public Explosion m_46518_(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction interaction) {
		Explosion explosion = new Explosion(this, source, x, y, z, radius, fire, interaction);
		explosion.m_46061_();
		explosion.m_46075_(true);
		return explosion;
	}

	@Override
	public void close() {
	}
}
