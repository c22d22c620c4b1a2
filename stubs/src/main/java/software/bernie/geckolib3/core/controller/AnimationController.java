// Stand-in for GeckoLib 3 (1.18.2): runs its predicate when processed and tracks which animation plays; no keyframes, no rendering.
package software.bernie.geckolib3.core.controller;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimatableModel;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.builder.RawAnimation;
import software.bernie.geckolib3.core.event.CustomInstructionKeyframeEvent;
import software.bernie.geckolib3.core.event.ParticleKeyframeEvent;
import software.bernie.geckolib3.core.event.SoundKeyframeEvent;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
	private static final List<ModelFetcher<?>> modelFetchers = new ArrayList<>();
	protected T animatable;
	protected IAnimationPredicate<T> animationPredicate;
	private final String name;
	protected AnimationState animationState = AnimationState.Stopped;
	public double transitionLengthTicks;
	public double animationSpeed = 1.0D;
	public ISoundListener<T> soundListener;
	public IParticleListener<T> particleListener;
	public ICustomInstructionListener<T> customInstructionListener;
	protected Animation currentAnimation;
	protected AnimationBuilder currentAnimationBuilder = new AnimationBuilder();
	protected LinkedList<Animation> animationQueue = new LinkedList<>();
	private boolean needsAnimationReload;
	private double tickOffset;

	public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
		this.animatable = animatable;
		this.name = name;
		this.transitionLengthTicks = transitionLengthTicks;
		this.animationPredicate = animationPredicate;
	}

	public static void addModelFetcher(ModelFetcher<?> fetcher) {
		modelFetchers.add(fetcher);
	}

	public static void removeModelFetcher(ModelFetcher<?> fetcher) {
		Objects.requireNonNull(fetcher);
		modelFetchers.remove(fetcher);
	}

	/** The first model a registered fetcher gives for this animatable, or null. */
	public static IAnimatableModel<?> fetchModel(IAnimatable animatable) {
		for (ModelFetcher<?> f : modelFetchers) {
			IAnimatableModel<?> m = f.apply(animatable);
			if (m != null)
				return m;
		}
		return null;
	}

	/**
	 * Records animation names only. It asks no model fetcher and reads no animation file, whereas
	 * GeckoLib looks up each name in the model's animation file.
	 */
	public void setAnimation(AnimationBuilder builder) {
		if (builder == null || builder.getRawAnimationList().isEmpty()) {
			this.animationState = AnimationState.Stopped;
			return;
		}
		if (!builder.equals(this.currentAnimationBuilder) || this.needsAnimationReload) {
			AnimationBuilder copy = new AnimationBuilder();
			for (RawAnimation raw : builder.getRawAnimationList())
				copy.addAnimation(raw.animationName, raw.loopType);
			this.currentAnimationBuilder = copy;
			this.animationQueue = new LinkedList<>();
			for (RawAnimation raw : copy.getRawAnimationList())
				this.animationQueue.add(new Animation(raw.animationName, raw.loopType == null ? ILoopType.EDefaultLoopTypes.PLAY_ONCE : raw.loopType));
			this.needsAnimationReload = false;
			this.currentAnimation = this.animationQueue.poll();
			this.animationState = this.transitionLengthTicks > 0 ? AnimationState.Transitioning : AnimationState.Running;
			this.tickOffset = 0;
		}
	}

	/** One step: the predicate runs; STOP stops the controller. */
	@SuppressWarnings("unchecked")
	public void process(AnimationEvent<?> event) {
		AnimationEvent<T> e = (AnimationEvent<T>) event;
		e.setController(this);
		PlayState state = this.animationPredicate.test(e);
		if (state == PlayState.STOP) {
			this.animationState = AnimationState.Stopped;
			this.currentAnimationBuilder = new AnimationBuilder();
			return;
		}
		// Each call counts as one tick here, so a transition lasts transitionLengthTicks calls.
		// Bones are never posed and no sound, particle or instruction listener is ever called,
		// unlike GeckoLib, whose process also evaluates keyframes.
		if (this.animationState == AnimationState.Transitioning && ++this.tickOffset >= this.transitionLengthTicks)
			this.animationState = AnimationState.Running;
	}

	public void markNeedsReload() {
		this.needsAnimationReload = true;
	}

	public void clearAnimationCache() {
		this.currentAnimationBuilder = new AnimationBuilder();
	}

	public AnimationState getAnimationState() {
		return animationState;
	}

	public Animation getCurrentAnimation() {
		return currentAnimation;
	}

	public String getName() {
		return name;
	}

	public void setAnimationSpeed(double animationSpeed) {
		this.animationSpeed = animationSpeed;
	}

	public void registerSoundListener(ISoundListener<T> soundListener) {
		this.soundListener = soundListener;
	}

	public void registerParticleListener(IParticleListener<T> particleListener) {
		this.particleListener = particleListener;
	}

	public void registerCustomInstructionListener(ICustomInstructionListener<T> customInstructionListener) {
		this.customInstructionListener = customInstructionListener;
	}

	@FunctionalInterface
	public interface IAnimationPredicate<P extends IAnimatable> {
		PlayState test(AnimationEvent<P> event);
	}

	@FunctionalInterface
	public interface ISoundListener<A extends IAnimatable> {
		void playSound(SoundKeyframeEvent<A> event);
	}

	@FunctionalInterface
	public interface IParticleListener<A extends IAnimatable> {
		void summonParticle(ParticleKeyframeEvent<A> event);
	}

	@FunctionalInterface
	public interface ICustomInstructionListener<A extends IAnimatable> {
		void executeInstruction(CustomInstructionKeyframeEvent<A> event);
	}

	@FunctionalInterface
	public interface ModelFetcher<T> extends Function<IAnimatable, IAnimatableModel<T>> {
	}
}
