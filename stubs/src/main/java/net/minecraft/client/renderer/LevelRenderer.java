// Stand-in for Minecraft 1.18.2 (host): no rendering; light is always full.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public class LevelRenderer {
	public static int m_109541_(BlockGetter level, BlockPos pos) {
		return LightTexture.f_173040_;
	}
}
