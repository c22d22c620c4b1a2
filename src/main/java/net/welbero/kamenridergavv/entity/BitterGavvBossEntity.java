/*
 * Hostile boss mob that every loading biome lists as a monster spawn, while
 * BitterGavvSpawnProcedure alone decides whether a natural spawn placement passes. Each instance
 * is built wearing the Bitter Gavv gablade and armor, hunts players with a melee goal, and keeps a
 * red, six-notch boss bar whose value it sets from the ratio m_21223_() / m_21233_() and which
 * receives players through its two ServerPlayer overrides. On the client side it emits particles
 * through BitterGavvParticleProcedure, and every right click runs BitterGavvSayProcedure.
 */
package net.welbero.kamenridergavv.entity;

import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.procedures.BitterGavvParticleProcedure;
import net.welbero.kamenridergavv.procedures.BitterGavvSayProcedure;
import net.welbero.kamenridergavv.procedures.BitterGavvSpawnProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnPlacements;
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
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Boss in the Bitter Gavv armor. It may appear only while the world's Bitter Gavv event is on
 * (BitterGavvSpawn). A spiral of particles rises around it, and it answers a right click.
 */
@Mod.EventBusSubscriber
public class BitterGavvBossEntity extends Monster {
	/**
	 * Runs for each biome as it loads, through the class's event-bus subscription, and adds a
	 * monster spawn entry with weight 20 and groups of exactly one.
	 */
	@SubscribeEvent
	public static void addLivingEntityToBiomes(BiomeLoadingEvent event) {
		event.getSpawns().getSpawner(MobCategory.MONSTER).add(new MobSpawnSettings.SpawnerData(KamenridergavvModEntities.BITTER_GAVV_BOSS.get(), 20, 1, 1));
	}

	/**
	 * Named from m_5446_() as each instance is constructed; being private, the bar is only changed
	 * by the overrides in this class.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(m_5446_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_6);

	/**
	 * Chains to the main constructor, so a copy built from a spawn packet also gets the five
	 * equipment items.
	 */
	public BitterGavvBossEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(KamenridergavvModEntities.BITTER_GAVV_BOSS.get(), world);
	}

	public BitterGavvBossEntity(EntityType<? extends BitterGavvBossEntity> type, Level world) {
		super(type, world);
		this.f_19793_ = 0.6F;
		this.f_21364_ = 0;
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
		// In each selector lower numbers mean higher priority: targets come from the
		// nearest-player goal at 1 and from HurtByTargetGoal at 4, while movement runs melee at
		// speed 1.2, then strolling, looking around and floating.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, false, false));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, false) {
			// Reach is the attacker's m_20205_() squared plus the target's m_20205_(); with 0.6
			// for both this gives 0.36 + 0.6 = 0.96.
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
	public void m_6075_() {
		super.m_6075_();
		// The particles are client-side, so this runs on the side that draws them.
		if (this.f_19853_.m_5776_())
			BitterGavvParticleProcedure.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// The result depends only on the side and is fixed before super runs; super's own result
		// is dropped. The say procedure then runs on both sides, with no item or sneak check.
		InteractionResult retval = InteractionResult.m_19078_(this.f_19853_.m_5776_());
		super.m_6071_(sourceentity, hand);
		BitterGavvSayProcedure.execute(this, sourceentity);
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
	public boolean m_6072_() {
		return false;
	}

	@Override
	public void m_6457_(ServerPlayer player) {
		// These two overrides are the only places bossInfo receives players: m_6543_ here and
		// m_6539_ in m_6452_ below.
		super.m_6457_(player);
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
		// The bar value is the ratio of the two numbers, so 300 over 400 sets 0.75; it is
		// refreshed on each m_8024_ call, after the inherited step.
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
	}

	/**
	 * Natural spawns follow the usual ground rule, gated on the world's Bitter Gavv event.
	 */
	public static void init() {
		// ON_GROUND placement with the MOTION_BLOCKING_NO_LEAVES heightmap; the predicate ignores
		// type, reason, position and random, and returns whatever BitterGavvSpawnProcedure reports
		// for the world.
		SpawnPlacements.m_21754_(KamenridergavvModEntities.BITTER_GAVV_BOSS.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> BitterGavvSpawnProcedure.execute(world));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob's base builder and sets six attributes; each m_22268_ call returns the
		// builder, which is reassigned every time.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 400);
		builder = builder.m_22268_(Attributes.f_22284_, 10);
		builder = builder.m_22268_(Attributes.f_22281_, 12);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		builder = builder.m_22268_(Attributes.f_22278_, 0.5);
		return builder;
	}
}
