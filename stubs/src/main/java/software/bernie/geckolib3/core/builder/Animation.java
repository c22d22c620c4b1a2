// Stand-in for GeckoLib 3 (1.18.2): an animation by name (no keyframes are loaded).
package software.bernie.geckolib3.core.builder;

public class Animation {
	public String animationName;
	public Double animationLength;
	public ILoopType loop = ILoopType.EDefaultLoopTypes.PLAY_ONCE;

	public Animation(String animationName, ILoopType loop) {
		this.animationName = animationName;
		this.loop = loop;
	}
}
