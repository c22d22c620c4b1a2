// Stand-in for playerAnimator (1.18.2): an animation layer on a player; nothing is posed.
package dev.kosmx.playerAnim.api.layered;

public interface IAnimation {
	boolean isActive();

	default void tick() {
	}
}
