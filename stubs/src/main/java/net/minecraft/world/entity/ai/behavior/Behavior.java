// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.behavior;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public abstract class Behavior<E extends LivingEntity> {
	protected final Map<MemoryModuleType<?>, MemoryStatus> f_22522_;
	private Status status = Status.STOPPED;
	private long endTimestamp;
	private final int minDuration;
	private final int maxDuration;

	public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition) {
		this(entryCondition, 60);
	}

	public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition, int duration) {
		this(entryCondition, duration, duration);
	}

	public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition, int minDuration, int maxDuration) {
		this.f_22522_ = entryCondition;
		this.minDuration = minDuration;
		this.maxDuration = maxDuration;
	}

	public Status m_22536_() {
		return status;
	}

	/** Starts when the memories meet the entry condition and m_6114_ agrees. */
	public final boolean m_22554_(ServerLevel level, E entity, long gameTime) {
		if (this.hasRequiredMemories(entity) && this.m_6114_(level, entity)) {
			this.status = Status.RUNNING;
			int d = this.minDuration + level.m_5822_().nextInt(this.maxDuration + 1 - this.minDuration);
			this.endTimestamp = gameTime + d;
			this.m_6735_(level, entity, gameTime);
			return true;
		}
		return false;
	}

	protected void m_6735_(ServerLevel level, E entity, long gameTime) {
	}

	public final void m_22558_(ServerLevel level, E entity, long gameTime) {
		if (!this.m_7773_(gameTime) && this.m_6737_(level, entity, gameTime))
			this.m_6725_(level, entity, gameTime);
		else
			this.m_22562_(level, entity, gameTime);
	}

	protected void m_6725_(ServerLevel level, E entity, long gameTime) {
	}

	public final void m_22562_(ServerLevel level, E entity, long gameTime) {
		this.status = Status.STOPPED;
		this.m_6732_(level, entity, gameTime);
	}

	protected void m_6732_(ServerLevel level, E entity, long gameTime) {
	}

	protected boolean m_6737_(ServerLevel level, E entity, long gameTime) {
		return false;
	}

	protected boolean m_7773_(long gameTime) {
		return gameTime > this.endTimestamp;
	}

	protected boolean m_6114_(ServerLevel level, E entity) {
		return true;
	}

	/**
	 * Only VALUE_PRESENT and VALUE_ABSENT entries can fail here, so a REGISTERED entry always
	 * passes; Minecraft's brain check instead fails any entry, REGISTERED included, whose memory
	 * type the brain has not registered.
	 */
	private boolean hasRequiredMemories(E entity) {
		for (Map.Entry<MemoryModuleType<?>, MemoryStatus> e : this.f_22522_.entrySet()) {
			boolean has = entity.m_6274_().m_21874_(e.getKey());
			if (e.getValue() == MemoryStatus.VALUE_PRESENT && !has || e.getValue() == MemoryStatus.VALUE_ABSENT && has)
				return false;
		}
		return true;
	}

	public enum Status {
		STOPPED, RUNNING;
	}
}
