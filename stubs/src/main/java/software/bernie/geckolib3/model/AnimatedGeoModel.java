// Stand-in for GeckoLib 3 (1.18.2): runs the animatable's controllers when asked; bones live in the current model.
package software.bernie.geckolib3.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimatableModel;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> implements IAnimatableModel<T> {
	private GeoModel currentModel;

	public abstract ResourceLocation getAnimationFileLocation(T animatable);

	@Override
	public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent<?> predicate) {
		AnimationData data = entity.getFactory().getOrCreateAnimationData(uniqueID);
		// Counts one tick and runs the controllers, nothing more. GeckoLib also advances seek time
		// and poses the bones.
		data.tick++;
		if (predicate != null)
			for (AnimationController<?> controller : data.getAnimationControllers().values())
				controller.process(predicate);
		data.isFirstTick = false;
	}

	@Override
	public GeoModel getModel(ResourceLocation location) {
		GeoModel model = super.getModel(location);
		this.currentModel = model;
		return model;
	}

	@Override
	public IBone getBone(String boneName) {
		if (currentModel == null)
			currentModel = new GeoModel();
		// A missing bone is created here, whereas GeckoLib throws.
		return currentModel.getOrCreateBone(boneName);
	}
}
