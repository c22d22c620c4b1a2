// Stand-in for GeckoLib 3 (1.18.2): real bone transforms on a pose stack.
package software.bernie.geckolib3.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class RenderUtils {
	public static void translateMatrixToBone(PoseStack stack, GeoBone bone) {
		stack.m_85837_(-bone.getPositionX() / 16f, bone.getPositionY() / 16f, bone.getPositionZ() / 16f);
	}

	public static void rotateMatrixAroundBone(PoseStack stack, GeoBone bone) {
		if (bone.getRotationZ() != 0.0F)
			stack.m_85845_(Vector3f.f_122227_.m_122270_(bone.getRotationZ()));
		if (bone.getRotationY() != 0.0F)
			stack.m_85845_(Vector3f.f_122225_.m_122270_(bone.getRotationY()));
		if (bone.getRotationX() != 0.0F)
			stack.m_85845_(Vector3f.f_122223_.m_122270_(bone.getRotationX()));
	}

	public static void scaleMatrixForBone(PoseStack stack, GeoBone bone) {
		stack.m_85841_(bone.getScaleX(), bone.getScaleY(), bone.getScaleZ());
	}

	public static void translateToPivotPoint(PoseStack stack, GeoBone bone) {
		stack.m_85837_(bone.rotationPointX / 16f, bone.rotationPointY / 16f, bone.rotationPointZ / 16f);
	}

	public static void translateAwayFromPivotPoint(PoseStack stack, GeoBone bone) {
		stack.m_85837_(-bone.rotationPointX / 16f, -bone.rotationPointY / 16f, -bone.rotationPointZ / 16f);
	}
}
