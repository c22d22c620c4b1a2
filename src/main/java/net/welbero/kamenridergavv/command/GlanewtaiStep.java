/*
 * Melee attack goal that attacks only certain targets. It starts and keeps running only when the
 * base MeleeAttackGoal allows it and the mob's target is an instance of targetClass. The target
 * must also not have PurebredGlanewt set in its capability. If the target is a player, its
 * inventory must not contain the VRAM_DRIVER_LEGGINGS item. Both overrides apply the same three
 * checks, so a change to one should be made to the other.
 */
package net.welbero.kamenridergavv.command;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class GlanewtaiStep extends MeleeAttackGoal {
	private final Class<? extends LivingEntity> targetClass;

	public GlanewtaiStep(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen,
			Class<? extends LivingEntity> targetClass) {
		super(mob, speedModifier, followingTargetEvenIfNotSeen);
		this.targetClass = targetClass;
	}

	@Override
	public boolean m_8036_() {
		LivingEntity livingentity = this.f_25540_.m_5448_();
		// The base check runs first; a null target fails isInstance anyway. A target without the
		// capability is judged by a fresh PlayerVariables.
		return super.m_8036_() && targetClass.isInstance(livingentity)
				&& !(livingentity
						.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY)
						.orElse(new KamenridergavvModVariables.PlayerVariables()).PurebredGlanewt)
				&& !((livingentity instanceof Player) && ((Player) livingentity).m_150109_()
						.m_36063_(new ItemStack(KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get())));
	}

	@Override
	public boolean m_8045_() {
		LivingEntity livingentity = this.f_25540_.m_5448_();
		return super.m_8045_() && targetClass.isInstance(livingentity)
				&& !(livingentity
						.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY)
						.orElse(new KamenridergavvModVariables.PlayerVariables()).PurebredGlanewt)
				&& !((livingentity instanceof Player) && ((Player) livingentity).m_150109_()
						.m_36063_(new ItemStack(KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get())));
	}
}
