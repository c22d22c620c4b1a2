// Stand-in for hero_core_api (1.18.2): the keyframe of a bone at a tick, interpolated between its neighbours.
package api.ankrya.hero_core_api.common.json;

import java.util.Map;
import java.util.TreeMap;

public class CameraAnimationUtils {
	public enum InterpolationMethod {
		LINEAR, STEP, SMOOTH
	}

	/**
	 * Position and rotation of the bone at the tick, each from its own keyframes: before the first
	 * keyframe the first value holds, after the last the last; in between the two neighbours are
	 * blended (LINEAR straight, SMOOTH eased, STEP holds the earlier one). A channel without
	 * keyframes takes the fallback's value (zero when the fallback is null).
	 */
	public static AnimationData.Keyframe getKeyframeAtTime(AnimationData.Keyframe fallback, AnimationData.BoneAnimation bone, int tick, InterpolationMethod method) {
		AnimationData.Keyframe base = fallback == null ? AnimationData.Keyframe.ZeroKeyframe() : fallback;
		if (bone == null)
			return base;
		AnimationData.Vector position = at(bone.positions, tick, method, base.getPosition());
		AnimationData.Vector rotation = at(bone.rotations, tick, method, base.getRotation());
		return new AnimationData.Keyframe(tick, position, rotation);
	}

	private static AnimationData.Vector at(TreeMap<Float, AnimationData.Vector> frames, float t, InterpolationMethod method, AnimationData.Vector none) {
		if (frames.isEmpty())
			return none;
		Map.Entry<Float, AnimationData.Vector> before = frames.floorEntry(t);
		Map.Entry<Float, AnimationData.Vector> after = frames.ceilingEntry(t);
		if (before == null)
			return after.getValue();
		if (after == null || after.getKey().equals(before.getKey()) || method == InterpolationMethod.STEP)
			return before.getValue();
		double f = (t - before.getKey()) / (after.getKey() - before.getKey());
		if (method == InterpolationMethod.SMOOTH)
			f = f * f * (3 - 2 * f);
		AnimationData.Vector a = before.getValue();
		AnimationData.Vector b = after.getValue();
		return new AnimationData.Vector(a.x + (b.x - a.x) * f, a.y + (b.y - a.y) * f, a.z + (b.z - a.z) * f);
	}
}
