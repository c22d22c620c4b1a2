// Stand-in for Minecraft 1.18.2 (host): the server level ticks its entities and scheduled block ticks; particles and sounds are recorded.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class ServerLevel extends Level implements WorldGenLevel {
	private final MinecraftServer server;
	private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
	private final List<Runnable> pending = new ArrayList<>();
	private final net.minecraft.world.level.storage.DimensionDataStorage dataStorage = new net.minecraft.world.level.storage.DimensionDataStorage();
	/** Particles sent by m_8767_ (newest last). */
	public final List<ParticleRecord> particles = new ArrayList<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
	}

	public record ParticleRecord(ParticleOptions particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
	}

	private record ScheduledTick(BlockPos pos, Object type, long time) {
	}

	@Override
	public MinecraftServer m_142572_() {
		return server;
	}

	public net.minecraft.world.level.storage.DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	public void m_8615_(long time) {
		this.dayTime = time;
	}

	@Override
	public List<ServerPlayer> m_6907_() {
		List<ServerPlayer> r = new ArrayList<>();
		for (Entity e : getEntityList())
			if (e instanceof ServerPlayer p && !p.m_146910_())
				r.add(p);
		return r;
	}

	public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> filter) {
		List<ServerPlayer> r = new ArrayList<>();
		for (ServerPlayer p : m_6907_())
			if (filter.test(p))
				r.add(p);
		return r;
	}

	@Nullable
	public Entity m_8791_(java.util.UUID uuid) {
		for (Entity e : getEntityList())
			if (e.m_142081_().equals(uuid))
				return e;
		return null;
	}

	/** Adds a player entering this level. */
	public void m_8834_(ServerPlayer player) {
		m_7967_(player);
	}

	/**
	 * Only records the particle and returns the count of all players in the level; Minecraft sends
	 * a packet to each player in range and returns how many got it.
	 */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		record(particles, new ParticleRecord(particle, x, y, z, count, xDist, yDist, zDist, speed));
		return m_6907_().size();
	}

	public void m_186460_(BlockPos pos, Block block, int delay) {
		scheduledTicks.add(new ScheduledTick(pos.m_7949_(), block, gameTime + delay));
	}

	public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
		scheduledTicks.add(new ScheduledTick(pos.m_7949_(), fluid, gameTime + delay));
	}

	/** Runs the work given to the level's server thread (here: the next tick of this level). */
	public void execute(Runnable work) {
		pending.add(work);
	}

	/**
	 * One game tick: time advances, due block/fluid ticks run, every entity ticks once (entities added while
	 * ticking are in the level at once and tick from the next tick), removed entities leave the list.
	 */
	public void m_8793_(BooleanSupplier hasTime) {
		if (server != null && server.m_129783_() == this)
			server.runQueuedTasks();
		gameTime++;
		if (m_46469_().m_46207_(net.minecraft.world.level.GameRules.f_46140_))
			dayTime++;
		// Due ticks run in the order they were scheduled, with block and fluid ticks mixed and no
		// priority, while Minecraft runs all due block ticks before fluid ticks.
		List<ScheduledTick> due = new ArrayList<>();
		for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext();) {
			ScheduledTick t = it.next();
			if (t.time() <= gameTime) {
				due.add(t);
				it.remove();
			}
		}
		for (ScheduledTick t : due) {
			BlockState state = m_8055_(t.pos());
			if (t.type() instanceof Block block) {
				if (state.m_60734_() == block)
					block.m_7458_(state, this, t.pos(), f_46441_);
			} else if (t.type() instanceof Fluid fluid) {
				FluidState fs = m_6425_(t.pos());
				if (fs.m_76152_() == fluid)
					fs.m_76163_(this, t.pos());
			}
		}
		tickRandomBlocks();
		RuntimeException failure = null;
		for (Entity e : new ArrayList<>(getEntityList())) {
			if (e.m_146910_() || e.m_20159_())
				continue;
			try {
				e.m_8119_();
				tickPassengers(e);
				// Runs after each entity's tick, not from the entity's own movement as in
				// Minecraft.
				if (!e.m_146910_())
					checkInsideBlocks(e);
			} catch (RuntimeException ex) {
				// the other entities still tick; the first failure is reported after the tick
				if (failure == null)
					failure = ex;
			}
		}
		runPending();
		entities.removeIf(Entity::m_146910_);
		if (failure != null)
			throw failure;
	}

	/** Random ticks: each randomly ticking block gets one with vanilla's odds (randomTickSpeed of 4096 per section). */
	private void tickRandomBlocks() {
		int speed = m_46469_().m_46215_(net.minecraft.world.level.GameRules.f_46143_);
		if (speed <= 0)
			return;
		for (BlockPos pos : new ArrayList<>(getRandomlyTicking())) {
			BlockState state = m_8055_(pos);
			if (state.m_60823_() && f_46441_.nextInt(4096) < speed)
				state.m_60735_(this, pos, f_46441_);
		}
	}

	/** What Entity.checkInsideBlocks does after a move: every block the entity's box is inside gets entityInside. */
	private void checkInsideBlocks(Entity e) {
		net.minecraft.world.phys.AABB box = e.m_142469_();
		int x0 = (int) Math.floor(box.f_82288_ + 0.001), y0 = (int) Math.floor(box.f_82289_ + 0.001), z0 = (int) Math.floor(box.f_82290_ + 0.001);
		int x1 = (int) Math.floor(box.f_82291_ - 0.001), y1 = (int) Math.floor(box.f_82292_ - 0.001), z1 = (int) Math.floor(box.f_82293_ - 0.001);
		if ((long) (x1 - x0 + 1) * (y1 - y0 + 1) * (z1 - z0 + 1) > 4096)
			return;
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++)
				for (int z = z0; z <= z1; z++) {
					BlockPos pos = new BlockPos(x, y, z);
					BlockState state = m_8055_(pos);
					if (!state.m_60795_()) {
						state.m_60682_(this, pos, e);
						if (e.m_146910_())
							return;
					}
				}
	}

	private void tickPassengers(Entity vehicle) {
		for (Entity p : new ArrayList<>(vehicle.m_20197_())) {
			if (p.m_146910_() || p.m_20202_() != vehicle)
				continue;
			p.m_6083_();
			tickPassengers(p);
		}
	}

	private void runPending() {
		while (!pending.isEmpty()) {
			List<Runnable> work = new ArrayList<>(pending);
			pending.clear();
			for (Runnable r : work)
				r.run();
		}
	}
}
