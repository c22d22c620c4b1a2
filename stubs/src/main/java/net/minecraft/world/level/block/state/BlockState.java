// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState extends StateHolder<Block, BlockState> {
	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
		super(owner, values);
	}

	public Block m_60734_() {
		return f_61112_;
	}

	public boolean m_60713_(Block block) {
		return f_61112_ == block;
	}

	public Material m_60767_() {
		return f_61112_.material();
	}

	/**
	 * Reads the air flag from the block's material, whereas in Minecraft a state is air because
	 * its block's properties were marked as air, not because of its material.
	 */
	public boolean m_60795_() {
		return f_61112_.material().isAir();
	}

	public FluidState m_60819_() {
		return f_61112_.m_5888_(this);
	}

	public float m_60800_(BlockGetter level, BlockPos pos) {
		return f_61112_.f_60445_.f_60888_;
	}

	public SoundType m_60827_() {
		return f_61112_.f_60446_;
	}

	public RenderShape m_60799_() {
		return f_61112_.m_7514_(this);
	}

	public int m_60739_(BlockGetter level, BlockPos pos) {
		return f_61112_.m_7753_(this, level, pos);
	}

	public boolean m_60815_() {
		return f_61112_.f_60445_.f_60892_;
	}

	public boolean m_60834_() {
		return f_61112_.f_60445_.f_60891_;
	}

	public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
		return f_61112_.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
	}

	public void m_60682_(Level level, BlockPos pos, Entity entity) {
		f_61112_.m_7892_(this, level, pos, entity);
	}

	public void m_60735_(ServerLevel level, BlockPos pos, Random random) {
		f_61112_.m_7455_(this, level, pos, random);
	}

	public void m_60616_(ServerLevel level, BlockPos pos, Random random) {
		f_61112_.m_7458_(this, level, pos, random);
	}

	public boolean m_60823_() {
		return f_61112_.m_6724_(this);
	}
}
