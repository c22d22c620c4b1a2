package net.welbero.kamenridergavv.block;

import net.welbero.kamenridergavv.block.entity.CakeTileEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Cake eaten slice by slice. The number of eaten slices is kept as "part_eat" in the tile data of
 * its CakeTileEntity, which CakeTileRenderer reads to hide the bones cake_part0 to cake_part6. The
 * seventh slice removes the block.
 */
public class CakeBlock extends BaseEntityBlock {
	public CakeBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76287_).m_60918_(SoundType.f_56745_).m_60978_(0.5f).m_60955_());
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Block.m_49796_(1, 0, 1, 15, 8, 15);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new CakeTileEntity(pos, state);
	}

	/**
	 * Like a vanilla cake slice: 2 food and 0.1 saturation, only when the player can eat (or is in
	 * creative).
	 */
	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if (world.m_5776_())
			return InteractionResult.SUCCESS;
		if (!player.m_36391_(false))
			return InteractionResult.PASS;
		BlockEntity blockEntity = world.m_7702_(pos);
		if (!(blockEntity instanceof CakeTileEntity cake))
			return InteractionResult.PASS;
		player.m_36324_().m_38707_(2, 0.1f);
		double part_eat = cake.getTileData().m_128459_("part_eat") + 1;
		if (part_eat >= 7) {
			world.m_7471_(pos, false);
		} else {
			cake.getTileData().m_128347_("part_eat", part_eat);
			cake.m_6596_();
			world.m_7260_(pos, state, state, 3);
		}
		return InteractionResult.CONSUME;
	}
}
