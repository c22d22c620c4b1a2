// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class CakeBlock extends Block {
	public static final IntegerProperty f_51180_ = BlockStateProperties.f_61415_;

	public CakeBlock(BlockBehaviour.Properties properties) {
		super(properties);
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_51180_, 0));
	}

	/**
	 * Vanilla first lets a candle be placed on an uneaten cake; this stub has no such branch.
	 */
	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		ItemStack itemstack = player.m_21120_(hand);
		if (level.m_5776_()) {
			if (m_51185_(level, pos, state, player).m_19077_())
				return InteractionResult.SUCCESS;
			if (itemstack.m_41619_())
				return InteractionResult.CONSUME;
		}
		return m_51185_(level, pos, state, player);
	}

	/**
	 * Vanilla also awards the slice statistic and posts game events; this stub does neither.
	 */
	protected static InteractionResult m_51185_(LevelAccessor level, BlockPos pos, BlockState state, Player player) {
		if (!player.m_36391_(false))
			return InteractionResult.PASS;
		player.m_36324_().m_38707_(2, 0.1F);
		int bites = state.m_61143_(f_51180_);
		if (bites < 6)
			level.m_7731_(pos, state.m_61124_(f_51180_, bites + 1), 3);
		else
			level.m_7471_(pos, false);
		return InteractionResult.SUCCESS;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_51180_);
	}
}
