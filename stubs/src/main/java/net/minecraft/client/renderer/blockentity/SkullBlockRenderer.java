// Stand-in for Minecraft 1.18.2 (host): skull textures by type; nothing is drawn.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.SkullBlock;

/**
 * Only the texture map exists here; Minecraft's also builds skull models and renders skull block
 * entities.
 */
public class SkullBlockRenderer {
	public static final Map<SkullBlock.Type, ResourceLocation> f_112519_ = new HashMap<>();

	static {
		f_112519_.put(SkullBlock.Types.SKELETON, new ResourceLocation("textures/entity/skeleton/skeleton.png"));
		f_112519_.put(SkullBlock.Types.WITHER_SKELETON, new ResourceLocation("textures/entity/skeleton/wither_skeleton.png"));
		f_112519_.put(SkullBlock.Types.ZOMBIE, new ResourceLocation("textures/entity/zombie/zombie.png"));
		f_112519_.put(SkullBlock.Types.CREEPER, new ResourceLocation("textures/entity/creeper/creeper.png"));
		f_112519_.put(SkullBlock.Types.DRAGON, new ResourceLocation("textures/entity/enderdragon/dragon.png"));
		f_112519_.put(SkullBlock.Types.PLAYER, DefaultPlayerSkin.m_118626_());
	}
}
