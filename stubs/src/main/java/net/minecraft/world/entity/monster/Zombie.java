// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
	public Zombie(EntityType<? extends Zombie> type, Level level) {
		super(type, level);
	}

	public Zombie(Level level) {
		this(EntityType.f_20501_, level);
	}

	@Override
	protected void m_8099_() {
		// Minecraft's zombie has more goals, among them iron golem and turtle targets; this stub
		// keeps only these six.
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
		this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
	}
}
