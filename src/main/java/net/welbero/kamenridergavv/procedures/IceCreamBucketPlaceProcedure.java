/*
 * When a bucket is used at x, y, z, this places or refills an ice-ice-cream block at 8 LAYERS and
 * then gives back one Items.f_42446_ in place of the bucket in the hand that held it.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.block.IceIceCreamBlock;
import net.welbero.kamenridergavv.init.KamenridergavvModBlocks;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class IceCreamBucketPlaceProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((world.m_8055_(new BlockPos(x, y + 1, z))).m_60734_() == Blocks.f_50016_
				|| (world.m_8055_(new BlockPos(x, y, z))).m_60734_() == KamenridergavvModBlocks.ICE_ICE_CREAM.get()) {
			// The spot above is tried first: if it is Blocks.f_50016_, a new block goes there even
			// when x, y, z is already ice-ice-cream. Only otherwise is the existing block raised
			// to 8, keeping its other properties.
			if ((world.m_8055_(new BlockPos(x, y + 1, z))).m_60734_() == Blocks.f_50016_) {
				{
					BlockPos _pos = new BlockPos(x, y + 1, z);
					BlockState _bs2 = ((Block) KamenridergavvModBlocks.ICE_ICE_CREAM.get()).m_49966_();
					world.m_7731_(_pos, _bs2.m_61124_(IceIceCreamBlock.LAYERS, 8), 3);
				}
			} else if ((world.m_8055_(new BlockPos(x, y, z))).m_60734_() == KamenridergavvModBlocks.ICE_ICE_CREAM.get()) {
				{
					BlockPos _pos = new BlockPos(x, y, z);
					BlockState _bs = world.m_8055_(new BlockPos(x, y, z));
					world.m_7731_(_pos, _bs.m_61124_(IceIceCreamBlock.LAYERS, 8), 3);
				}
			}
			// The outer test guarantees a block was set before any swap. The m_21205_ stack is
			// checked before the m_21206_ one, so with buckets in both, only MAIN_HAND is
			// replaced.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
					.m_41720_() == KamenridergavvModItems.ICE_CREAM_BUCKET.get()) {
				if (entity instanceof LivingEntity _entity) {
					// The replacement is a fresh one-item stack, whatever the bucket stack's count
					// was.
					ItemStack _setstack = new ItemStack(Items.f_42446_);
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			} else {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.ICE_CREAM_BUCKET.get()) {
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Items.f_42446_);
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
				}
			}
		}
	}
}
