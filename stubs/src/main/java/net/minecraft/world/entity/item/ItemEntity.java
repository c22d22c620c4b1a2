// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.item;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A dropped stack: waits out its pickup delay, then a player touching it takes what fits; despawns after 6000 ticks. */
public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.f_41583_;
	private int age;
	private int pickupDelay;
	private int lifespan = 6000;
	@Nullable
	private UUID owner;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(level, x, y, z, stack, level.m_5822_().nextDouble() * 0.2D - 0.1D, 0.2D, level.m_5822_().nextDouble() * 0.2D - 0.1D);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
		this(EntityType.f_20461_, level);
		this.m_6034_(x, y, z);
		this.m_20334_(dx, dy, dz);
		this.m_146922_(level.m_5822_().nextFloat() * 360.0F);
		this.m_32045_(stack);
	}

	public ItemStack m_32055_() {
		return item;
	}

	public void m_32045_(ItemStack stack) {
		this.item = stack;
	}

	public void m_32010_(int delay) {
		this.pickupDelay = delay;
	}

	public void m_32060_() {
		this.pickupDelay = 10;
	}

	public void m_32061_() {
		this.pickupDelay = 0;
	}

	public void m_32064_() {
		this.pickupDelay = 32767;
	}

	public boolean m_32063_() {
		return pickupDelay > 0;
	}

	public void m_149678_() {
		this.age = -32768;
	}

	public void m_32052_(@Nullable UUID owner) {
		this.owner = owner;
	}

	public int m_32059_() {
		return age;
	}

	@Override
	public void m_8119_() {
		if (this.m_32055_().m_41619_()) {
			this.m_146870_();
			return;
		}
		super.m_8119_();
		if (this.pickupDelay > 0 && this.pickupDelay != 32767)
			--this.pickupDelay;
		Vec3 dm = this.m_20184_();
		double dy = this.m_20068_() ? dm.f_82480_ : dm.f_82480_ - 0.04D;
		this.m_6478_(MoverType.SELF, new Vec3(dm.f_82479_, dy, dm.f_82481_));
		if (this.m_20096_() && dy < 0)
			dy = 0;
		Vec3 after = new Vec3(dm.f_82479_ * 0.6D, dy * 0.98D, dm.f_82481_ * 0.6D);
		if (Math.abs(after.f_82479_) + Math.abs(after.f_82480_) + Math.abs(after.f_82481_) < 0.003D)
			after = new Vec3(0, 0, 0);
		this.m_20256_(after);
		if (this.age != -32768)
			++this.age;
		if (!this.f_19853_.m_5776_()) {
			if (this.age >= lifespan) {
				this.m_146870_();
				return;
			}
			// The item puts itself onto nearby players here and never merges with like stacks; in
			// Minecraft a player's touch starts pickup and like stacks merge.
			if (this.pickupDelay == 0)
				for (Player p : this.f_19853_.m_6443_(Player.class, this.m_142469_().m_82400_(1.0D), e -> e.m_6084_() && !e.m_5833_()))
					this.m_6123_(p);
		}
	}

	public void m_6123_(Player player) {
		if (this.f_19853_.m_5776_() || this.pickupDelay != 0 || this.m_146910_())
			return;
		if (owner != null && !owner.equals(player.m_142081_()) && lifespan - age > 200)
			return;
		ItemStack stack = this.m_32055_();
		if (player.m_150109_().m_36054_(stack)) {
			if (stack.m_41619_())
				this.m_146870_();
		} else if (stack.m_41619_()) {
			this.m_146870_();
		}
	}

	@Override
	public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) {
		if (this.m_6673_(source) || this.f_19853_.m_5776_())
			return false;
		// Here only two kinds of source destroy the item, at once, and every other does nothing,
		// whereas Minecraft takes any damage off a health of 5.
		if (source.m_19372_() || source.m_19384_()) {
			this.m_146870_();
			return true;
		}
		return false;
	}

	/**
	 * Health and owner are not saved here, unlike Minecraft.
	 */
	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128405_("Age", this.age);
		tag.m_128405_("PickupDelay", this.pickupDelay);
		if (!this.item.m_41619_())
			tag.m_128365_("Item", this.item.m_41739_(new CompoundTag()));
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		this.age = tag.m_128451_("Age");
		if (tag.m_128441_("PickupDelay"))
			this.pickupDelay = tag.m_128451_("PickupDelay");
		if (tag.m_128441_("Item"))
			this.m_32045_(ItemStack.m_41712_(tag.m_128469_("Item")));
		if (this.item.m_41619_())
			this.m_146870_();
	}
}
