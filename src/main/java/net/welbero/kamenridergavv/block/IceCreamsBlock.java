/*
 * A liquid block for the ice creams fluid that turns random ticks on. On each random tick it runs
 * the inherited tick and then IceCreamsUpdateProcedure on the server level at the block's x, y and
 * z.
 */
package net.welbero.kamenridergavv.block;

import java.util.Random;

import net.welbero.kamenridergavv.init.KamenridergavvModFluids;
import net.welbero.kamenridergavv.procedures.IceCreamsUpdateProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Material;

public class IceCreamsBlock extends LiquidBlock
{
	public IceCreamsBlock()
	{
		super(() -> (FlowingFluid) KamenridergavvModFluids.ICE_CREAMS.get(),
				BlockBehaviour.Properties.m_60939_(Material.f_76305_).m_60978_(100f).m_60977_());
	}

	// A liquid block ticks randomly only as its fluid does; this one ticks for the freezing.
	@Override
	public boolean m_6724_(BlockState blockstate)
	{
		return true;
	}

	@Override
	public void m_7455_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random)
	{
		// The base tick runs first, so the fluid's own update is kept before the procedure runs.
		// The procedure takes the coordinates as three separate ints, not the BlockPos.
		super.m_7455_(blockstate, world, pos, random);
		IceCreamsUpdateProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	/**
	 * Integer property with the range 0 to 15 inclusive, exposed as a public constant.
	 */
	public static final IntegerProperty ICE_LEVEL = IntegerProperty.m_61631_("ice_level", 0, 15);
}
