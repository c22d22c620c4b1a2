/*
 * Handles one press of the driver's action for a living entity whose legs slot holds the Vram
 * driver leggings, and picks the behaviour from the item stack stored under the leggings' "bz"
 * tag. A pudding stack strikes the nearest living entity near the horizontal look line. A jelly
 * stack alternates a re-arm step with a delayed buff. A frappe stack either runs a timed
 * transformation that equips chest, boots and helmet, or, once that helmet is worn, cycles skill,
 * charge and finisher moves. An empty stack only plays an error sound. Most branches share the
 * capability's RiderKickCooling, which must be at or below zero before they act, and the leggings'
 * boolean "yg", which switches between an action step and a reset step; much of the work is
 * deferred through WaitToRun callbacks or a self-unregistering tick listener.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.WaitToRun;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.entity.ValenFrappeCustomEffectsEntity;
import net.welbero.kamenridergavv.entity.VramSkillControlEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no fields; all state lives in the entity's capability, its equipment tags and the
 * scheduled callbacks.
 */
public class VramHenxinProcedure {
	/**
	 * Server-only steps check for a ServerLevel or a non-client world, and the animation step
	 * checks for a client world, so each side only performs its own part; x, y, z are used as the
	 * centre of the strike search and of the charge particles.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity leaves nothing to read, so the call does nothing.
		if (entity == null)
			return;
		// Non-living entities fall back to the empty stack, which cannot match the leggings, so
		// only living entities wearing the driver get past this check.
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
				.m_41720_() == KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get()) {
			// The "bz" compound is rebuilt into a new ItemStack on every read and its item selects
			// the branch; a missing compound yields an empty stack, which reaches the final
			// branch.
			if (ItemStack.m_41712_(
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
							.m_41784_().m_128469_("bz"))
					.m_41720_() == KamenridergavvModItems.DOPPUDDING.get()) {
				// A missing capability falls back to fresh default variables; otherwise the strike
				// only runs while the stored cooldown is at or below zero.
				if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling <= 0) {
					// With "yg" false this press fires the strike and sets "yg"; with it true the
					// else branch only re-arms, so successive presses alternate between firing and
					// reloading.
					if (!(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS)
							: ItemStack.f_41583_).m_41784_().m_128471_("yg")) {
						// Both driver sounds that may still be playing are stopped before the
						// strike sound starts, so they do not overlap it.
						if (entity instanceof Player _player)
							SimpleControl.SoundStop("kamenridergavv:vramcupredo", _player);
						if (entity instanceof Player _player)
							SimpleControl.SoundStop("kamenridergavv:vram_wait", _player);
						if (entity instanceof Player _player)
							SimpleControl.SoundPlay("kamenridergavv:vram_bisha", _player, false);
						{
							// The setter writes through the capability and syncs it; if the
							// capability is absent, nothing is written.
							double _setval = (double) 20;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.RiderKickCooling = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
								.m_41784_().m_128379_("yg", true);
						// The box is inflated by 6 on every side, a 12-wide cube around (x, y, z),
						// and the entities in it are sorted by squared distance, so the loop meets
						// the closest one first.
						Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
						for (Entity entityiterator : _entfound) {
							// Skips the caster and non-living entities. It then keeps a target
							// whose horizontal distance d times sqrt(1 − cos²θ), which is d·sinθ,
							// is within 1.5 of the look line. A target 3 away at 30° gives 3 × 0.5
							// = 1.5 and passes; at 4 away it gives 2 and is skipped. Because cosθ
							// is squared, its sign drops out. A target at the caster's x and z, or
							// a vertical look, divides by zero; the NaN fails the comparison.
							if (entityiterator instanceof LivingEntity && (entityiterator != entity)) {
								// horizontal distance of the target from the line along the entity's look direction
								if (Math.sqrt(Math.pow(entityiterator.m_20185_() - entity.m_20185_(), 2)
										+ Math.pow(entityiterator.m_20189_() - entity.m_20189_(), 2)) * Math.abs(Math.sqrt(1
												- Math.pow((((entityiterator.m_20185_() - entity.m_20185_()) * (entity.m_20154_()).f_82479_)
														+ ((entityiterator.m_20189_() - entity.m_20189_()) * (entity.m_20154_()).f_82481_)) / ((Math
																.sqrt(Math.pow((entity.m_20154_()).f_82479_, 2)
																		+ Math.pow((entity.m_20154_()).f_82481_, 2))
																* Math.sqrt(Math.pow(entityiterator.m_20185_() - entity.m_20185_(), 2)
																		+ Math.pow(entityiterator.m_20189_() - entity.m_20189_(), 2)))),
														2))) <= 1.5) {
									// The skill-control entity exists only on a server level,
									// placed on the target's position with a random yaw.
									if (world instanceof ServerLevel _level) {
										Entity entityToSpawn = new VramSkillControlEntity(
												(EntityType<VramSkillControlEntity>) KamenridergavvModEntities.VRAM_SKILL_CONTROL.get(), _level);
										entityToSpawn.m_7678_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(),
												world.m_5822_().nextFloat() * 360F, 0.0F);
										// Spawn finalisation runs only if the new entity is a Mob;
										// either way it is then added to the world.
										if (entityToSpawn instanceof Mob _mobToSpawn)
											_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED,
													null, null);
										world.m_7967_(entityToSpawn);
									}
									// The target is frozen now and released inside the task
									// scheduled with a delay of 60, which also applies the blast;
									// the target, world and caster captured here are the ones used
									// when it fires.
									SimpleControl.FreezeTick(entityiterator, true);
									new WaitToRun(() -> {
										SimpleControl.FreezeTick(entityiterator, false);
										// Five smoke particles, spread 1 on each axis, one block
										// above the target; they are sent only from a server
										// level.
										if (world instanceof ServerLevel _level)
											_level.m_8767_(ParticleTypes.f_123813_, 0 + entityiterator.m_20185_(),
													0 + (entityiterator.m_20186_() + 1), 0 + entityiterator.m_20189_(), 5, 1, 1, 1, 1);
										if (world instanceof Level _level) {
											// On the server the explosion sound is broadcast with
											// no excluded player; on a client it is played locally
											// at the same spot.
											if (!_level.m_5776_()) {
												_level.m_5594_(null, new BlockPos(0 + entityiterator.m_20185_(), 0 + (entityiterator.m_20186_() + 1),
														0 + entityiterator.m_20189_()),
														ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
														SoundSource.NEUTRAL, 1, 1);
											} else {
												_level.m_7785_(0 + entityiterator.m_20185_(), 0 + (entityiterator.m_20186_() + 1),
														0 + entityiterator.m_20189_(),
														ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
														SoundSource.NEUTRAL, 1, 1, false);
											}
										}
										// The damage depends on the health ratio: below 0.3 the
										// hit is 70, otherwise 240. A target with 20 max health at
										// 5 health gives 0.25 and takes 70; at 6 health it gives
										// exactly 0.3 and takes 240.
										if ((entityiterator instanceof LivingEntity _livEnt0
												? _livEnt0.m_21223_()
												: -1) / (entityiterator instanceof LivingEntity _livEnt1 ? _livEnt1.m_21233_() : -1) < 0.3) {
											entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity), (float) 70);
										} else {
											entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity), (float) 240);
										}
									}, 60);
									// Only the first target that passes is hit; since the list is
									// sorted, that is the nearest one near the look line.
									break;
								}
							}
						}
					} else {
						{
							// Re-arm step: it sets the cooldown to 51, clears "yg" so the next
							// press fires, and plays the reload sound.
							double _setval = (double) 51;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.RiderKickCooling = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
								.m_41784_().m_128379_("yg", false);
						if (entity instanceof Player _player)
							SimpleControl.SoundPlay("kamenridergavv:vramcupredo", _player, false);
						// The waiting sound is delayed by 50 so that it begins after the reload
						// sound has started.
						new WaitToRun(() -> {
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:vram_wait", _player, true);
						}, 50);
					}
				}
			} else if (ItemStack.m_41712_(
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
							.m_41784_().m_128469_("bz"))
					.m_41720_() == KamenridergavvModItems.PURUJELLY.get()) {
				// The jelly branch is ignored while either the CLEAR_JELLY or the CARDIAC_ARREST
				// effect is active, so the buff granted below blocks its own recast while it
				// lasts.
				if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(KamenridergavvModMobEffects.CLEAR_JELLY.get()) : false)
						|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(KamenridergavvModMobEffects.CARDIAC_ARREST.get()) : false))) {
					// Same cooldown gate as in the pudding branch.
					if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling <= 0) {
						// Here "yg" true means the buff was just triggered: this press re-arms by
						// setting the cooldown to 51, clearing "yg" and playing the bisha-up
						// sound, with the waiting sound 50 later.
						if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
								.m_41784_().m_128471_("yg")) {
							{
								double _setval = (double) 51;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.RiderKickCooling = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
									.m_41784_().m_128379_("yg", false);
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:cherry_driver_bisha_up", _player, false);
							new WaitToRun(() -> {
								if (entity instanceof Player _player)
									SimpleControl.SoundPlay("kamenridergavv:cherry_driver_bisha_waiting", _player, true);
							}, 50);
						} else {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
									.m_41784_().m_128379_("yg", true);
							// Use step: "yg" is set just above, both re-arm sounds are stopped,
							// the cooldown becomes 81 and the use sound plays; the buff itself
							// arrives 80 server ticks later through the timer below.
							if (entity instanceof Player _player)
								SimpleControl.SoundStop("kamenridergavv:cherry_driver_bisha_up", _player);
							if (entity instanceof Player _player)
								SimpleControl.SoundStop("kamenridergavv:cherry_driver_bisha_waiting", _player);
							{
								double _setval = (double) 81;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.RiderKickCooling = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:cherry_driver_bisha_use", _player, false);
							// One-shot timer: this anonymous listener is registered on the Forge
							// event bus, counts server ticks, and runs its payload once the count
							// reaches waitTicks.
							new Object() {
								// Completed server ticks since registration, starting from zero.
								private int ticks = 0;
								// Threshold compared against ticks; it holds the int argument as a
								// float.
								private float waitTicks;
								private LevelAccessor world;

								// Called once, with 80, immediately after construction.
								public void start(LevelAccessor world, int waitTicks) {
									this.waitTicks = waitTicks;
									MinecraftForge.EVENT_BUS.register(this);
									this.world = world;
								}

								@SubscribeEvent
								public void tick(TickEvent.ServerTickEvent event) {
									// Only the END phase counts, so each server tick adds exactly
									// one; with 80, the payload runs at the end of the 80th tick.
									if (event.phase == TickEvent.Phase.END) {
										this.ticks += 1;
										if (this.ticks >= this.waitTicks)
											run();
									}
								}

								// Payload: starts the using sound, sets clearJelly in the
								// capability, and adds two 6200-tick effects at amplifier 0 with
								// the ambient and particle flags off.
								private void run() {
									if (entity instanceof Player) {
										Player _player = (Player) entity;
										SimpleControl.SoundPlay("kamenridergavv:cherry_driver_bisha_using", _player, true);
									}
									{
										boolean _setval = true;
										entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.clearJelly = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									// The effects are added only when the entity's own level is
									// not client-side.
									if (entity instanceof LivingEntity _entity)
										if (!_entity.f_19853_.m_5776_())
											_entity.m_7292_(
													new MobEffectInstance(KamenridergavvModMobEffects.CLEAR_JELLY.get(), 6200, 0, false, false));
									if (entity instanceof LivingEntity _entity)
										if (!_entity.f_19853_.m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 6200, 0, false, false));
									// Unregistering ends the timer; without it, run would fire
									// again on every later tick because the count stays at or
									// above 80.
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, 80);
						}
					}
				}
			} else if (ItemStack.m_41712_(
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
							.m_41784_().m_128469_("bz"))
					.m_41720_() == KamenridergavvModItems.FRAPPEIS.get()) {
				// An empty head slot means the entity has not transformed, so this runs the
				// transformation. Once the helmet placed at the last step is worn, presses go to
				// the skill branch instead.
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
						.m_41720_() == ItemStack.f_41583_.m_41720_()) {
					// Same cooldown gate; a press during the sequence is rejected while the
					// cooldown is positive.
					if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling <= 0) {
						{
							// The cooldown of 221 equals the chained delays below: 71 to the main
							// step, 90 more to the chest and boots, and 60 more to the helmet, 71
							// + 90 + 60 = 221.
							double _setval = (double) 221;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.RiderKickCooling = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							// Henxing stays true for the whole sequence and is cleared only at its
							// last step, when the helmet goes on.
							boolean _setval = true;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Henxing = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// On the client, the transformation animation starts on the mod's
						// animation layer only if that layer exists and is not already playing
						// something.
						if (world.m_5776_() && (entity instanceof AbstractClientPlayer player)) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
									.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
							if (animation != null && !animation.isActive()) {
								animation.setAnimation(new KeyframeAnimationPlayer(
										PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "valen_ice_henshin"))));
							}
						}
						// On the server, the animation name and the entity's network id are sent
						// to each connection that is still connected and not in-memory, so remote
						// clients play the animation too.
						if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel level) {
							List<Connection> __list = level.m_142572_().m_129919_().m_184193_();
							// The connection list is locked while it is walked, so it cannot
							// change under the iterator.
							synchronized (__list) {
								Iterator<Connection> __iter = __list.iterator();
								while (__iter.hasNext()) {
									Connection _next = __iter.next();
									if (!_next.m_129537_() && _next.m_129536_())
										KamenridergavvMod.PACKET_HANDLER.sendTo(
												new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(
														net.minecraft.network.chat.Component.m_130674_("valen_ice_henshin"), entity.m_142049_(), false),
												_next, NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
						// Main step, after 71: it marks "yg", swaps the waiting sound for the
						// transformation sound, spawns the effect entity and schedules the armour.
						new WaitToRun(() -> {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
									.m_41784_().m_128379_("yg", true);
							if (entity instanceof Player _player)
								SimpleControl.SoundStop("kamenridergavv:valen_ice_wait", _player);
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:valen_ice_henshin", _player, false);
							// The effect entity is created only on a server level, at the caster
							// with a random yaw, and is set riding the caster so it moves with
							// them.
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = new ValenFrappeCustomEffectsEntity(
										(EntityType<ValenFrappeCustomEffectsEntity>) KamenridergavvModEntities.VALEN_FRAPPE_CUSTOM_EFFECTS.get(),
										_level);
								entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_5822_().nextFloat() * 360F,
										0.0F);
								entityToSpawn.m_20329_(entity);
								// Taming applies only if the effect entity is a TamableAnimal and
								// the caster is a Player.
								if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
									_toTame.m_21828_(_owner);
								// Scheduled before the entity is added to the world. After 90 its
								// texture changes; 60 after that, bursts of 500 and 100 particles
								// appear at the caster and the entity is discarded on the server.
								new WaitToRun(() -> {
									if (entityToSpawn instanceof ValenFrappeCustomEffectsEntity animatable)
										animatable.setTexture("valen_frappe_custom_effects1");
									new WaitToRun(() -> {
										if (world instanceof ServerLevel _level1)
											_level1.m_8767_(ParticleTypes.f_175821_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 500, 1, 1,
													1, 1);
										if (world instanceof ServerLevel _level2)
											_level2.m_8767_(KamenridergavvModParticleTypes.FRAGMENT.get(), entity.m_20185_(), entity.m_20186_(),
													entity.m_20189_(), 100, 1, 1, 1, 0.5);
										if (!entityToSpawn.f_19853_.m_5776_())
											entityToSpawn.m_146870_();
									}, 60);
								}, 90);
								if (entityToSpawn instanceof Mob _mobToSpawn)
									_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED,
											null, null);
								world.m_7967_(entityToSpawn);
							}
							// 90 after the main step, the chest and boots are equipped and Henxing
							// is written true again.
							new WaitToRun(() -> {
								{
									boolean _setval = true;
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.Henxing = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								// Players get the piece written straight into the inventory armour
								// list (index 2 for the chest, 0 for the feet, 3 for the head) and
								// the inventory is marked changed; other living entities use the
								// matching equipment slot.
								if (entity instanceof Player _player) {
									_player.m_150109_().f_35975_.set(2, new ItemStack(KamenridergavvModItems.VALEN_FRAPPE_CUSTOM_CHESTPLATE.get()));
									_player.m_150109_().m_6596_();
								} else if (entity instanceof LivingEntity _living) {
									_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.VALEN_FRAPPE_CUSTOM_CHESTPLATE.get()));
								}
								if (entity instanceof Player _player) {
									_player.m_150109_().f_35975_.set(0, new ItemStack(KamenridergavvModItems.VALEN_FRAPPE_CUSTOM_BOOTS.get()));
									_player.m_150109_().m_6596_();
								} else if (entity instanceof LivingEntity _living) {
									_living.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.VALEN_FRAPPE_CUSTOM_BOOTS.get()));
								}
								// Last step, 60 later: the ICE effect at amplifier 1 for 3600
								// ticks, then the helmet, then Henxing cleared. From then on the
								// head-slot check sends presses to the skill branch.
								new WaitToRun(() -> {
									if (entity instanceof LivingEntity _entity)
										if (!_entity.f_19853_.m_5776_())
											_entity.m_7292_(
													new MobEffectInstance(KamenridergavvModMobEffects.ICE.get(), 3600, 1, false, false));
									if (entity instanceof Player _player) {
										_player.m_150109_().f_35975_.set(3, new ItemStack(KamenridergavvModItems.VALEN_FRAPPE_CUSTOM_HELMET.get()));
										_player.m_150109_().m_6596_();
									} else if (entity instanceof LivingEntity _living) {
										_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.VALEN_FRAPPE_CUSTOM_HELMET.get()));
									}
									{
										boolean _setval = false;
										entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.Henxing = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
								}, 60);
							}, 90);
						}, 71);
					}
				} else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.VALEN_FRAPPE_CUSTOM_HELMET.get()) {
					// Same cooldown gate for the transformed state.
					if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling <= 0) {
						// Here "yg" true means a skill was just used: the main hand swings, "yg"
						// is cleared, the cooldown becomes 26, and the skill-waiting sound is
						// queued after 25.
						if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
								.m_41784_().m_128471_("yg")) {
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.MAIN_HAND, true);
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
									.m_41784_().m_128379_("yg", false);
							{
								double _setval = (double) 26;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.RiderKickCooling = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:valen_ice_skill_use", _player, false);
							new WaitToRun(() -> {
								if (entity instanceof Player _player)
									SimpleControl.SoundPlay("kamenridergavv:valen_ice_skil_wait", _player, true);
							}, 25);
						} else if (entity.m_6144_()) {
							// While sneaking, and only if the stored stack's tag has no true "up"
							// flag, this charges the finisher. It sets the cooldown to 17, swings,
							// swaps the waiting sound for the charge sounds and marks
							// "valen_ice_bisha" on the leggings; "yg" is left untouched. With "up"
							// set, sneaking does nothing.
							if (!ItemStack.m_41712_(
									(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
											.m_41784_().m_128469_("bz"))
									.m_41784_().m_128471_("up")) {
								{
									double _setval = (double) 17;
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.RiderKickCooling = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								if (entity instanceof LivingEntity _entity)
									_entity.m_21011_(InteractionHand.MAIN_HAND, true);
								if (entity instanceof Player _player)
									SimpleControl.SoundStop("kamenridergavv:valen_ice_skil_wait", _player);
								if (entity instanceof Player _player)
									SimpleControl.SoundPlay("kamenridergavv:valen_ice_bisha_use", _player, false);
								(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
										.m_41784_().m_128379_("valen_ice_bisha", true);
								new WaitToRun(() -> {
									if (entity instanceof Player _player)
										SimpleControl.SoundPlay("kamenridergavv:valen_ice_bisha_wait", _player, false);
								}, 16);
								// Five fragment particles spread 3 on each axis around the call
								// position, sent only from a server level.
								if (world instanceof ServerLevel _level)
									_level.m_8767_(KamenridergavvModParticleTypes.FRAGMENT.get(), x, y, z, 5, 3, 3, 3, 1);
							}
						} else {
							// Not sneaking and "yg" false: a stored "valen_ice_bisha" mark turns
							// this press into the finisher, which consumes the mark. Otherwise it
							// is the plain skill. Both set the cooldown to 90 and set "yg".
							if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
									.m_41784_().m_128471_("valen_ice_bisha")) {
								{
									double _setval = (double) 90;
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.RiderKickCooling = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								if (entity instanceof LivingEntity _entity)
									_entity.m_21011_(InteractionHand.MAIN_HAND, true);
								(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
										.m_41784_().m_128379_("yg", true);
								(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
										.m_41784_().m_128379_("valen_ice_bisha", false);
								if (entity instanceof Player _player)
									SimpleControl.SoundStop("kamenridergavv:valen_ice_bisha_wait", _player);
								if (entity instanceof Player _player)
									SimpleControl.SoundPlay("kamenridergavv:valen_ice_bisha", _player, false);
								// 20 after the finisher sound, the jump animation is started on
								// the client and broadcast from the server, the same way as for
								// the transformation.
								new WaitToRun(() -> {
									if (world.m_5776_() && (entity instanceof AbstractClientPlayer player)) {
										ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
												.getPlayerAssociatedData(player)
												.get(new ResourceLocation("kamenridergavv", "player_animation"));
										if (animation != null && !animation.isActive()) {
											animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry
													.getAnimation(new ResourceLocation("kamenridergavv", "valen_ice_jump"))));
										}
									}
									if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel level) {
										List<Connection> __list = level.m_142572_().m_129919_().m_184193_();
										synchronized (__list) {
											Iterator<Connection> __iter = __list.iterator();
											while (__iter.hasNext()) {
												Connection _next = __iter.next();
												if (!_next.m_129537_() && _next.m_129536_())
													KamenridergavvMod.PACKET_HANDLER.sendTo(
															new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(
																	net.minecraft.network.chat.Component.m_130674_("valen_ice_jump"),
																	entity.m_142049_(), false),
															_next, NetworkDirection.PLAY_TO_CLIENT);
											}
										}
									}
									// 13 later, the "jump" flag is set on whatever item is then in
									// the chest slot.
									new WaitToRun(() -> {
										(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
												.m_41784_().m_128379_("jump", true);
									}, 13);
								}, 20);
							} else {
								{
									double _setval = (double) 90;
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.RiderKickCooling = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								if (entity instanceof LivingEntity _entity)
									_entity.m_21011_(InteractionHand.MAIN_HAND, true);
								(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
										.m_41784_().m_128379_("yg", true);
								if (entity instanceof Player _player)
									SimpleControl.SoundStop("kamenridergavv:valen_ice_skil_wait", _player);
								// Picks one of the two skill voice lines with roughly even odds.
								if (Math.random() > 0.5) {
									if (entity instanceof Player _player)
										SimpleControl.SoundPlay("kamenridergavv:valen_ice_skill_0", _player, false);
								} else {
									if (entity instanceof Player _player)
										SimpleControl.SoundPlay("kamenridergavv:valen_ice_skill", _player, false);
								}
								// The punch item goes into the main hand if it is empty, otherwise
								// into the off hand if that is empty; with both hands full, no
								// item is given.
								if ((entity instanceof LivingEntity _entGetItem ? _entGetItem.m_21205_() : ItemStack.f_41583_)
										.m_41720_() == ItemStack.f_41583_.m_41720_()) {
									if (entity instanceof LivingEntity _ent) {
										ItemStack _setstack = new ItemStack(KamenridergavvModItems.VALEN_ICE_PUNCH.get());
										_setstack.m_41764_(1);
										_ent.m_21008_(InteractionHand.MAIN_HAND, _setstack);
										if (_ent instanceof Player _player)
											_player.m_150109_().m_6596_();
									}
								} else if ((entity instanceof LivingEntity _entGetItem ? _entGetItem.m_21206_() : ItemStack.f_41583_)
										.m_41720_() == ItemStack.f_41583_.m_41720_()) {
									if (entity instanceof LivingEntity _ent) {
										ItemStack _setstack = new ItemStack(KamenridergavvModItems.VALEN_ICE_PUNCH.get());
										_setstack.m_41764_(1);
										_ent.m_21008_(InteractionHand.OFF_HAND, _setstack);
										if (_ent instanceof Player _player)
											_player.m_150109_().m_6596_();
									}
								}
							}
						}
					}
				}
			} else if (ItemStack.m_41712_(
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
							.m_41784_().m_128469_("bz"))
					.m_41720_() == ItemStack.f_41583_.m_41720_()) {
				// With no stored stack, the error sound plays only while "yg" is false; nothing
				// else changes, including the cooldown.
				if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
						.m_41784_().m_128471_("yg"))) {
					if (entity instanceof Player _player)
						SimpleControl.SoundPlay("kamenridergavv:vram_driver_error", _player, false);
				}
			}
		}
	}
}
