/*
 * Harmful effect that, on each m_6742_ call, runs the superclass handling and then, for players
 * only, InvasionManager's village check. m_6584_ returns true for every duration and amplifier.
 */
package net.welbero.kamenridergavv.potion;

import net.welbero.kamenridergavv.command.invade.InvasionManager;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class WillInvadeMobEffect extends MobEffect {
	public WillInvadeMobEffect() {
		super(MobEffectCategory.HARMFUL, -10066330);
	}

	@Override
	public String m_19481_() {
		return "effect.kamenridergavv.will_invade";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		super.m_6742_(entity, amplifier);
		// Non-player entities get only the superclass handling.
		if (entity instanceof Player player){
			InvasionManager.checkPlayerInVillage(player);

		}
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
