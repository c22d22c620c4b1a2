/*
 * Harmful effect that keeps a count per entity and, for players, a ClearJellyWindow. Each m_6742_
 * call raises the count, ticks the window and deals damage that grows with the count. From 600
 * calls on it also sets the window's window flag. The window is stopped when the entity fails
 * m_6084_ or when m_6386_ drops its map entries.
 */
package net.welbero.kamenridergavv.potion;

import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import net.welbero.kamenridergavv.client.ClearJellyWindow;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.player.Player;

public class CardiacArrestMobEffect extends MobEffect {
	/**
	 * window and time hold the state of the entity currently being handled; each entity's own
	 * window and time are kept in windows and times and restart when the effect is applied.
	 */
	private ClearJellyWindow window;
	private int time = 0;
	private final Map<LivingEntity, ClearJellyWindow> windows = new WeakHashMap<>();
	private final Map<LivingEntity, Integer> times = new WeakHashMap<>();


	public CardiacArrestMobEffect() {
		super(MobEffectCategory.HARMFUL, -8692130);
	}

	@Override
	public String m_19481_() {
		return "effect.kamenridergavv.cardiac_arrest";
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		if (entity instanceof Player player) {
			window = new ClearJellyWindow(player, 2);
			Objects.requireNonNull(window);
			windows.put(entity, window);
		}
		// Reapplying resets the count to 0, even for non-players, so the damage restarts from its
		// smallest step.
		times.put(entity, 0);
		super.m_6385_(entity, attributeMap, amplifier);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		window = windows.get(entity);
		// An entity with no stored count starts from 1.
		time = times.getOrDefault(entity, 0) + 1;
		times.put(entity, time);
		if (window != null) {
			window.tick();
		}
		if (time >= 600 && window != null) {
			window.window = true;
			Objects.requireNonNull(window);
		}
		// Damage comes on every 40th call and scales with the count: at 40 it is 40/60, about
		// 0.67, and at 600 it is 10.
		if (time % 40 == 0) {
			entity.m_6469_(new DamageSource("cardiac_arrest"), time / 60F);
		}
		if (!entity.m_6084_()){
			// windowStop acts on the field loaded at the top of this call, so it stops this
			// entity's window.
			windowStop();
		}
		super.m_6742_(entity, amplifier);
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		window = windows.remove(entity);
		times.remove(entity);
		windowStop();
		super.m_6386_(entity, attributeMap, amplifier);
	}
	private void windowStop(){
		if (window != null) {
			window.stop();
		}
	}



}
