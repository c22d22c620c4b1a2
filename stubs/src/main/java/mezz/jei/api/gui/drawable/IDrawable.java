// Stand-in for the JEI API (1.18.2): nothing is drawn.
package mezz.jei.api.gui.drawable;

import com.mojang.blaze3d.vertex.PoseStack;

public interface IDrawable {
	int getWidth();

	int getHeight();

	default void draw(PoseStack poseStack) {
		draw(poseStack, 0, 0);
	}

	void draw(PoseStack poseStack, int xOffset, int yOffset);
}
