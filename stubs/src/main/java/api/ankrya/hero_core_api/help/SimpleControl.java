// Stand-in for hero_core_api (1.18.2): sound play/stop are recorded (no audio); FreezeTick stops a living entity's ticks;
// TimeControl sets the level's timeStop, during which only TimeSlowUser entities tick; AnimatedTick marks an entity as
// held in an animation. The tick rules act through Forge's LivingUpdateEvent (canceled = the entity skips its tick).
package api.ankrya.hero_core_api.help;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import api.ankrya.hero_core_api.network.HeroCoreApiModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SimpleControl {
	private static final List<String> SOUND_LOG = Collections.synchronizedList(new ArrayList<>());
	private static final Map<UUID, Set<String>> LOOPING = new HashMap<>();
	private static final Set<Entity> FROZEN = Collections.newSetFromMap(new WeakHashMap<>());
	private static final Set<Entity> TIME_SLOW_USERS = Collections.newSetFromMap(new WeakHashMap<>());
	private static final Set<Entity> ANIMATED = Collections.newSetFromMap(new WeakHashMap<>());

	static {
		MinecraftForge.EVENT_BUS.register(SimpleControl.class);
	}

	public static void SoundPlay(String sound, Player player, boolean loop) {
		synchronized (LOOPING) {
			if (loop)
				LOOPING.computeIfAbsent(player.m_142081_(), k -> new LinkedHashSet<>()).add(sound);
		}
		if (SOUND_LOG.size() < 4096)
			SOUND_LOG.add("play " + sound + (loop ? " loop" : "") + " @" + player.m_36316_().getName());
	}

	public static void SoundStop(String sound, Player player) {
		synchronized (LOOPING) {
			Set<String> s = LOOPING.get(player.m_142081_());
			if (s != null)
				s.remove(sound);
		}
		if (SOUND_LOG.size() < 4096)
			SOUND_LOG.add("stop " + sound + " @" + player.m_36316_().getName());
	}

	public static synchronized void FreezeTick(Entity entity, boolean freeze) {
		if (freeze)
			FROZEN.add(entity);
		else
			FROZEN.remove(entity);
	}

	public static synchronized void TimeSlowUser(Entity entity, boolean user) {
		if (user)
			TIME_SLOW_USERS.add(entity);
		else
			TIME_SLOW_USERS.remove(entity);
	}

	public static synchronized void AnimatedTick(Entity entity, boolean animated) {
		if (animated)
			ANIMATED.add(entity);
		else
			ANIMATED.remove(entity);
	}

	public static void TimeControl(Level level, int timeStop) {
		HeroCoreApiModVariables.WorldVariables.get(level).timeStop = timeStop;
	}

	public static synchronized boolean isFrozen(Entity entity) {
		return FROZEN.contains(entity);
	}

	public static synchronized boolean isTimeSlowUser(Entity entity) {
		return TIME_SLOW_USERS.contains(entity);
	}

	public static synchronized boolean isAnimated(Entity entity) {
		return ANIMATED.contains(entity);
	}

	/** Whether the entity skips this tick: frozen, or time stopped in its level and it is no time-slow user. */
	public static synchronized boolean skipsTick(Entity entity) {
		if (FROZEN.contains(entity))
			return true;
		return entity.f_19853_ != null && HeroCoreApiModVariables.WorldVariables.get(entity.f_19853_).timeStop == 1 && !TIME_SLOW_USERS.contains(entity);
	}

	@SubscribeEvent
	public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
		if (skipsTick(event.getEntityLiving()))
			event.setCanceled(true);
	}

	/** Sounds played and stopped so far ("play <id> [loop] @<player>", "stop <id> @<player>"). */
	public static List<String> soundLog() {
		return SOUND_LOG;
	}

	/** Looping sounds still playing for a player. */
	public static Set<String> loopingSounds(Player player) {
		synchronized (LOOPING) {
			return new LinkedHashSet<>(LOOPING.getOrDefault(player.m_142081_(), Set.of()));
		}
	}
}
