/*
 * Declares every entity type in the "kamenridergavv" namespace, queues them for Forge
 * registration, and wires up per-type setup and attribute sets. Each static field fills in an
 * EntityType.Builder and hands it to register, which places a lazy supplier on the shared
 * DeferredRegister REGISTRY. The EntityType itself is built only when Forge runs the entity
 * registry event, and each RegistryObject field resolves after that. Two mod-bus listeners then
 * use those fields. init queues the static init() of the 37 non-projectile classes during common
 * setup, and registerAttributes gives the same 37 types their attribute sets. The 10 "projectile_"
 * types appear only in the field list.
 */
package net.welbero.kamenridergavv.init;

import net.welbero.kamenridergavv.entity.AgentMEntity;
import net.welbero.kamenridergavv.entity.AgentSEntity;
import net.welbero.kamenridergavv.entity.AgentWEntity;
import net.welbero.kamenridergavv.entity.AmaneSachikaEntity;
import net.welbero.kamenridergavv.entity.BakeBossEntity;
import net.welbero.kamenridergavv.entity.BakeBulletShootEntity;
import net.welbero.kamenridergavv.entity.BakeHenshinShootEntity;
import net.welbero.kamenridergavv.entity.BakucanBoomShootEntity;
import net.welbero.kamenridergavv.entity.BitterGavvBossEntity;
import net.welbero.kamenridergavv.entity.BitterGavvNpcEntity;
import net.welbero.kamenridergavv.entity.BitterHenshinEffects2Entity;
import net.welbero.kamenridergavv.entity.BitterHenshinEffects3Entity;
import net.welbero.kamenridergavv.entity.BitterHenshinEffectsEntity;
import net.welbero.kamenridergavv.entity.CakeGuardEntity;
import net.welbero.kamenridergavv.entity.CakeHenShinEntity;
import net.welbero.kamenridergavv.entity.ChocodanGunEntity;
import net.welbero.kamenridergavv.entity.ChocodonFinishEntity;
import net.welbero.kamenridergavv.entity.ChocodonGunEntity;
import net.welbero.kamenridergavv.entity.CopyPlayerEntity;
import net.welbero.kamenridergavv.entity.CreamShootEntity;
import net.welbero.kamenridergavv.entity.DenteEntity;
import net.welbero.kamenridergavv.entity.DoppudEffectsEntity;
import net.welbero.kamenridergavv.entity.DountFinishEntity;
import net.welbero.kamenridergavv.entity.DountFinishShootToEntity;
import net.welbero.kamenridergavv.entity.FuwamallowBallEntity;
import net.welbero.kamenridergavv.entity.GaroVfxEntity;
import net.welbero.kamenridergavv.entity.GavvBlizzardSorbetEffectsEntity;
import net.welbero.kamenridergavv.entity.GavvMasterBottleEntity;
import net.welbero.kamenridergavv.entity.GochipodEffectsEntity;
import net.welbero.kamenridergavv.entity.GurucanBoomEntity;
import net.welbero.kamenridergavv.entity.Human1Entity;
import net.welbero.kamenridergavv.entity.Human2Entity;
import net.welbero.kamenridergavv.entity.KenzoShigaEntity;
import net.welbero.kamenridergavv.entity.LangoStomachEntity;
import net.welbero.kamenridergavv.entity.MagenEntity;
import net.welbero.kamenridergavv.entity.MarumallowWheelEntity;
import net.welbero.kamenridergavv.entity.NierbStomakEntity;
import net.welbero.kamenridergavv.entity.NierbStomakNpcEntity;
import net.welbero.kamenridergavv.entity.ValenBallShootEntity;
import net.welbero.kamenridergavv.entity.ValenFrappeCustomEffectsEntity;
import net.welbero.kamenridergavv.entity.ValenHenshinEffectsEntity;
import net.welbero.kamenridergavv.entity.VramCherryEffectsEntity;
import net.welbero.kamenridergavv.entity.VramShootToEntity;
import net.welbero.kamenridergavv.entity.VramSkillControlEntity;
import net.welbero.kamenridergavv.entity.Vrocanbuggy2Entity;
import net.welbero.kamenridergavv.entity.VrocanbuggyEntity;
import net.welbero.kamenridergavv.entity.WoodEffectsEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KamenridergavvModEntities {
	/**
	 * Everything registered through this register gets the "kamenridergavv" namespace, so the name
	 * "vrocanbuggy" becomes the ID "kamenridergavv:vrocanbuggy". Static initialisers run in
	 * textual order, so this field must stay above every field that calls register. Otherwise
	 * register would read a null REGISTRY and fail while the class loads. Calling get() on any
	 * field below fails until REGISTRY is on the mod bus and the registry event has run.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITIES, "kamenridergavv");
	/**
	 * This is the template for the living entries. It uses the MONSTER category, velocity updates,
	 * tracking range 64 and an update interval of 3 ticks. The same constructor reference serves
	 * as both the normal factory and Forge's client spawn factory, so the class needs a
	 * constructor matching each. This entry passes 0.6f, 0.8f to m_20699_, while most living
	 * entries pass 0.6f, 1.8f.
	 */
	public static final RegistryObject<EntityType<VrocanbuggyEntity>> VROCANBUGGY = register("vrocanbuggy",
			EntityType.Builder.<VrocanbuggyEntity>m_20704_(VrocanbuggyEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(VrocanbuggyEntity::new).m_20719_().m_20699_(0.6f, 0.8f));
	/**
	 * The floats passed to m_20699_ here are 9f and 3.4f, the largest in the file. Otherwise this
	 * follows the living template, so it also appears in both init and registerAttributes.
	 */
	public static final RegistryObject<EntityType<MarumallowWheelEntity>> MARUMALLOW_WHEEL = register("marumallow_wheel",
			EntityType.Builder.<MarumallowWheelEntity>m_20704_(MarumallowWheelEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(MarumallowWheelEntity::new).m_20719_().m_20699_(9f, 3.4f));
	public static final RegistryObject<EntityType<FuwamallowBallEntity>> FUWAMALLOW_BALL = register("fuwamallow_ball",
			EntityType.Builder.<FuwamallowBallEntity>m_20704_(FuwamallowBallEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(FuwamallowBallEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * This is the template for the ten projectile entries. They use the MISC category, call
	 * setCustomClientFactory before the velocity flag, pass 0.5f, 0.5f to m_20699_, and skip
	 * m_20719_. An update interval of 1 means a sync every tick, so 30 ticks give 30 updates
	 * compared with 10 for an interval of 3. The registry name carries a "projectile_" prefix that
	 * the field name lacks, so lookups by ID must use "kamenridergavv:projectile_chocodon_gun".
	 */
	public static final RegistryObject<EntityType<ChocodonGunEntity>> CHOCODON_GUN = register("projectile_chocodon_gun",
			EntityType.Builder.<ChocodonGunEntity>m_20704_(ChocodonGunEntity::new, MobCategory.MISC).setCustomClientFactory(ChocodonGunEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * The name has no "projectile_" prefix, and the entry uses the MONSTER living template with
	 * 1.0f, 2.4f. So unlike CHOCODON_GUN, it needs both an init() call and an attribute entry.
	 */
	public static final RegistryObject<EntityType<ChocodonFinishEntity>> CHOCODON_FINISH = register("chocodon_finish",
			EntityType.Builder.<ChocodonFinishEntity>m_20704_(ChocodonFinishEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(ChocodonFinishEntity::new).m_20719_().m_20699_(1.0f, 2.4f));
	/**
	 * Effect-named entries like this one still use the MONSTER living template, which is why each
	 * has a matching line in init and registerAttributes.
	 */
	public static final RegistryObject<EntityType<ValenHenshinEffectsEntity>> VALEN_HENSHIN_EFFECTS = register("valen_henshin_effects",
			EntityType.Builder.<ValenHenshinEffectsEntity>m_20704_(ValenHenshinEffectsEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(ValenHenshinEffectsEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * This follows the projectile template, so it has no init() call and no attribute entry.
	 * Adding one would break the one-to-one match those two methods keep with the living entries.
	 */
	public static final RegistryObject<EntityType<ValenBallShootEntity>> VALEN_BALL_SHOOT = register("projectile_valen_ball_shoot",
			EntityType.Builder.<ValenBallShootEntity>m_20704_(ValenBallShootEntity::new, MobCategory.MISC).setCustomClientFactory(ValenBallShootEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * This name differs from "projectile_chocodon_gun" by one letter. They are two separate types
	 * backed by different classes, so an ID lookup must match the exact spelling.
	 */
	public static final RegistryObject<EntityType<ChocodanGunEntity>> CHOCODAN_GUN = register("projectile_chocodan_gun",
			EntityType.Builder.<ChocodanGunEntity>m_20704_(ChocodanGunEntity::new, MobCategory.MISC).setCustomClientFactory(ChocodanGunEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<DenteEntity>> DENTE = register("dente",
			EntityType.Builder.<DenteEntity>m_20704_(DenteEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DenteEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * This is one of only two entries in the CREATURE category; the other is NIERB_STOMAK_NPC.
	 * Every other non-projectile entry uses MONSTER.
	 */
	public static final RegistryObject<EntityType<NierbStomakEntity>> NIERB_STOMAK = register("nierb_stomak",
			EntityType.Builder.<NierbStomakEntity>m_20704_(NierbStomakEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(NierbStomakEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<KenzoShigaEntity>> KENZO_SHIGA = register("kenzo_shiga",
			EntityType.Builder.<KenzoShigaEntity>m_20704_(KenzoShigaEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(KenzoShigaEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * Like AGENT_M, HUMAN_1, CAKE_GUARD, HUMAN_2, BITTER_GAVV_BOSS, BITTER_GAVV_NPC, COPY_PLAYER,
	 * LANGO_STOMACH, MAGEN and AGENT_S, this chain skips m_20719_. The other 26 living entries
	 * call it just before m_20699_. Check which group a copied entry belongs to before reusing its
	 * chain.
	 */
	public static final RegistryObject<EntityType<AgentWEntity>> AGENT_W = register("agent_w",
			EntityType.Builder.<AgentWEntity>m_20704_(AgentWEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(AgentWEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<AgentMEntity>> AGENT_M = register("agent_m",
			EntityType.Builder.<AgentMEntity>m_20704_(AgentMEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(AgentMEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * "vrocanbuggy_2" is its own ID with its own class, separate from "vrocanbuggy", and passes
	 * 1.8f, 1.6f instead of 0.6f, 0.8f. It has its own lines in init and registerAttributes.
	 */
	public static final RegistryObject<EntityType<Vrocanbuggy2Entity>> VROCANBUGGY_2 = register("vrocanbuggy_2",
			EntityType.Builder.<Vrocanbuggy2Entity>m_20704_(Vrocanbuggy2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(Vrocanbuggy2Entity::new).m_20719_().m_20699_(1.8f, 1.6f));
	/**
	 * This is another projectile, with the "projectile_" prefix, update interval 1 and 0.5f, 0.5f.
	 * It is left out of both listener methods, as BAKUCAN_BOOM_SHOOT below is.
	 */
	public static final RegistryObject<EntityType<GurucanBoomEntity>> GURUCAN_BOOM = register("projectile_gurucan_boom",
			EntityType.Builder.<GurucanBoomEntity>m_20704_(GurucanBoomEntity::new, MobCategory.MISC).setCustomClientFactory(GurucanBoomEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<BakucanBoomShootEntity>> BAKUCAN_BOOM_SHOOT = register("projectile_bakucan_boom_shoot",
			EntityType.Builder.<BakucanBoomShootEntity>m_20704_(BakucanBoomShootEntity::new, MobCategory.MISC).setCustomClientFactory(BakucanBoomShootEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * This is a living MONSTER entry without m_20719_. HUMAN_2 further down is a distinct type
	 * with identical builder settings.
	 */
	public static final RegistryObject<EntityType<Human1Entity>> HUMAN_1 = register("human_1",
			EntityType.Builder.<Human1Entity>m_20704_(Human1Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(Human1Entity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<CakeGuardEntity>> CAKE_GUARD = register("cake_guard",
			EntityType.Builder.<CakeGuardEntity>m_20704_(CakeGuardEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(CakeGuardEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<CakeHenShinEntity>> CAKE_HEN_SHIN = register("cake_hen_shin",
			EntityType.Builder.<CakeHenShinEntity>m_20704_(CakeHenShinEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(CakeHenShinEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<CreamShootEntity>> CREAM_SHOOT = register("projectile_cream_shoot",
			EntityType.Builder.<CreamShootEntity>m_20704_(CreamShootEntity::new, MobCategory.MISC).setCustomClientFactory(CreamShootEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * This is the living half of a pair. DOUNT_FINISH_SHOOT_TO below is a projectile, so only this
	 * field appears in init and registerAttributes.
	 */
	public static final RegistryObject<EntityType<DountFinishEntity>> DOUNT_FINISH = register("dount_finish",
			EntityType.Builder.<DountFinishEntity>m_20704_(DountFinishEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(DountFinishEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * This follows the projectile template. Its registry name "projectile_dount_finish_shoot_to"
	 * keeps the "dount" spelling used by DOUNT_FINISH, so IDs from both must be written the same
	 * way.
	 */
	public static final RegistryObject<EntityType<DountFinishShootToEntity>> DOUNT_FINISH_SHOOT_TO = register("projectile_dount_finish_shoot_to",
			EntityType.Builder.<DountFinishShootToEntity>m_20704_(DountFinishShootToEntity::new, MobCategory.MISC).setCustomClientFactory(DountFinishShootToEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * This is the second CREATURE entry. It shares its builder settings with NIERB_STOMAK but is a
	 * distinct type with its own class, init() call and attributes.
	 */
	public static final RegistryObject<EntityType<NierbStomakNpcEntity>> NIERB_STOMAK_NPC = register("nierb_stomak_npc",
			EntityType.Builder.<NierbStomakNpcEntity>m_20704_(NierbStomakNpcEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(NierbStomakNpcEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<DoppudEffectsEntity>> DOPPUD_EFFECTS = register("doppud_effects",
			EntityType.Builder.<DoppudEffectsEntity>m_20704_(DoppudEffectsEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(DoppudEffectsEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * This is a projectile paired with the living VRAM_SKILL_CONTROL below, and only the latter is
	 * in the listener methods.
	 */
	public static final RegistryObject<EntityType<VramShootToEntity>> VRAM_SHOOT_TO = register("projectile_vram_shoot_to",
			EntityType.Builder.<VramShootToEntity>m_20704_(VramShootToEntity::new, MobCategory.MISC).setCustomClientFactory(VramShootToEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * This passes 2.2f for both floats to m_20699_, the only equal non-0.5 pair. Otherwise it
	 * follows the living template.
	 */
	public static final RegistryObject<EntityType<VramSkillControlEntity>> VRAM_SKILL_CONTROL = register("vram_skill_control",
			EntityType.Builder.<VramSkillControlEntity>m_20704_(VramSkillControlEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(VramSkillControlEntity::new).m_20719_().m_20699_(2.2f, 2.2f));
	public static final RegistryObject<EntityType<AmaneSachikaEntity>> AMANE_SACHIKA = register("amane_sachika",
			EntityType.Builder.<AmaneSachikaEntity>m_20704_(AmaneSachikaEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(AmaneSachikaEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<VramCherryEffectsEntity>> VRAM_CHERRY_EFFECTS = register("vram_cherry_effects",
			EntityType.Builder.<VramCherryEffectsEntity>m_20704_(VramCherryEffectsEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(VramCherryEffectsEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<Human2Entity>> HUMAN_2 = register("human_2",
			EntityType.Builder.<Human2Entity>m_20704_(Human2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(Human2Entity::new).m_20699_(0.6f, 1.8f));
	/**
	 * This passes 1.2f, 1.8f to m_20699_, which differs from the usual 0.6f in the first value.
	 */
	public static final RegistryObject<EntityType<WoodEffectsEntity>> WOOD_EFFECTS = register("wood_effects",
			EntityType.Builder.<WoodEffectsEntity>m_20704_(WoodEffectsEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(WoodEffectsEntity::new).m_20719_().m_20699_(1.2f, 1.8f));
	/**
	 * This is the first of three separate types whose names differ only by an unsuffixed, "_2" or
	 * "_3" ending. Each has its own class, init() call and attribute entry, so adding a fourth
	 * means touching all three places.
	 */
	public static final RegistryObject<EntityType<BitterHenshinEffectsEntity>> BITTER_HENSHIN_EFFECTS = register("bitter_henshin_effects",
			EntityType.Builder.<BitterHenshinEffectsEntity>m_20704_(BitterHenshinEffectsEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(BitterHenshinEffectsEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<GavvBlizzardSorbetEffectsEntity>> GAVV_BLIZZARD_SORBET_EFFECTS = register("gavv_blizzard_sorbet_effects",
			EntityType.Builder.<GavvBlizzardSorbetEffectsEntity>m_20704_(GavvBlizzardSorbetEffectsEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(GavvBlizzardSorbetEffectsEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<BitterHenshinEffects2Entity>> BITTER_HENSHIN_EFFECTS_2 = register("bitter_henshin_effects_2",
			EntityType.Builder.<BitterHenshinEffects2Entity>m_20704_(BitterHenshinEffects2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(BitterHenshinEffects2Entity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<BitterHenshinEffects3Entity>> BITTER_HENSHIN_EFFECTS_3 = register("bitter_henshin_effects_3",
			EntityType.Builder.<BitterHenshinEffects3Entity>m_20704_(BitterHenshinEffects3Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(BitterHenshinEffects3Entity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * BAKE_HENSHIN_SHOOT and BAKE_BULLET_SHOOT are the last two projectile entries. Both use MISC,
	 * interval 1 and 0.5f, 0.5f, and neither appears in init or registerAttributes.
	 */
	public static final RegistryObject<EntityType<BakeHenshinShootEntity>> BAKE_HENSHIN_SHOOT = register("projectile_bake_henshin_shoot",
			EntityType.Builder.<BakeHenshinShootEntity>m_20704_(BakeHenshinShootEntity::new, MobCategory.MISC).setCustomClientFactory(BakeHenshinShootEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<BakeBulletShootEntity>> BAKE_BULLET_SHOOT = register("projectile_bake_bullet_shoot",
			EntityType.Builder.<BakeBulletShootEntity>m_20704_(BakeBulletShootEntity::new, MobCategory.MISC).setCustomClientFactory(BakeBulletShootEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * This boss keeps m_20719_ in its chain, while BITTER_GAVV_BOSS just below does not.
	 */
	public static final RegistryObject<EntityType<BakeBossEntity>> BAKE_BOSS = register("bake_boss",
			EntityType.Builder.<BakeBossEntity>m_20704_(BakeBossEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(BakeBossEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * BITTER_GAVV_BOSS and BITTER_GAVV_NPC use identical builder settings without m_20719_, yet
	 * they stay distinct types tied to different classes.
	 */
	public static final RegistryObject<EntityType<BitterGavvBossEntity>> BITTER_GAVV_BOSS = register("bitter_gavv_boss",
			EntityType.Builder.<BitterGavvBossEntity>m_20704_(BitterGavvBossEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(BitterGavvBossEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<BitterGavvNpcEntity>> BITTER_GAVV_NPC = register("bitter_gavv_npc",
			EntityType.Builder.<BitterGavvNpcEntity>m_20704_(BitterGavvNpcEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(BitterGavvNpcEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<CopyPlayerEntity>> COPY_PLAYER = register("copy_player",
			EntityType.Builder.<CopyPlayerEntity>m_20704_(CopyPlayerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(CopyPlayerEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<GaroVfxEntity>> GARO_VFX = register("garo_vfx",
			EntityType.Builder.<GaroVfxEntity>m_20704_(GaroVfxEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(GaroVfxEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<ValenFrappeCustomEffectsEntity>> VALEN_FRAPPE_CUSTOM_EFFECTS = register("valen_frappe_custom_effects",
			EntityType.Builder.<ValenFrappeCustomEffectsEntity>m_20704_(ValenFrappeCustomEffectsEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(ValenFrappeCustomEffectsEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<GochipodEffectsEntity>> GOCHIPOD_EFFECTS = register("gochipod_effects",
			EntityType.Builder.<GochipodEffectsEntity>m_20704_(GochipodEffectsEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(GochipodEffectsEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * This passes 1.2f, 2.6f to m_20699_ and otherwise uses the living template with m_20719_.
	 */
	public static final RegistryObject<EntityType<GavvMasterBottleEntity>> GAVV_MASTER_BOTTLE = register("gavv_master_bottle",
			EntityType.Builder.<GavvMasterBottleEntity>m_20704_(GavvMasterBottleEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(GavvMasterBottleEntity::new).m_20719_().m_20699_(1.2f, 2.6f));
	public static final RegistryObject<EntityType<LangoStomachEntity>> LANGO_STOMACH = register("lango_stomach",
			EntityType.Builder.<LangoStomachEntity>m_20704_(LangoStomachEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(LangoStomachEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<MagenEntity>> MAGEN = register("magen",
			EntityType.Builder.<MagenEntity>m_20704_(MagenEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MagenEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * This is the last field. Its init() call and attribute entry are also last in their methods,
	 * so all three lists follow the same order for the living types.
	 */
	public static final RegistryObject<EntityType<AgentSEntity>> AGENT_S = register("agent_s",
			EntityType.Builder.<AgentSEntity>m_20704_(AgentSEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(AgentSEntity::new).m_20699_(0.6f, 1.8f));

	/**
	 * The builder is captured rather than built here. The supplier given to REGISTRY calls
	 * m_20712_ with the same registryname, so the built type's ID always matches its registry key.
	 * Forge's DeferredRegister rejects a repeated name with an IllegalArgumentException when the
	 * field initialiser runs. A name that is not a valid resource path fails when the ID is
	 * formed.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// This lambda runs only during Forge's entity registry event, once per entry. Until then
		// the returned RegistryObject holds no value.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * This runs once on the mod bus during common setup, after the entity types exist. It calls
	 * the static init() of each of the 37 living classes, in the same order as their fields, and
	 * none of the 10 projectile classes.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Common setup handlers can run in parallel on worker threads. enqueueWork defers the
		// block until that phase ends and then runs it on the main thread, so the init() calls
		// execute one after another. If one throws, the init() calls listed after it are skipped.
		event.enqueueWork(() -> {
			// The order here mirrors the field order, starting with VROCANBUGGY. Keeping it
			// aligned makes a missing living entry easy to spot when comparing the three lists.
			VrocanbuggyEntity.init();
			MarumallowWheelEntity.init();
			FuwamallowBallEntity.init();
			ChocodonFinishEntity.init();
			ValenHenshinEffectsEntity.init();
			DenteEntity.init();
			NierbStomakEntity.init();
			KenzoShigaEntity.init();
			AgentWEntity.init();
			AgentMEntity.init();
			Vrocanbuggy2Entity.init();
			Human1Entity.init();
			CakeGuardEntity.init();
			CakeHenShinEntity.init();
			DountFinishEntity.init();
			NierbStomakNpcEntity.init();
			DoppudEffectsEntity.init();
			VramSkillControlEntity.init();
			AmaneSachikaEntity.init();
			VramCherryEffectsEntity.init();
			Human2Entity.init();
			WoodEffectsEntity.init();
			BitterHenshinEffectsEntity.init();
			GavvBlizzardSorbetEffectsEntity.init();
			BitterHenshinEffects2Entity.init();
			BitterHenshinEffects3Entity.init();
			BakeBossEntity.init();
			BitterGavvBossEntity.init();
			BitterGavvNpcEntity.init();
			CopyPlayerEntity.init();
			GaroVfxEntity.init();
			ValenFrappeCustomEffectsEntity.init();
			GochipodEffectsEntity.init();
			GavvMasterBottleEntity.init();
			LangoStomachEntity.init();
			MagenEntity.init();
			// AGENT_S closes the list, matching its place as the last field. A new living type
			// needs a line here as well as in registerAttributes.
			AgentSEntity.init();
		});
	}

	/**
	 * Forge posts this event after registration, so calling get() on each RegistryObject here
	 * returns the built type. Each put links one of the 37 living types to the attribute set its
	 * class builds. A type registered above but left out here gets no attribute set in Forge's
	 * map, so living types must be added in both places.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Every line follows the same pattern. The class's createAttributes() builder is finished
		// with m_22265_ and stored under the matching field's type. Pairing a field with another
		// class's createAttributes would give that type the wrong set without any error here.
		event.put(VROCANBUGGY.get(), VrocanbuggyEntity.createAttributes().m_22265_());
		event.put(MARUMALLOW_WHEEL.get(), MarumallowWheelEntity.createAttributes().m_22265_());
		event.put(FUWAMALLOW_BALL.get(), FuwamallowBallEntity.createAttributes().m_22265_());
		event.put(CHOCODON_FINISH.get(), ChocodonFinishEntity.createAttributes().m_22265_());
		event.put(VALEN_HENSHIN_EFFECTS.get(), ValenHenshinEffectsEntity.createAttributes().m_22265_());
		event.put(DENTE.get(), DenteEntity.createAttributes().m_22265_());
		event.put(NIERB_STOMAK.get(), NierbStomakEntity.createAttributes().m_22265_());
		event.put(KENZO_SHIGA.get(), KenzoShigaEntity.createAttributes().m_22265_());
		event.put(AGENT_W.get(), AgentWEntity.createAttributes().m_22265_());
		event.put(AGENT_M.get(), AgentMEntity.createAttributes().m_22265_());
		event.put(VROCANBUGGY_2.get(), Vrocanbuggy2Entity.createAttributes().m_22265_());
		event.put(HUMAN_1.get(), Human1Entity.createAttributes().m_22265_());
		event.put(CAKE_GUARD.get(), CakeGuardEntity.createAttributes().m_22265_());
		event.put(CAKE_HEN_SHIN.get(), CakeHenShinEntity.createAttributes().m_22265_());
		event.put(DOUNT_FINISH.get(), DountFinishEntity.createAttributes().m_22265_());
		event.put(NIERB_STOMAK_NPC.get(), NierbStomakNpcEntity.createAttributes().m_22265_());
		event.put(DOPPUD_EFFECTS.get(), DoppudEffectsEntity.createAttributes().m_22265_());
		event.put(VRAM_SKILL_CONTROL.get(), VramSkillControlEntity.createAttributes().m_22265_());
		event.put(AMANE_SACHIKA.get(), AmaneSachikaEntity.createAttributes().m_22265_());
		event.put(VRAM_CHERRY_EFFECTS.get(), VramCherryEffectsEntity.createAttributes().m_22265_());
		event.put(HUMAN_2.get(), Human2Entity.createAttributes().m_22265_());
		event.put(WOOD_EFFECTS.get(), WoodEffectsEntity.createAttributes().m_22265_());
		event.put(BITTER_HENSHIN_EFFECTS.get(), BitterHenshinEffectsEntity.createAttributes().m_22265_());
		event.put(GAVV_BLIZZARD_SORBET_EFFECTS.get(), GavvBlizzardSorbetEffectsEntity.createAttributes().m_22265_());
		event.put(BITTER_HENSHIN_EFFECTS_2.get(), BitterHenshinEffects2Entity.createAttributes().m_22265_());
		event.put(BITTER_HENSHIN_EFFECTS_3.get(), BitterHenshinEffects3Entity.createAttributes().m_22265_());
		event.put(BAKE_BOSS.get(), BakeBossEntity.createAttributes().m_22265_());
		event.put(BITTER_GAVV_BOSS.get(), BitterGavvBossEntity.createAttributes().m_22265_());
		event.put(BITTER_GAVV_NPC.get(), BitterGavvNpcEntity.createAttributes().m_22265_());
		event.put(COPY_PLAYER.get(), CopyPlayerEntity.createAttributes().m_22265_());
		event.put(GARO_VFX.get(), GaroVfxEntity.createAttributes().m_22265_());
		event.put(VALEN_FRAPPE_CUSTOM_EFFECTS.get(), ValenFrappeCustomEffectsEntity.createAttributes().m_22265_());
		event.put(GOCHIPOD_EFFECTS.get(), GochipodEffectsEntity.createAttributes().m_22265_());
		event.put(GAVV_MASTER_BOTTLE.get(), GavvMasterBottleEntity.createAttributes().m_22265_());
		event.put(LANGO_STOMACH.get(), LangoStomachEntity.createAttributes().m_22265_());
		event.put(MAGEN.get(), MagenEntity.createAttributes().m_22265_());
		// This closes the 37 entries with AGENT_S, so the list matches the init() calls one for
		// one. The projectile types are absent here as well.
		event.put(AGENT_S.get(), AgentSEntity.createAttributes().m_22265_());
	}
}
