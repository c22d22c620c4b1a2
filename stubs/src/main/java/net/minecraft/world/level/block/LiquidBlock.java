// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
	public static final IntegerProperty f_54688_ = BlockStateProperties.f_61422_;
	private final Supplier<? extends FlowingFluid> supplier;

	@Deprecated
	public LiquidBlock(FlowingFluid fluid, BlockBehaviour.Properties properties) {
		this(() -> fluid, properties);
	}

	public LiquidBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
		super(properties);
		this.supplier = fluid;
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54688_, 0));
	}

	public FlowingFluid getFluid() {
		return supplier.get();
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_54688_);
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		int level = state.m_61143_(f_54688_);
		FlowingFluid fluid = getFluid();
		if (level == 0)
			return fluid.m_76086_(false);
		// Vanilla gives levels 8 and up a falling fluid of amount 8; here 8 - min(level, 8) is 0,
		// raised to 1, so they fall with amount 1. Level 3 gives amount 5 in both.
		return fluid.m_76068_(Math.max(1, 8 - Math.min(level, 8)), level >= 8);
	}

	@Override
	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
		// Vanilla schedules this only if the liquid should spread.
		if (level instanceof ServerLevel server)
			server.m_186469_(pos, state.m_60819_().m_76152_(), getFluid().m_6718_(level));
	}

	/** A liquid ticks randomly as its fluid does (the stand-in's fluids don't). */
	@Override
	public boolean m_6724_(BlockState state) {
		return false;
	}

	/** A liquid's random tick goes to its fluid (the stand-in's fluids do nothing on it). */
	@Override
	public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, java.util.Random random) {
	}

	@Override
	public net.minecraft.world.phys.shapes.VoxelShape m_5939_(BlockState state, net.minecraft.world.level.BlockGetter level, BlockPos pos, net.minecraft.world.phys.shapes.CollisionContext context) {
		return net.minecraft.world.phys.shapes.Shapes.m_83040_();
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.INVISIBLE;
	}

	@Override
	public int m_7753_(BlockState state, net.minecraft.world.level.BlockGetter level, BlockPos pos) {
		return 1;
	}
}
