// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class BucketItem extends Item {
	private final Fluid content;
	private final Supplier<? extends Fluid> fluidSupplier;

	@Deprecated
	public BucketItem(Fluid content, Item.Properties properties) {
		super(properties);
		this.content = content;
		this.fluidSupplier = () -> content;
	}

	public BucketItem(Supplier<? extends Fluid> supplier, Item.Properties properties) {
		super(properties);
		this.content = null;
		this.fluidSupplier = supplier;
	}

	public Fluid getFluid() {
		return fluidSupplier.get();
	}

	/** An empty bucket takes up a fluid source; a full one places its fluid in front of the hit face. */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		Fluid fluid = getFluid();
		BlockHitResult hit = m_41435_(level, player, fluid == Fluids.f_76191_ ? ClipContext.Fluid.SOURCE_ONLY : ClipContext.Fluid.NONE);
		if (hit.m_6662_() != HitResult.Type.BLOCK)
			return InteractionResultHolder.m_19098_(stack);
		BlockPos pos = hit.m_82425_();
		boolean creative = player.m_150110_().f_35937_;
		if (fluid == Fluids.f_76191_) {
			FluidState there = level.m_6425_(pos);
			if (!there.m_76170_())
				return InteractionResultHolder.m_19100_(stack);
			Item filled = there.m_76152_().m_6859_();
			// Unlike Minecraft, which has the block give up its fluid (so a waterlogged block
			// keeps its shape) and plays that fluid's own pickup sound, this stub replaces the
			// block with air.
			level.m_7731_(pos, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 11);
			level.m_5594_(player, pos, SoundEvents.f_11917_, SoundSource.BLOCKS, 1.0F, 1.0F);
			// In creative, Minecraft also adds a filled bucket if the inventory has none; here
			// nothing is added.
			return InteractionResultHolder.m_19092_(creative ? stack : fill(stack, player, new ItemStack(filled)), level.m_5776_());
		}
		BlockPos target = level.m_8055_(pos).m_60767_().m_76336_() ? pos : pos.m_142300_(hit.m_82434_());
		if (!level.m_8055_(target).m_60767_().m_76336_())
			return InteractionResultHolder.m_19100_(stack);
		level.m_7731_(target, fluid.m_76145_().m_76188_(), 11);
		level.m_5594_(player, target, SoundEvents.f_11911_, SoundSource.BLOCKS, 1.0F, 1.0F);
		return InteractionResultHolder.m_19092_(creative ? stack : new ItemStack(Items.f_42446_), level.m_5776_());
	}

	private static ItemStack fill(ItemStack empty, Player player, ItemStack filled) {
		empty.m_41774_(1);
		if (empty.m_41619_())
			return filled;
		if (!player.m_150109_().m_36054_(filled))
			player.m_36176_(filled, false);
		return empty;
	}
}
