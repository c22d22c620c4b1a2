/*
 * A liquid block for the chocolate fluid. It runs ChocolateFluidSwordProcedure on each entity
 * passed to its m_7892_ hook, after the inherited behaviour.
 */
package net.welbero.kamenridergavv.block;

import net.welbero.kamenridergavv.init.KamenridergavvModFluids;
import net.welbero.kamenridergavv.procedures.ChocolateFluidSwordProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Material;

public class ChocolateFluidBlock extends LiquidBlock
{
	public ChocolateFluidBlock()
	{
		// The fluid comes through a supplier, so the registry object is read only when it is
		// needed and not while the block is constructed. The cast fits LiquidBlock's FlowingFluid
		// parameter.
		super(() -> (FlowingFluid) KamenridergavvModFluids.CHOCOLATE_FLUID.get(), BlockBehaviour.Properties.m_60939_(Material.f_76305_).m_60978_(100f));
	}

	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos)
	{
		return 8;
	}

	@Override
	public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity)
	{
		// Calling super first keeps the base liquid behaviour ahead of the procedure.
		super.m_7892_(blockstate, world, pos, entity);
		ChocolateFluidSwordProcedure.execute(entity);
	}
}
