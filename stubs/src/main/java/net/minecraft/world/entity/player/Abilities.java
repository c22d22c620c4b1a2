// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;

public class Abilities {
	public boolean f_35934_;
	public boolean f_35935_;
	public boolean f_35936_;
	public boolean f_35937_;
	public boolean f_35938_ = true;
	private float flyingSpeed = 0.05F;
	private float walkingSpeed = 0.1F;

	public float m_35942_() {
		return flyingSpeed;
	}

	public float m_35947_() {
		return walkingSpeed;
	}

	/**
	 * Unlike Minecraft, this writes flat into the given tag and saves neither speed.
	 */
	public void m_35945_(CompoundTag tag) {
		tag.m_128379_("invulnerable", f_35934_);
		tag.m_128379_("flying", f_35935_);
		tag.m_128379_("mayfly", f_35936_);
		tag.m_128379_("instabuild", f_35937_);
		tag.m_128379_("mayBuild", f_35938_);
	}

	public void m_35950_(CompoundTag tag) {
		if (tag.m_128441_("instabuild")) {
			f_35934_ = tag.m_128471_("invulnerable");
			f_35935_ = tag.m_128471_("flying");
			f_35936_ = tag.m_128471_("mayfly");
			f_35937_ = tag.m_128471_("instabuild");
			f_35938_ = tag.m_128471_("mayBuild");
		}
	}
}
