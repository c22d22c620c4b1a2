// Stand-in for GeckoLib 3 (1.18.2).
package software.bernie.geckolib3.model;

import software.bernie.geckolib3.core.IAnimatable;

public abstract class AnimatedTickingGeoModel<T extends IAnimatable> extends AnimatedGeoModel<T> {
}
