// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.phys.Vec3;

/** Walks the mob horizontally in a straight line to a position or an entity (no path finding: the stand-in world has no obstacles). */
public class PathNavigation {
	protected final Mob f_26494_;
	protected final Level f_26495_;
	protected NodeEvaluator f_26508_ = new NodeEvaluator();
	@Nullable
	private Vec3 target;
	@Nullable
	private Entity targetEntity;
	private double speedModifier;

	public PathNavigation(Mob mob, Level level) {
		this.f_26494_ = mob;
		this.f_26495_ = level;
	}

	public NodeEvaluator m_26575_() {
		return f_26508_;
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		this.target = new Vec3(x, y, z);
		this.targetEntity = null;
		this.speedModifier = speed;
		// Always true here; Minecraft's moveTo returns false when no path can be made.
		return true;
	}

	public boolean m_5624_(Entity entity, double speed) {
		this.targetEntity = entity;
		this.target = entity.m_20182_();
		this.speedModifier = speed;
		return true;
	}

	public void m_26517_(double speed) {
		this.speedModifier = speed;
	}

	public boolean m_26571_() {
		return target == null;
	}

	public boolean m_26572_() {
		return target != null;
	}

	public void m_26573_() {
		this.target = null;
		this.targetEntity = null;
	}

	@Nullable
	public Vec3 standinTarget() {
		return target;
	}

	public void m_7638_() {
		if (target == null)
			return;
		if (targetEntity != null) {
			if (targetEntity.m_146910_()) {
				m_26573_();
				return;
			}
			target = targetEntity.m_20182_();
		}
		double dx = target.f_82479_ - f_26494_.m_20185_();
		double dz = target.f_82481_ - f_26494_.m_20189_();
		double dist = Math.sqrt(dx * dx + dz * dz);
		double reach = targetEntity != null ? (f_26494_.m_20205_() + targetEntity.m_20205_()) / 2.0D + 0.5D : 0.5D;
		if (dist <= reach) {
			m_26573_();
			return;
		}
		double step = Math.min(dist - reach + 0.01D, f_26494_.m_6113_() * speedModifier);
		if (step <= 0)
			return;
		f_26494_.m_146922_((float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F);
		// This stub moves the mob itself, whereas Minecraft only passes the next path point to the
		// mob's move control.
		f_26494_.m_6478_(MoverType.SELF, new Vec3(dx / dist * step, 0.0D, dz / dist * step));
	}
}
