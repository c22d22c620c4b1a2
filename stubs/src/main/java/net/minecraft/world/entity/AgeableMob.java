// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
	protected int f_146733_;

	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
		super(type, level);
	}

	@Nullable
	public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob other);

	public int m_146764_() {
		return f_146733_;
	}

	/**
	 * Only stores the age. Minecraft also updates the synced baby flag and calls
	 * ageBoundaryReached when the age crosses zero.
	 */
	public void m_146762_(int age) {
		this.f_146733_ = age;
	}

	@Override
	public boolean m_6162_() {
		return f_146733_ < 0;
	}

	public void m_6863_(boolean baby) {
		this.f_146733_ = baby ? -24000 : 0;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (this.m_6084_() && !this.f_19853_.m_5776_()) {
			if (this.f_146733_ < 0)
				++this.f_146733_;
			else if (this.f_146733_ > 0)
				--this.f_146733_;
		}
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("Age", this.f_146733_);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.f_146733_ = tag.m_128451_("Age");
	}
}
