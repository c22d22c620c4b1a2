/*
 * A liquid block for the oil fluid with no behaviour of its own; the fluid is fetched lazily
 * through a supplier from the fluid registry.
 */
package net.welbero.kamenridergavv.block;

import net.welbero.kamenridergavv.init.KamenridergavvModFluids;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Material;

public class OilBlock extends LiquidBlock
{

	public OilBlock()
	{
		super(() -> (FlowingFluid) KamenridergavvModFluids.OIL.get(), BlockBehaviour.Properties.m_60939_(Material.f_76305_).m_60978_(100f));
	}

}
