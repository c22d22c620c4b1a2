// Stand-in for GeckoLib 3 (1.18.2): animation state only, no rendering.
package software.bernie.geckolib3;

import java.util.Collections;
import java.util.List;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;

public class GeckoLib {
	public static final String ModID = "geckolib3";
	public static boolean hasInitialized;

	public static void initialize() {
		hasInitialized = true;
	}

	/**
	 * One animation step of an animatable (what a frame's render would do): every controller of
	 * the instance runs its predicate and starts what it asked for. Returns the controllers.
	 */
	public static List<AnimationController<?>> tickAnimatable(IAnimatable animatable, int instanceId, boolean moving, List<Object> extraData) {
		AnimationData data = animatable.getFactory().getOrCreateAnimationData(instanceId);
		AnimationEvent<IAnimatable> event = new AnimationEvent<>(animatable, 0.0F, moving ? 1.0F : 0.0F, 0.0F, moving, extraData == null ? Collections.emptyList() : extraData);
		for (AnimationController<?> controller : data.getAnimationControllers().values())
			controller.process(event);
		data.tick++;
		return List.copyOf(data.getAnimationControllers().values());
	}

	/** A line per controller: name, state and current animation. */
	public static String describe(IAnimatable animatable, int instanceId) {
		StringBuilder sb = new StringBuilder();
		AnimationData data = animatable.getFactory().getOrCreateAnimationData(instanceId);
		for (AnimationController<?> c : data.getAnimationControllers().values()) {
			if (sb.length() > 0)
				sb.append("; ");
			sb.append(c.getName()).append('=').append(c.getAnimationState());
			if (c.getCurrentAnimation() != null && c.getAnimationState() != AnimationState.Stopped)
				sb.append('(').append(c.getCurrentAnimation().animationName).append(')');
		}
		return sb.toString();
	}
}
