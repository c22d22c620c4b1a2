// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Runs goals by priority: a goal starts when it can be used and no running goal of a better priority holds one of its flags. */
public class GoalSelector {
	/**
	 * A list keeps duplicate adds of one goal; Minecraft's set drops them.
	 */
	private final List<WrappedGoal> availableGoals = new ArrayList<>();
	private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

	public void m_25352_(int priority, Goal goal) {
		this.availableGoals.add(new WrappedGoal(priority, goal));
	}

	public void m_25363_(Goal goal) {
		for (WrappedGoal w : new ArrayList<>(availableGoals))
			if (w.m_26015_() == goal) {
				if (w.m_7620_()) {
					w.m_8041_();
					lockedFlags.values().removeIf(v -> v == w);
				}
				availableGoals.remove(w);
			}
	}

	/**
	 * No control-flag disabling here; Minecraft also stops and skips goals whose flags are
	 * disabled.
	 */
	public void m_25373_() {
		for (WrappedGoal w : new ArrayList<>(availableGoals))
			if (w.m_7620_() && !w.m_26015_().m_8045_()) {
				w.m_8041_();
				lockedFlags.values().removeIf(v -> v == w);
			}
		for (WrappedGoal w : new ArrayList<>(availableGoals)) {
			if (w.m_7620_())
				continue;
			boolean free = true;
			for (Goal.Flag f : w.m_26015_().m_7684_()) {
				WrappedGoal holder = lockedFlags.get(f);
				if (holder != null && !holder.m_26004_(w)) {
					free = false;
					break;
				}
			}
			if (!free || !w.m_26015_().m_8036_())
				continue;
			for (Goal.Flag f : w.m_26015_().m_7684_()) {
				WrappedGoal holder = lockedFlags.get(f);
				if (holder != null && holder != w) {
					holder.m_8041_();
					lockedFlags.values().removeIf(v -> v == holder);
				}
				lockedFlags.put(f, w);
			}
			w.m_8056_();
		}
		for (WrappedGoal w : new ArrayList<>(availableGoals))
			if (w.m_7620_())
				w.m_26015_().m_8037_();
	}

	public List<WrappedGoal> standinGoals() {
		return availableGoals;
	}
}
