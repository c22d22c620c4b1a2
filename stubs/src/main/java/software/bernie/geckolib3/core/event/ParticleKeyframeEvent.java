// Stand-in for GeckoLib 3 (1.18.2).
package software.bernie.geckolib3.core.event;

import software.bernie.geckolib3.core.controller.AnimationController;

public class ParticleKeyframeEvent<T> extends KeyframeEvent<T> {
	public final String effect;
	public final String locator;
	public final String script;

	public ParticleKeyframeEvent(T entity, double animationTick, String effect, String locator, String script, AnimationController<?> controller) {
		super(entity, animationTick, controller);
		this.effect = effect;
		this.locator = locator;
		this.script = script;
	}
}
