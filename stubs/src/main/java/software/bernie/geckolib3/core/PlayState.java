// Stand-in for GeckoLib 3 (1.18.2).
package software.bernie.geckolib3.core;

public enum PlayState {
	CONTINUE, STOP
}
