// Stand-in for GeckoLib 3 (1.18.2): a queue of animations to play.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
	private final List<RawAnimation> animationList = new ArrayList<>();

	public AnimationBuilder addAnimation(String animationName, ILoopType loopType) {
		animationList.add(new RawAnimation(animationName, loopType));
		return this;
	}

	public AnimationBuilder addAnimation(String animationName, Boolean shouldLoop) {
		return addAnimation(animationName, shouldLoop != null && shouldLoop ? ILoopType.EDefaultLoopTypes.LOOP : ILoopType.EDefaultLoopTypes.PLAY_ONCE);
	}

	public AnimationBuilder addAnimation(String animationName) {
		animationList.add(new RawAnimation(animationName, null));
		return this;
	}

	public AnimationBuilder loop(String animationName) {
		return addAnimation(animationName, ILoopType.EDefaultLoopTypes.LOOP);
	}

	public AnimationBuilder playOnce(String animationName) {
		return addAnimation(animationName, ILoopType.EDefaultLoopTypes.PLAY_ONCE);
	}

	public AnimationBuilder playAndHold(String animationName) {
		return addAnimation(animationName, ILoopType.EDefaultLoopTypes.HOLD_ON_LAST_FRAME);
	}

	public AnimationBuilder addRepeatingAnimation(String animationName, int timesToRepeat) {
		for (int i = 0; i < timesToRepeat; i++)
			addAnimation(animationName, ILoopType.EDefaultLoopTypes.PLAY_ONCE);
		return this;
	}

	public AnimationBuilder clearAnimations() {
		animationList.clear();
		return this;
	}

	public List<RawAnimation> getRawAnimationList() {
		return animationList;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AnimationBuilder b && b.animationList.equals(animationList);
	}

	@Override
	public int hashCode() {
		return animationList.hashCode();
	}
}
