/*
 * A block whose m_7753_ returns 15 everywhere and which decides harvesting from the stack returned
 * by m_150109_().m_36056_(). Only a pickaxe whose tier value is at least 1 can harvest it.
 */
package net.welbero.kamenridergavv.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class GlanewtStoneBlock extends Block
{
	public GlanewtStoneBlock()
	{
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56742_).m_60913_(1f, 4.5f).m_60999_());
	}

	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos)
	{
		return 0xF;
	}

	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player)
	{
		ItemStack itemstack = player.m_150109_().m_36056_();
		// The pattern variable binds only when the item is a PickaxeItem. An empty stack and every
		// other item fall through to false.
		if(itemstack.m_41720_() instanceof PickaxeItem tieredItem)
		{
			// For example, a tier whose m_6604_() is 0 gives false, and one giving 1 or more gives
			// true.
			return tieredItem.m_43314_().m_6604_() >= 1;
		}
		return false;
	}
}
