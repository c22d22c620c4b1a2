// Stand-in for playerAnimator (1.18.2): an animation known by id; its keyframes are not loaded (endTick -1 = length unknown).
package dev.kosmx.playerAnim.core.data;

public final class KeyframeAnimation {
	public final String name;
	public final int beginTick;
	public final int endTick;
	public final boolean isInfinite;

	public KeyframeAnimation(String name, int beginTick, int endTick, boolean isInfinite) {
		this.name = name;
		this.beginTick = beginTick;
		this.endTick = endTick;
		this.isInfinite = isInfinite;
	}

	@Override
	public String toString() {
		return name;
	}
}
