/*
 * Tamable companion that wears the Bitter Gavv gablade and armor from construction, fights only
 * through its owner-based target goals, and follows its owner between fights. On the server, a
 * right click passes the held stack to BitterGavvNpcEatProcedure unless m_6144_ is true for the
 * player; per the class note, that procedure feeds, heals and claims the companion. The master
 * UUID, reached through the BitterGavvNpcInterface getter and setter, is saved under "Master", and
 * the persistent "hj" number drops by 1 on each m_6075_ call while it is above 0.
 */
package net.welbero.kamenridergavv.entity;

import java.util.UUID;

import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.interfaces.BitterGavvNpcInterface;
import net.welbero.kamenridergavv.procedures.BitterGavvNpcEatProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Bitter Gavv as a companion. Feeding it through BitterGavvNpcEat heals it and makes the feeder
 * its owner and master; it then follows and fights for its owner. The "hj" value that
 * BitterGavvNpcEat uses as a cooldown counts down here.
 */
public class BitterGavvNpcEntity extends TamableAnimal implements BitterGavvNpcInterface {
	/**
	 * The player that claimed this companion; saved with it.
	 */
	public UUID master;

	/**
	 * The packet is not read; chaining to the main constructor gives client copies the same
	 * equipment.
	 */
	public BitterGavvNpcEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(KamenridergavvModEntities.BITTER_GAVV_NPC.get(), world);
	}

	public BitterGavvNpcEntity(EntityType<? extends BitterGavvNpcEntity> type, Level world) {
		super(type, world);
		f_19793_ = 0.6F;
		f_21364_ = 0;
		m_21557_(false);
		m_21530_();

		m_8061_(EquipmentSlot.MAINHAND, new ItemStack(KamenridergavvModItems.BITTER_GAVV_GABLADE.get()));
		m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.BITTER_GAVV_HELMET.get()));
		m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.BITTER_GAVV_CHESTPLATE.get()));
		m_8061_(EquipmentSlot.LEGS, new ItemStack(KamenridergavvModItems.HENSHIN_BELT_BITTER_GAVV_LEGGINGS.get()));
		m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.BITTER_GAVV_BOOTS.get()));
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// No nearest-attackable goal is added, so targets come only from the owner being hurt or
		// hurting something. Movement puts melee first, then following the owner at speed 1 once
		// farther than 10 and stopping at 2, then strolling, looking around and floating.
		this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// Same reach rule as the boss: its own m_20205_() squared plus the target's, so
				// 0.6 and 0.6 give 0.96.
				return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
			}
		});
		this.f_21345_.m_25352_(2, new FollowOwnerGoal(this, 1, 10, 2, false));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// A null master writes no tag, and loading then leaves master null, so an unclaimed
		// companion stays unclaimed across saves.
		if (this.master != null)
			compound.m_128362_("Master", this.master);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// The key is checked first, so a save without "Master" leaves the field as it is.
		if (compound.m_128403_("Master"))
			this.master = compound.m_128342_("Master");
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Read from persistent data as a double on each call and reduced by 1 only while above 0,
		// so a cooldown of 40 reaches 0 after 40 calls and then stays there.
		double hj = this.getPersistentData().m_128459_("hj");
		if (hj > 0)
			this.getPersistentData().m_128347_("hj", (hj - 1));
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// The stack in the hand used is taken before the side check and passed to the procedure
		// unchanged.
		ItemStack itemstack = sourceentity.m_21120_(hand);
		// The result depends only on the side, not on whether the procedure did anything.
		InteractionResult retval = InteractionResult.m_19078_(this.f_19853_.m_5776_());
		// Server only, so items are taken and given once.
		if (!this.f_19853_.m_5776_() && !sourceentity.m_6144_())
			BitterGavvNpcEatProcedure.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this, sourceentity, itemstack);
		return retval;
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public double m_6049_() {
		return -0.35D;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		return null;
	}

	@Override
	public void setMaster(UUID player) {
		this.master = player;
	}

	@Override
	public UUID getMaster() {
		return this.master;
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Sets five attributes on Mob's base builder; the values that are 400 and 12 on the boss
		// are 200 and 9 here.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 200);
		builder = builder.m_22268_(Attributes.f_22284_, 10);
		builder = builder.m_22268_(Attributes.f_22281_, 9);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
