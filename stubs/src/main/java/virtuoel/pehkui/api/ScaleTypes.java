// Stand-in for Pehkui (1.18.2).
package virtuoel.pehkui.api;

/**
 * Holds fewer types than Pehkui, each made with a default of 1 and a 20-tick delay, and with no
 * modifiers. Unlike Pehkui, a change to BASE therefore leaves width, height and other derived
 * scales unchanged.
 */
public class ScaleTypes {
	public static final ScaleType BASE = ScaleRegistries.register("base", ScaleType.create(1.0F, 20));
	public static final ScaleType WIDTH = ScaleRegistries.register("width", ScaleType.create(1.0F, 20));
	public static final ScaleType HEIGHT = ScaleRegistries.register("height", ScaleType.create(1.0F, 20));
	public static final ScaleType EYE_HEIGHT = ScaleRegistries.register("eye_height", ScaleType.create(1.0F, 20));
	public static final ScaleType HITBOX_WIDTH = ScaleRegistries.register("hitbox_width", ScaleType.create(1.0F, 20));
	public static final ScaleType HITBOX_HEIGHT = ScaleRegistries.register("hitbox_height", ScaleType.create(1.0F, 20));
	public static final ScaleType MODEL_WIDTH = ScaleRegistries.register("model_width", ScaleType.create(1.0F, 20));
	public static final ScaleType MODEL_HEIGHT = ScaleRegistries.register("model_height", ScaleType.create(1.0F, 20));
	public static final ScaleType THIRD_PERSON = ScaleRegistries.register("third_person", ScaleType.create(1.0F, 20));
	public static final ScaleType MOTION = ScaleRegistries.register("motion", ScaleType.create(1.0F, 20));
	public static final ScaleType REACH = ScaleRegistries.register("reach", ScaleType.create(1.0F, 20));
	public static final ScaleType ATTACK = ScaleRegistries.register("attack", ScaleType.create(1.0F, 20));
	public static final ScaleType DEFENSE = ScaleRegistries.register("defense", ScaleType.create(1.0F, 20));
	public static final ScaleType HEALTH = ScaleRegistries.register("health", ScaleType.create(1.0F, 20));
	public static final ScaleType KNOCKBACK = ScaleRegistries.register("knockback", ScaleType.create(1.0F, 20));

	static void init() {
	}
}
