// Stand-in for Minecraft 1.18.2 (host): a real matrix stack; nothing is drawn with it.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

public class PoseStack {
	private final Deque<Pose> poseStack = new ArrayDeque<>();

	public PoseStack() {
		Matrix4f p = new Matrix4f();
		p.m_27624_();
		Matrix3f n = new Matrix3f();
		n.m_8180_();
		poseStack.add(new Pose(p, n));
	}

	public void m_85837_(double x, double y, double z) {
		poseStack.getLast().pose.m_27644_(Matrix4f.m_27653_((float) x, (float) y, (float) z));
	}

	public void m_85841_(float x, float y, float z) {
		Pose last = poseStack.getLast();
		last.pose.m_27644_(Matrix4f.m_27632_(x, y, z));
		if (x == y && y == z) {
			if (x < 0.0F)
				last.normal.m_8178_(Matrix3f.m_8174_(-1.0F, -1.0F, -1.0F));
		} else {
			float i = (float) Math.cbrt(x * y * z);
			last.normal.m_8178_(Matrix3f.m_8174_(i / x, i / y, i / z));
		}
	}

	public void m_85845_(Quaternion q) {
		Pose last = poseStack.getLast();
		last.pose.m_27646_(q);
		last.normal.m_8171_(q);
	}

	public void m_85836_() {
		Pose last = poseStack.getLast();
		poseStack.addLast(new Pose(new Matrix4f(last.pose), new Matrix3f(last.normal)));
	}

	public void m_85849_() {
		poseStack.removeLast();
	}

	public Pose m_85850_() {
		return poseStack.getLast();
	}

	public boolean m_85851_() {
		return poseStack.size() == 1;
	}

	/** Depth of the stack (1 when every push was popped). */
	public int depth() {
		// Only this stub has this method; Minecraft's PoseStack offers no depth query.
		return poseStack.size();
	}

	public static final class Pose {
		final Matrix4f pose;
		final Matrix3f normal;

		Pose(Matrix4f pose, Matrix3f normal) {
			this.pose = pose;
			this.normal = normal;
		}

		public Matrix4f m_85861_() {
			return pose;
		}

		public Matrix3f m_85864_() {
			return normal;
		}
	}
}
