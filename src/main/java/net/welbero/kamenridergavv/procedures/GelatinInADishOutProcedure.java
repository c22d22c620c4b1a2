/*
 * Takes one item matching the given stack out of a player's inventory and gives gelatin back. Two
 * separate GELATIN item entities are dropped one block above the position, followed by level event
 * 2001 there with the state id of Blocks.f_50333_.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class GelatinInADishOutProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		{ //取出物品
			// Removal matches by item across the whole inventory with a count of 1; a non-player
			// loses nothing but still gets the drops.
			ItemStack _setstack = itemstack;
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
		}
		{
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y + 1), (z), new ItemStack(KamenridergavvModItems.GELATIN.get()));
				entityToSpawn.m_32010_(0);
				entityToSpawn.m_149678_();
				_level.m_7967_(entityToSpawn);
			}
		}
		{
			// Repeating the block above makes two item entities of one GELATIN each rather than
			// one stack of two.
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y + 1), (z), new ItemStack(KamenridergavvModItems.GELATIN.get()));
				entityToSpawn.m_32010_(0);
				entityToSpawn.m_149678_();
				_level.m_7967_(entityToSpawn);
			}
		}
		// Unlike the drops, this event is sent whatever m_5776_() returns.
		world.m_46796_(2001, new BlockPos(x, y + 1, z), Block.m_49956_(Blocks.f_50333_.m_49966_()));
	}
}
