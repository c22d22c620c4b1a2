/*
 * Defines a boss monster that switches between melee and ranged attacks by distance to its target.
 * The constructor equips a blade, an off-hand gun and armor. getAttackMode picks the mode and both
 * attack goals consult it, so only one of them can start for a given target and distance. The
 * ranged attack swings the off hand and fires a bullet through BakeBulletShootEntity. Death runs
 * an accomplishment procedure, and a yellow notched boss bar shows health to the players it is
 * given.
 */
package net.welbero.kamenridergavv.entity;

import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.procedures.MagenAccomplishmentProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class MagenEntity extends Monster implements RangedAttackMob {
    private final ServerBossEvent bossInfo = new ServerBossEvent(m_5446_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.NOTCHED_6);

    public MagenEntity(PlayMessages.SpawnEntity packet, Level world) {
        // Packet constructor: delegates to the main constructor with the registered entity type.
        this(KamenridergavvModEntities.MAGEN.get(), world);
    }

    public MagenEntity(EntityType<MagenEntity> type, Level world) {
        super(type, world);

        this.f_19793_ = 0.6F;
        this.f_21364_ = 0;
        m_21557_(false);
        m_21530_();

        // Equipment is set at construction, so each instance starts with the blade, the off-hand
        // magnum that m_6504_ swings, and four armor pieces.
        m_8061_(EquipmentSlot.MAINHAND, new ItemStack(KamenridergavvModItems.BITTER_GAVV_GABLADE.get()));
        m_8061_(EquipmentSlot.OFFHAND, new ItemStack(KamenridergavvModItems.BAKE_MAGNUM.get()));
        m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.BAKE_HELMET.get()));
        m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.BAKE_CHESTPLATE.get()));
        m_8061_(EquipmentSlot.LEGS, new ItemStack(KamenridergavvModItems.HENSHIN_BELT_BITTER_GAVV_LEGGINGS.get()));
        m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.BAKE_BOOTS.get()));
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_5907_() {
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, false, false));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, false) {
            @Override
            public boolean m_8036_() {
                // Melee starts only when the base check passes and getAttackMode reports the
                // target as close.
                return super.m_8036_() && !getAttackMode(MagenEntity.this.m_5448_());
            }

            protected double m_6639_(LivingEntity entity) {
                // Same reach value as the ranged threshold uses, e.g. 0.96 for two 0.6-wide
                // entities.
                return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
            }
        });
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.0));
        this.f_21346_.m_25352_(4, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(6, new FloatGoal(this));
        // Shares priority 1 with player targeting but sits in the other queue; it starts only with
        // a non-null target that getAttackMode puts far away.
        this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.25, 20, 10.0F) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && (MagenEntity.this.m_5448_() != null && getAttackMode(MagenEntity.this.m_5448_()));
            }

            @Override
            public boolean m_8045_() {
                // Continuing re-runs the start check, so the ranged goal stops once the target
                // comes close or is lost, letting the melee goal start.
                return m_8036_();
            }
        });
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);

        // Hands the damage source's entity to the accomplishment procedure after the base death
        // handling.
        MagenAccomplishmentProcedure.execute(source.m_7639_());
    }

    public boolean getAttackMode(LivingEntity entity) {
        // True means ranged: the m_20270_ result for the target must exceed 4 times the melee
        // reach value, e.g. two 0.6-wide entities give 4 × 0.96 = 3.84.
        return (m_20270_(entity) > (4 * (entity.m_20205_() * entity.m_20205_() + m_20205_())));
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
        return (SoundEvent)ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }

    @Override
    public void m_6504_(LivingEntity target, float flval) {
        // Swings the off hand, where the magnum sits, then fires through BakeBulletShootEntity
        // with the level's random source and fixed numbers.
        m_21011_(InteractionHand.OFF_HAND, true);
        BakeBulletShootEntity.shoot(f_19853_, this, f_19853_.m_5822_(), 1.2f, 9.6, 0);
    }

    @Override
    public boolean m_6072_() {
        return false;
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Pairs with m_6452_: the boss bar is given the player in this hook and told to drop them
        // in the other.
        this.bossInfo.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossInfo.m_6539_(player);
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        // Progress is health over max health, e.g. 256 of 1024 gives 0.25.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
    }

    public static void init() {
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob's default builder and sets five attribute base values through the chain.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 1024);
        builder = builder.m_22268_(Attributes.f_22284_, 10);
        builder = builder.m_22268_(Attributes.f_22281_, 8);
        builder = builder.m_22268_(Attributes.f_22277_, 16);
        return builder;
    }
}
