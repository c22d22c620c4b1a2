// Stand-in for Pehkui (1.18.2): a kind of scale; its data is kept per entity and ticks with the living entity.
package virtuoel.pehkui.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ScaleType {
	private final float defaultBaseScale;
	private final int defaultTickDelay;
	private final Map<Entity, ScaleData> data = new WeakHashMap<>();

	static {
		MinecraftForge.EVENT_BUS.register(ScaleType.class);
	}

	private ScaleType(float defaultBaseScale, int defaultTickDelay) {
		this.defaultBaseScale = defaultBaseScale;
		this.defaultTickDelay = defaultTickDelay;
	}

	public static ScaleType create(float defaultBaseScale, int defaultTickDelay) {
		return new ScaleType(defaultBaseScale, defaultTickDelay);
	}

	public synchronized ScaleData getScaleData(Entity entity) {
		return data.computeIfAbsent(entity, e -> new ScaleData(this, e));
	}

	public float getDefaultBaseScale() {
		return defaultBaseScale;
	}

	public int getDefaultTickDelay() {
		return defaultTickDelay;
	}

	@SubscribeEvent
	public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
		tickEntity(event.getEntityLiving());
	}

	/** Ticks every scale of the entity (done on each living entity's tick). */
	public static void tickEntity(Entity entity) {
		for (ScaleType type : ScaleRegistries.SCALE_TYPES.values()) {
			ScaleData d;
			synchronized (type) {
				d = type.data.get(entity);
			}
			if (d != null)
				d.tick();
		}
	}
}
