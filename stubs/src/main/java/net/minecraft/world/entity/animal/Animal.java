// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
	private int inLove;

	protected Animal(EntityType<? extends Animal> type, Level level) {
		super(type, level);
	}

	public boolean m_6898_(ItemStack stack) {
		return false;
	}

	protected void m_142075_(Player player, InteractionHand hand, ItemStack stack) {
		if (!player.m_150110_().f_35937_)
			stack.m_41774_(1);
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (this.m_6898_(stack)) {
			if (!this.f_19853_.m_5776_() && this.m_146764_() == 0 && this.inLove <= 0) {
				this.m_142075_(player, hand, stack);
				this.inLove = 600;
				return InteractionResult.SUCCESS;
			}
			if (this.m_6162_()) {
				this.m_142075_(player, hand, stack);
				// A fed baby gains a flat 2400 ticks here, whereas Minecraft's ageUp grows it by a
				// tenth of its remaining time.
				this.m_146762_(Math.min(0, this.m_146764_() + 2400));
				return InteractionResult.m_19078_(this.f_19853_.m_5776_());
			}
			if (this.f_19853_.m_5776_())
				return InteractionResult.CONSUME;
		}
		return super.m_6071_(player, hand);
	}

	public boolean m_27593_() {
		return this.inLove > 0;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (this.inLove > 0)
			--this.inLove;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("InLove", this.inLove);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.inLove = tag.m_128451_("InLove");
	}
}
