// Stand-in for GeckoLib 3 (1.18.2).
package software.bernie.geckolib3.core.builder;

import java.util.Objects;

public class RawAnimation {
	public String animationName;
	public ILoopType loopType;

	public RawAnimation(String animationName, ILoopType loop) {
		this.animationName = animationName;
		this.loopType = loop;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof RawAnimation r && Objects.equals(r.animationName, animationName) && Objects.equals(r.loopType, loopType);
	}

	@Override
	public int hashCode() {
		return Objects.hash(animationName, loopType);
	}
}
