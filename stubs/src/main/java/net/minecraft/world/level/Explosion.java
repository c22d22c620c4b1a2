// Stand-in for Minecraft 1.18.2 (host): damage and push to entities in range; blocks in the radius are cleared unless NONE.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
	private final Level level;
	@Nullable
	private final Entity source;
	private final double x;
	private final double y;
	private final double z;
	private final float radius;
	private final boolean fire;
	private final Explosion.BlockInteraction blockInteraction;
	private final DamageSource damageSource;
	private final List<BlockPos> toBlow = new ArrayList<>();
	private final Map<Player, Vec3> hitPlayers = new HashMap<>();

	public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction interaction) {
		this.level = level;
		this.source = source;
		this.x = x;
		this.y = y;
		this.z = z;
		this.radius = radius;
		this.fire = fire;
		this.blockInteraction = interaction;
		this.damageSource = DamageSource.m_19358_(this);
	}

	public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius) {
		this(level, source, x, y, z, radius, false, Explosion.BlockInteraction.DESTROY);
	}

	/** Collects the blocks to blow and hurts/pushes the entities within twice the radius. */
	public void m_46061_() {
		// Every block in the sphere under the 1200 resistance cut is taken, unlike Minecraft,
		// which casts rays that lose strength against each block's resistance.
		if (blockInteraction != BlockInteraction.NONE) {
			int r = (int) Math.ceil(radius);
			for (int dx = -r; dx <= r; dx++)
				for (int dy = -r; dy <= r; dy++)
					for (int dz = -r; dz <= r; dz++) {
						if (dx * dx + dy * dy + dz * dz > radius * radius)
							continue;
						BlockPos pos = new BlockPos(x + dx, y + dy, z + dz);
						if (!level.m_8055_(pos).m_60795_() && level.m_8055_(pos).m_60734_().m_7325_() < 1200.0F)
							toBlow.add(pos);
					}
		}
		float reach = radius * 2.0F;
		AABB box = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
		Vec3 center = new Vec3(x, y, z);
		for (Entity e : level.m_45933_(source, box)) {
			double dist = Math.sqrt(e.m_20238_(center)) / reach;
			if (dist > 1.0D)
				continue;
			double dx = e.m_20185_() - x, dy = e.m_20188_() - y, dz = e.m_20189_() - z;
			double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
			if (len == 0.0D)
				continue;
			dx /= len;
			dy /= len;
			dz /= len;
			double impact = 1.0D - dist;
			// There is no exposure factor here; Minecraft also scales the impact by how much of
			// the entity the blast can see.
			e.m_6469_(damageSource, (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D)));
			Vec3 push = new Vec3(dx * impact, dy * impact, dz * impact);
			e.m_20256_(e.m_20184_().m_82549_(push));
			if (e instanceof Player p)
				hitPlayers.put(p, push);
		}
	}

	/** Plays the sound and clears the collected blocks. */
	public void m_46075_(boolean spawnParticles) {
		level.m_6263_(null, x, y, z, SoundEvents.f_12049_, SoundSource.BLOCKS, 4.0F, 1.0F);
		// No items drop, no fire is placed and the particle flag is ignored here, unlike
		// Minecraft, whose finishing step handles all three.
		for (BlockPos pos : toBlow)
			level.m_7731_(pos, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 3);
	}

	public DamageSource m_46077_() {
		return damageSource;
	}

	public Map<Player, Vec3> m_46078_() {
		return hitPlayers;
	}

	@Nullable
	public LivingEntity m_46079_() {
		return source instanceof LivingEntity l ? l : null;
	}

	@Nullable
	public Entity getExploder() {
		return source;
	}

	public void m_46080_() {
		toBlow.clear();
	}

	public List<BlockPos> m_46081_() {
		return toBlow;
	}

	public Vec3 getPosition() {
		return new Vec3(x, y, z);
	}

	public enum BlockInteraction {
		NONE, BREAK, DESTROY
	}
}
