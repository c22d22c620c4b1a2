/*
 * Neutral effect that hides armor through a capability flag, ticks a ClearJellyWindow for players
 * and counts m_6742_ calls per entity. While active it removes itself once the player's clearJelly
 * flag is false. On the client it also sends a message naming the key bound to H_KEY_SKILL. When
 * m_6386_ runs it stops the window and turns the count into a cardiac arrest effect, which is half
 * as long for PurebredGlanewt holders.
 */
package net.welbero.kamenridergavv.potion;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import net.welbero.kamenridergavv.client.ClearJellyWindow;
import net.welbero.kamenridergavv.init.KamenridergavvModKeyMappings;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.player.Player;

import org.lwjgl.glfw.GLFW;

public class ClearJellyMobEffect extends MobEffect{
	/**
	 * windows and times hold one window and one tick count per entity. The tick count sets
	 * the length of the cardiac arrest applied afterwards.
	 */
	private ClearJellyWindow window;
	/**
	 * synchronizedMap serializes each single get, put, merge or remove call, but not sequences of
	 * them.
	 */
	private final Map<LivingEntity, ClearJellyWindow> windows = Collections.synchronizedMap(new WeakHashMap<>());
	private final Map<LivingEntity, Integer> times = Collections.synchronizedMap(new WeakHashMap<>());

	public ClearJellyMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.kamenridergavv.clear_jelly";
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		armorVisibility(entity, true);
		if (entity instanceof Player player) {
			// The field is only written here. m_6742_ and m_6386_ read the window back from
			// windows into a local of the same name.
			window = new ClearJellyWindow(player, 1);
			Objects.requireNonNull(window);
			windows.put(player, window);
		}
		super.m_6385_(entity, attributeMap, amplifier);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		// merge starts a missing entity at 1 and adds 1 otherwise, so the count grows for
		// non-players too.
		times.merge(entity, 1, Integer::sum);
		ClearJellyWindow window = windows.get(entity);
		if (entity instanceof Player player && window != null){
			// When the capability is absent, orElse supplies a new PlayerVariables and its
			// clearJelly value decides the outcome.
			if (!player.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()).clearJelly) {
				player.m_21195_(KamenridergavvModMobEffects.CLEAR_JELLY.get());
			}
			window.tick();
			// Once m_19557_ of this effect drops below 20, the player takes 99999 damage; not
			// when the removal above has already taken the effect off.
			if (player.m_21023_(KamenridergavvModMobEffects.CLEAR_JELLY.get()) && player.m_21124_(KamenridergavvModMobEffects.CLEAR_JELLY.get()).m_19557_() < 20) {
				player.m_6469_(new DamageSource("cardiac_arrest"), 99999);
			}
		}
		if (entity instanceof Player player && player.f_19853_.m_5776_()) {
			// glfwGetKeyName takes the key code and its scancode. For a key it has no name for it
			// returns null, which the concatenation prints as "null".
			player.m_5661_(new TextComponent("["+ GLFW.glfwGetKeyName(KamenridergavvModKeyMappings.H_KEY_SKILL.getKey().m_84873_(), GLFW.glfwGetKeyScancode(KamenridergavvModKeyMappings.H_KEY_SKILL.getKey().m_84873_()))+"]键结束效果"), true);
		}
		// This uses the local window, so nothing is stopped for non-players or when no window was
		// stored.
		if (!entity.m_6084_() && window != null) {
			window.stop();
		}
		super.m_6742_(entity, amplifier);
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		armorVisibility(entity, false);
		ClearJellyWindow window = windows.remove(entity);
		Integer ticks = times.remove(entity);
		// A missing count, for example when m_6742_ never ran, gives 0 and so a zero-length
		// cardiac arrest.
		int time = ticks == null ? 0 : ticks;
		if (window != null) {
			window.stop();
		}
		if (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()).PurebredGlanewt) {
			// The duration is a quarter of the count with PurebredGlanewt and half without, so 400
			// counted calls give 100 or 200. This applies to every entity, not only players.
			entity.m_7292_(new MobEffectInstance(KamenridergavvModMobEffects.CARDIAC_ARREST.get(), time / 4, 0, false, false));
		}else
		entity.m_7292_(new MobEffectInstance(KamenridergavvModMobEffects.CARDIAC_ARREST.get(), time / 2, 0, false, false));
		super.m_6386_(entity, attributeMap, amplifier);
	}

	public void armorVisibility(LivingEntity player,boolean visibility){
		// ifPresent makes this a no-op for entities without the capability. Otherwise the flag is
		// set and then synced.
		player.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
			KamenridergavvModVariables.PlayerVariables capability = cap;
			capability.ArmorVisibility = visibility;
			capability.syncPlayerVariables(player);
		});
	}
}
