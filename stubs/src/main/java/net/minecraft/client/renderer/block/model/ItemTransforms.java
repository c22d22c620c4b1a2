// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.client.renderer.block.model;

/**
 * Holds no per-context transforms, unlike Minecraft's.
 */
public class ItemTransforms {
	public enum TransformType {
		NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, HEAD, GUI, GROUND, FIXED;

		public boolean m_111841_() {
			return this == FIRST_PERSON_LEFT_HAND || this == FIRST_PERSON_RIGHT_HAND;
		}
	}
}
