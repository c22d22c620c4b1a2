// Stand-in for GeckoLib 3 (1.18.2): the controllers of one animated instance.
package software.bernie.geckolib3.core.manager;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationData {
	private final Map<String, AnimationController<?>> animationControllers = new LinkedHashMap<>();
	public double tick;
	public boolean isFirstTick = true;
	private double resetTickLength = 1;
	public Double startTick;
	public Object ticker;
	public boolean shouldPlayWhilePaused;

	public AnimationController<?> addAnimationController(AnimationController<?> value) {
		return this.animationControllers.put(value.getName(), value);
	}

	public double getResetSpeed() {
		return resetTickLength;
	}

	public void setResetSpeedInTicks(double resetTickLength) {
		this.resetTickLength = resetTickLength < 0 ? 0 : resetTickLength;
	}

	public Map<String, AnimationController<?>> getAnimationControllers() {
		return animationControllers;
	}
}
