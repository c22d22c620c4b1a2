// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SkullBlock extends Block {
	private final SkullBlock.Type type;

	public SkullBlock(SkullBlock.Type type, BlockBehaviour.Properties properties) {
		super(properties);
		this.type = type;
	}

	public SkullBlock.Type m_48754_() {
		return type;
	}

	public interface Type {
	}

	public enum Types implements SkullBlock.Type {
		SKELETON, WITHER_SKELETON, PLAYER, ZOMBIE, CREEPER, DRAGON
	}
}
