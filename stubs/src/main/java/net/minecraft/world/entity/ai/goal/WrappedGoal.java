// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.goal;

/**
 * No equals or hashCode, unlike Minecraft's, which compare the wrapped goal.
 */
public class WrappedGoal {
	private final Goal goal;
	private final int priority;
	private boolean isRunning;

	public WrappedGoal(int priority, Goal goal) {
		this.priority = priority;
		this.goal = goal;
	}

	public boolean m_26004_(WrappedGoal other) {
		return this.m_6767_() && other.m_26012_() < this.m_26012_();
	}

	public boolean m_6767_() {
		return goal.m_6767_();
	}

	public boolean m_7620_() {
		return isRunning;
	}

	public void m_8056_() {
		if (!isRunning) {
			isRunning = true;
			goal.m_8056_();
		}
	}

	public void m_8041_() {
		if (isRunning) {
			isRunning = false;
			goal.m_8041_();
		}
	}

	public int m_26012_() {
		return priority;
	}

	public Goal m_26015_() {
		return goal;
	}
}
