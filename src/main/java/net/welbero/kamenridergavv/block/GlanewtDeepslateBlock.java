/*
 * A plain block built from fixed properties, with the two strength floats given as 1 and 3.5. Its
 * m_7753_ returns 0xF (15) for every state and position.
 */
package net.welbero.kamenridergavv.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class GlanewtDeepslateBlock extends Block
{
	public GlanewtDeepslateBlock()
	{
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_154680_).m_60913_(1f, 3.5f));
	}

	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos)
	{
		return 0xF;
	}
}
