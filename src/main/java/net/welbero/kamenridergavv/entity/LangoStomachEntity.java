/*
 * Defines a boss monster that, once its health first drops below 60% of maximum, heals to full,
 * gears up and switches to a shield mode. Four synced values hold its state: a boost flag, a
 * shield count starting at 50, a shield-broken flag and a regen counter. All four are written to
 * and read back from the entity tag. While it is boosted with shield left and not broken, the
 * damage handler absorbs hits and wears the shield down; otherwise damage goes through doubled.
 * Each call of m_6075_ also refills the shield slowly, and a red boss bar shows health to the
 * players it is given.
 */
package net.welbero.kamenridergavv.entity;

import api.ankrya.hero_core_api.help.SimpleControl;

import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.interfaces.HealthInterface;
import net.welbero.kamenridergavv.procedures.LangoAccomplishmentProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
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
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class LangoStomachEntity extends Monster implements HealthInterface {
    /**
     * Synced keys shared by the save/load, tick and damage code below; their defaults are defined
     * in m_8097_.
     */
    public static final EntityDataAccessor<Boolean> BOOST = SynchedEntityData.m_135353_(LangoStomachEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Integer> DEFENSE = SynchedEntityData.m_135353_(LangoStomachEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Boolean> DEFENSE_BREAK = SynchedEntityData.m_135353_(LangoStomachEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Integer> DEFENSE_RE = SynchedEntityData.m_135353_(LangoStomachEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Boss bar built from the entity's display name; players are passed to it by the
     * m_6457_/m_6452_ pair, and its progress is set from health in m_8024_.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(m_5446_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);

    /**
     * Packet constructor: delegates to the main constructor with the registered entity type.
     */
    public LangoStomachEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(KamenridergavvModEntities.LANGO_STOMACH.get(), world);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();

        // Defaults: not boosted, full shield of 50, not broken, regen counter at 0.
        this.f_19804_.m_135372_(BOOST, false);
        this.f_19804_.m_135372_(DEFENSE, 50);
        this.f_19804_.m_135372_(DEFENSE_BREAK, false);
        this.f_19804_.m_135372_(DEFENSE_RE, 0);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);

        // Each key is read only if present, so a tag without it keeps the default from m_8097_;
        // the key names match those written in m_7380_.
        if (compound.m_128441_("HealthBoost"))
            this.f_19804_.m_135381_(BOOST, compound.m_128471_("HealthBoost"));
        if (compound.m_128441_("Defense"))
            this.f_19804_.m_135381_(DEFENSE, compound.m_128451_("Defense"));
        if (compound.m_128441_("DefenseBreak"))
            this.f_19804_.m_135381_(DEFENSE_BREAK, compound.m_128471_("DefenseBreak"));
        if (compound.m_128441_("DefenseRe"))
            this.f_19804_.m_135381_(DEFENSE_RE, compound.m_128451_("DefenseRe"));
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);

        compound.m_128379_("HealthBoost", (Boolean) this.f_19804_.m_135370_(BOOST));
        compound.m_128405_("Defense", (Integer) this.f_19804_.m_135370_(DEFENSE));
        compound.m_128379_("DefenseBreak", (Boolean) this.f_19804_.m_135370_(DEFENSE_BREAK));
        compound.m_128405_("DefenseRe", (Integer) this.f_19804_.m_135370_(DEFENSE_RE));
    }

    public boolean isBoost() {
        return this.f_19804_.m_135370_(BOOST);
    }

    public int getDefense() {
        return this.f_19804_.m_135370_(DEFENSE);
    }

    public void setDefense(int defense) {
        this.f_19804_.m_135381_(DEFENSE, defense);
    }

    /**
     * Lowers the shield by one with no bound check; the damage handler only calls it while the
     * shield is above 0.
     */
    public void defenseReduce() {
        this.f_19804_.m_135381_(DEFENSE, getDefense() - 1);
    }

    public boolean isDefenseBreak() {
        return this.f_19804_.m_135370_(DEFENSE_BREAK);
    }

    public void setDefenseBreak(boolean defenseBreak) {
        this.f_19804_.m_135381_(DEFENSE_BREAK, defenseBreak);
    }

    /**
     * Regen counter steps used by m_6075_: one per call while the shield is below 50, reset to 0
     * when a point is restored.
     */
    public void addDefenseRe() {
        f_19804_.m_135381_(DEFENSE_RE, f_19804_.m_135370_(DEFENSE_RE) + 1);
    }

    public void clearDefenseRe() {
        f_19804_.m_135381_(DEFENSE_RE, 0);
    }

    public int getDefenseRe() {
        return f_19804_.m_135370_(DEFENSE_RE);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();

        // Requires alive, health below 60% of max and no boost yet, e.g. with max 1024 it fires
        // once health falls below 614.4; setting the flag first keeps it from firing again.
        if (m_6084_() && m_21223_() < (m_21233_() * 0.6) && !isBoost()) {
            this.f_19804_.m_135381_(BOOST, true);

            // Heals to full max health as shield mode begins, which also resets the boss bar to
            // full.
            m_21153_(m_21233_());

            SimpleControl.TimeSlowUser(this, true);

            // Equips the sword and a full armor set, replacing whatever those slots held.
            m_8061_(EquipmentSlot.MAINHAND, new ItemStack(KamenridergavvModItems.LANGO_SWORD.get()));
            m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.LANGO_HELMET.get()));
            m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.LANGO_CHESTPLATE.get()));
            m_8061_(EquipmentSlot.LEGS, new ItemStack(KamenridergavvModItems.LANGO_LEGGINGS.get()));
            m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.LANGO_BOOTS.get()));
        }

        // Shield regen: while below 50, DEFENSE_RE counts up from 0 to 100 over 100 calls and the
        // 101st call clears it and adds one point, so refilling from 40 to 50 takes 1010 calls; at
        // 50 the counter is left as it is.
        if (getDefense() < 50) {
            if (getDefenseRe() < 100)
                addDefenseRe();
            else {
                clearDefenseRe();
                setDefense(getDefense() + 1);
            }
        }
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);

        // Passes the damage source's entity to the accomplishment procedure after the base death
        // handling.
        LangoAccomplishmentProcedure.execute(source.m_7639_());
    }

    @Override
    protected void m_7472_(DamageSource dsource, int looting, boolean recentlyHitIn) {
        super.m_7472_(dsource, looting, recentlyHitIn);
        // Adds one sword stack after the normal drops, whatever the looting and recent-hit
        // arguments are.
        m_19983_(new ItemStack(KamenridergavvModItems.LANGO_SWORD.get()));
    }

    public LangoStomachEntity(EntityType<LangoStomachEntity> type, Level world) {
        super(type, world);

        this.f_19793_ = 0.6F;
        this.f_21364_ = 0;
        m_21557_(false);
        m_21530_();
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Nearest-player targeting at priority 1 and retaliation at 4 sit in one queue, the
        // movement goals at 2, 3, 5 and 6 in the other; lower numbers take precedence.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, false, false));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, false) {
            // Melee reach value is own width squared plus target width, e.g. two 0.6-wide entities
            // give 0.36 + 0.6 = 0.96.
            protected double m_6639_(LivingEntity entity) {
                return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
            }
        });
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.0));
        this.f_21346_.m_25352_(4, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(6, new FloatGoal(this));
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
    public boolean m_6469_(DamageSource source, float amount) {
        // These four shared damage sources and any source with id witherSkull are rejected before
        // the shield logic, leaving both health and shield untouched.
        if (source == DamageSource.f_19315_)
            return false;
        if (source == DamageSource.f_19314_)
            return false;
        if (source == DamageSource.f_19312_)
            return false;
        if (source == DamageSource.f_19320_)
            return false;
        if (source.m_19385_().equals("witherSkull"))
            return false;

        // Shield mode: boosted, shield above 0 and not broken; every such hit is absorbed by
        // returning false, and the shield drops by one only when f_19802_ is 0, so hits landing
        // while it is non-zero cost no shield.
        if (isBoost() && getDefense() > 0 && !isDefenseBreak()) {
            if (f_19802_ == 0)
                defenseReduce();

            // A player attacker gets dark-purple status text showing the shield left, only when
            // their level's f_46443_ is false.
            if (source.m_7639_() instanceof Player player && (!player.f_19853_.f_46443_))
                ((Player) source.m_7639_()).m_5661_(new TextComponent(ChatFormatting.DARK_PURPLE + "兰戈护盾值：" + getDefense()), true);

            return false;
        } else {
            // Unshielded hit (not boosted, shield at 0, or broken): 70% of the time the shield
            // resets to 50; otherwise, if boosted, the broken flag is set and keeps the shield
            // branch above from running. A boosted hit at shield 0 thus either restores 50 points
            // or breaks the shield.
            if (Math.random() < 0.7)
                setDefense(50);
            else if (isBoost())
                setDefenseBreak(true);

            // Damage given to the base handler is doubled, e.g. 7 becomes 14, both before boost
            // and once the shield is down.
            return super.m_6469_(source, amount * 2);
        }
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
        // Progress is the health fraction, e.g. 512 of 1024 gives 0.5.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
    }

    public static void init() {
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob's default builder; each m_22268_ call sets one attribute's base value on
        // the chain.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.4);
        builder = builder.m_22268_(Attributes.f_22276_, 1024);
        builder = builder.m_22268_(Attributes.f_22284_, 20.6);
        builder = builder.m_22268_(Attributes.f_22281_, 30);
        builder = builder.m_22268_(Attributes.f_22277_, 16);
        builder = builder.m_22268_(Attributes.f_22278_, 0.5);
        builder = builder.m_22268_(Attributes.f_22282_, 0.1);
        return builder;
    }

    @Override
    public float MaxHealth() {
        if (isBoost())
            return 4092;

        return 2048;
    }
}
