// Stand-in for Forge 40 / Minecraft 1.18.2 (host): records the render layer chosen per block and fluid.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public class ItemBlockRenderTypes {
	/**
	 * Both maps start empty here, so vanilla blocks and fluids like glass or water report only
	 * solid; Forge seeds their vanilla layers.
	 */
	private static final Map<Block, Predicate<RenderType>> BLOCKS = new HashMap<>();
	private static final Map<Fluid, Predicate<RenderType>> FLUIDS = new HashMap<>();

	public static void setRenderLayer(Block block, RenderType type) {
		BLOCKS.put(block, t -> t == type);
	}

	public static void setRenderLayer(Block block, Predicate<RenderType> predicate) {
		BLOCKS.put(block, predicate);
	}

	public static void setRenderLayer(Fluid fluid, RenderType type) {
		FLUIDS.put(fluid, t -> t == type);
	}

	public static void setRenderLayer(Fluid fluid, Predicate<RenderType> predicate) {
		FLUIDS.put(fluid, predicate);
	}

	public static boolean canRenderInLayer(Fluid fluid, RenderType type) {
		Predicate<RenderType> p = FLUIDS.get(fluid);
		return p == null ? type == RenderType.m_110451_() : p.test(type);
	}

	public static boolean canRenderInLayer(Block block, RenderType type) {
		Predicate<RenderType> p = BLOCKS.get(block);
		return p == null ? type == RenderType.m_110451_() : p.test(type);
	}
}
