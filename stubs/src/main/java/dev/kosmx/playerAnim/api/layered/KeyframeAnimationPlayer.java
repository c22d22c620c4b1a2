// Stand-in for playerAnimator (1.18.2): plays a keyframe animation by ticks; active until its end (or, when the length is unknown, until replaced or stopped).
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

public class KeyframeAnimationPlayer implements IAnimation {
	private final KeyframeAnimation data;
	private int currentTick;
	private boolean isRunning = true;

	public KeyframeAnimationPlayer(KeyframeAnimation animation) {
		this.data = animation;
		this.currentTick = animation == null ? 0 : animation.beginTick;
	}

	public KeyframeAnimation getData() {
		return data;
	}

	public int getTick() {
		return currentTick;
	}

	public void stop() {
		isRunning = false;
	}

	@Override
	public void tick() {
		if (isRunning)
			currentTick++;
	}

	@Override
	public boolean isActive() {
		if (!isRunning || data == null)
			return false;
		return data.isInfinite || data.endTick < 0 || currentTick <= data.endTick;
	}

	@Override
	public String toString() {
		return String.valueOf(data);
	}
}
