// Stand-in for GeckoLib 3 (1.18.2).
package software.bernie.geckolib3.core;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;

public interface IAnimatableModel<E> {
	void setLivingAnimations(E entity, Integer uniqueID, AnimationEvent<?> customPredicate);

	IBone getBone(String boneName);
}
