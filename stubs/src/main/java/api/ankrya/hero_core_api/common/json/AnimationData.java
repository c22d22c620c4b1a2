// Stand-in for hero_core_api (1.18.2): one bone's animation read from an animation json: position and rotation keyframes by tick.
package api.ankrya.hero_core_api.common.json;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import net.minecraft.world.phys.Vec3;

public class AnimationData {
	private final String name;
	private final Map<String, BoneAnimation> bones = new HashMap<>();
	private final float maxTime;

	public AnimationData(String boneName, BoneAnimation bone, float maxTime) {
		this.name = boneName;
		this.bones.put(boneName, bone);
		this.maxTime = maxTime;
	}

	public String getName() {
		return name;
	}

	public BoneAnimation getBone(String boneName) {
		return bones.get(boneName);
	}

	/** Length in ticks. */
	public float maxTime() {
		return maxTime;
	}

	/** Seconds (as written in the json) to ticks. */
	static float ticks(String seconds) {
		return Float.parseFloat(seconds.trim()) * 20.0F;
	}

	/** A vector of a keyframe, in the json's units (pixels). */
	public static class Vector {
		public final double x;
		public final double y;
		public final double z;

		public Vector(double x, double y, double z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}

		/** In blocks (16 pixels a block). */
		public Vec3 getVec3() {
			return new Vec3(x / 16.0D, y / 16.0D, z / 16.0D);
		}

		@Override
		public String toString() {
			return "[" + x + ", " + y + ", " + z + "]";
		}
	}

	public static class Keyframe {
		private float time;
		private Vector position;
		private Vector rotation;

		public Keyframe(float time, Vector position, Vector rotation) {
			this.time = time;
			this.position = position;
			this.rotation = rotation;
		}

		public static Keyframe ZeroKeyframe() {
			return new Keyframe(0, new Vector(0, 0, 0), new Vector(0, 0, 0));
		}

		/** Fills the keyframe's position (or rotation) and time (seconds string) from a [x, y, z] array; entries that are not numbers count as 0. */
		public Keyframe readCollection(Keyframe keyframe, String time, JsonArray array, boolean isPosition) {
			double[] v = new double[3];
			for (int i = 0; i < 3 && i < array.size(); i++) {
				JsonElement e = array.get(i);
				try {
					v[i] = e.getAsDouble();
				} catch (RuntimeException ex) {
					v[i] = 0;
				}
			}
			keyframe.time = ticks(time);
			if (isPosition)
				keyframe.position = new Vector(v[0], v[1], v[2]);
			else
				keyframe.rotation = new Vector(v[0], v[1], v[2]);
			return keyframe;
		}

		public float getTime() {
			return time;
		}

		public Vector getPosition() {
			return position;
		}

		public Vector getRotation() {
			return rotation;
		}
	}

	public static class BoneAnimation {
		final TreeMap<Float, Vector> positions = new TreeMap<>();
		final TreeMap<Float, Vector> rotations = new TreeMap<>();
		final TreeMap<Float, Boolean> times = new TreeMap<>();

		public BoneAnimation() {
		}

		public void addKeyframesFromTime(String time) {
			times.put(ticks(time), Boolean.TRUE);
		}

		public void updateKeyframePosition(String time, Keyframe keyframe) {
			positions.put(ticks(time), keyframe.getPosition());
		}

		public void updateKeyframeRotation(String time, Keyframe keyframe) {
			rotations.put(ticks(time), keyframe.getRotation());
		}

		public TreeMap<Float, Vector> getPositions() {
			return positions;
		}

		public TreeMap<Float, Vector> getRotations() {
			return rotations;
		}
	}
}
