package net.welbero.kamenridergavv.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Frozen ice cream in layers, like snow layers: LAYERS runs from 1 to 8 and 8 is a full block.
 * IceCreamBucketPlaceProcedure and IceCreamsUpdateProcedure place it with LAYERS 8.
 */
public class IceIceCreamBlock extends Block {
	public static final IntegerProperty LAYERS = IntegerProperty.m_61631_("layers", 1, 8);

	public IceIceCreamBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76308_).m_60918_(SoundType.f_56747_).m_60913_(0.2f, 0.2f));
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(LAYERS, 8));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(LAYERS);
	}

	/**
	 * Two pixels of height per layer.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Block.m_49796_(0, 0, 0, 16, state.m_61143_(LAYERS) * 2, 16);
	}
}
