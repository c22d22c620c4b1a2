// Stand-in for playerAnimator (1.18.2): holds the animation a player plays on this layer and records each change.
package dev.kosmx.playerAnim.api.layered;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModifierLayer<T extends IAnimation> implements IAnimation {
	private static final List<String> PLAYED = Collections.synchronizedList(new ArrayList<>());
	private T animation;
	private String owner = "";

	public ModifierLayer(T animation) {
		this.animation = animation;
	}

	public ModifierLayer() {
		this(null);
	}

	/** Who this layer belongs to (shown in the record). */
	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setAnimation(T animation) {
		this.animation = animation;
		if (PLAYED.size() < 4096)
			PLAYED.add(owner + (owner.isEmpty() ? "" : " ") + (animation == null ? "stop" : "play " + animation));
	}

	public T getAnimation() {
		return animation;
	}

	@Override
	public void tick() {
		if (animation != null)
			animation.tick();
	}

	@Override
	public boolean isActive() {
		return animation != null && animation.isActive();
	}

	@Override
	public String toString() {
		return String.valueOf(animation);
	}

	/** Every animation set on any layer so far, in order ("<owner> play <id>"). */
	public static List<String> played() {
		return PLAYED;
	}
}
