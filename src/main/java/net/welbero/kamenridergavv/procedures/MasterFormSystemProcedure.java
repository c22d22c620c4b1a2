/*
 * Applies the powers of a four-piece armor set and runs a rider-kick sequence driven by NBT flags
 * and capability variables. When the set is fully worn, execute refreshes several short effects,
 * advances one-shot flags on the passed stack and on the head and feet armor, and resolves a
 * landing impact that damages and pulls nearby entities. Flags move through a fixed order:
 * "charge" sets "finish", "jump" sets the RiderKick capability after a delay, and RiderKick plus a
 * contact check fires the impact and then clears itself. When the set is incomplete, it strips the
 * set's effects and removes the matching pieces from a player's inventory.
 */
package net.welbero.kamenridergavv.procedures;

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
import net.welbero.kamenridergavv.configuration.MasterFormConfigConfiguration;
import net.welbero.kamenridergavv.configuration.SparkinGummyFormInfConfiguration;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.welbero.kamenridergavv.item.GurucanFormArmorItem;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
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

public class MasterFormSystemProcedure {
	/**
	 * The full set must be worn: boots, leggings, chestplate and helmet each checked by slot. A
	 * Player-only value from m_36324_().m_38702_() must also exceed 1, so a non-player reads 0 and
	 * always takes the stripping branch.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.MASTER_FORM_BOOTS.get()
				&& ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()
						&& ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.MASTER_FORM_CHESTPLATE.get()
								&& ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.MASTER_FORM_HELMET.get()
										&& (entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) > 1)))) {
			// resets the counter on a stack built from the leggings' "gochizo" tag, which keeps that compound: the stored gochipod's counter
			ItemStack.m_41712_((entity instanceof LivingEntity _ent2 ? _ent2.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("gochizo")).m_41784_().m_128405_("gochizo", 0);
			// Every effect here is added only when m_5776_ is false for the entity's level. The
			// durations are short (60, 2 or 240 ticks), so the effects lapse soon unless execute
			// runs again.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(KamenridergavvModMobEffects.STEALTH.get(), 60, 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, (int) (double) MasterFormConfigConfiguration.RESISTANCE.get(), false, false));
			// Amplifier formula (cfg + 1) * ALL_VALUE - 1, truncated by the int cast: cfg 1 with
			// ALL_VALUE 2 gives 3, and cfg 0 with ALL_VALUE 1 gives 0.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, (int) ((MasterFormConfigConfiguration.REGENERATION.get() + 1d) * MasterFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, (int) ((MasterFormConfigConfiguration.JUMP_BOOST.get() + 1d) * MasterFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 60, (int) ((MasterFormConfigConfiguration.HASTE.get() + 1d) * MasterFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			// Speed depends on m_20142_: the full formula when it is true, and a quarter-scaled
			// one otherwise.
			if (entity.m_20142_()) {
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 2, (int) ((MasterFormConfigConfiguration.SPEED.get() + 1d) * MasterFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			} else {
				// Quarter scaling, for example cfg 1 with ALL_VALUE 2 gives (2 / 4) * 2 - 1 = 0.
				// With cfg 0 and ALL_VALUE 1 it gives -0.75, which the cast truncates toward zero
				// to 0.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 2, (int) (((MasterFormConfigConfiguration.SPEED.get() + 1d) / 4d) * MasterFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			}
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 240, 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 2, 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, (int) ((MasterFormConfigConfiguration.STRENGTH.get() + 1d) * MasterFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 60, (int) ((MasterFormConfigConfiguration.SATURATION.get() + 1d) * MasterFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			// Counts the "cahrge_cooling" value down by 1 per call with a floor of 0: 3 becomes 2,
			// and 0 stays 0.
			itemstack.m_41784_().m_128347_("cahrge_cooling", Math.max(0, itemstack.m_41784_().m_128459_("cahrge_cooling") - 1));
			// A stored charge becomes a finish. It also gives a horizontal push of 1.5 times the x
			// and z of m_20154_, with y zeroed, and the charge flag is consumed.
			if (itemstack.m_41784_().m_128471_("charge")) {
				itemstack.m_41784_().m_128379_("finish", true);
				entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 1.5, 0, entity.m_20154_().f_82481_ * 1.5));
				itemstack.m_41784_().m_128379_("charge", false);
			}
			// The helmet's "henxin" tag is a one-shot trigger. It sets the armor item's animation
			// to "strat" once and then clears the tag, so later calls skip this block.
			if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128471_("henxin")) {
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof GurucanFormArmorItem armor)
					armor.animationprocedure = "strat";
				(entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("henxin", false);
			}
			// Launches the entity with vertical velocity 2, then arms RiderKick after a WaitToRun
			// delay of 5. The delay lets the impact check below wait for the RiderKick flag
			// instead of firing on the same call as the jump.
			if (itemstack.m_41784_().m_128471_("jump")) {
				entity.m_20256_(new Vec3(0, 2, 0));
				new WaitToRun(() -> {
					boolean _setval = true;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RiderKick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}, 5);
				itemstack.m_41784_().m_128379_("jump", false);
			}
			// Runs on the same call that "charge" set it. The flag stays set until the delayed
			// clear runs, so each call in that window repeats the finish procedure and schedules
			// another clear.
			if (itemstack.m_41784_().m_128471_("finish")) {
				ZakuZakuChipsFinishProcedure.execute(entity);
				new WaitToRun(() -> {
					itemstack.m_41784_().m_128379_("finish", false);
				}, 28);
			}
			if (itemstack.m_41784_().m_128471_("riderkick")) {
				entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 2, -2, entity.m_20154_().f_82481_ * 2));
				itemstack.m_41784_().m_128379_("riderkick", false);
			}
			// The impact needs RiderKick set by the jump branch's delayed task plus any of
			// m_20096_, m_20069_ or m_20077_. RiderKick is cleared further down, so the impact
			// fires once per armed jump.
			if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKick
					&& (entity.m_20096_() || entity.m_20069_() || entity.m_20077_())) {
				(entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("kick_boost", false);
				// Plays the kick animation on the local player's "player_animation" layer only
				// where m_5776_ is true and the entity is an AbstractClientPlayer. The null check
				// covers a player with no such layer registered.
				if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
					ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
							.get(new ResourceLocation("kamenridergavv", "player_animation"));
					if (animation != null) {
						animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvkick_kick"))));
					}
				}
				// Sends the kick animation, tagged with the entity's id, to every connection that
				// passes the two state checks. This lets other clients play it as well.
				if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _level) {
					List<Connection> _entList = _level.m_142572_().m_129919_().m_184193_();
					// The server's connection list is shared, so iteration holds its lock to avoid
					// changes mid-loop.
					synchronized (_entList) {
						Iterator<Connection> iterator = _entList.iterator();

						while (iterator.hasNext()) {
							Connection _entitySel = iterator.next();
							if (!_entitySel.m_129537_() && _entitySel.m_129536_()) {
								KamenridergavvMod.PACKET_HANDLER.sendTo(
										new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvkick_kick"), entity.m_142049_(), true),
												_entitySel, NetworkDirection.PLAY_TO_CLIENT);
							}
						}
					}
				}
				// pull everything nearby toward the impact point and damage it
				{
					Vec3 center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(25), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(center))).collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						if (entity != entityiterator) {
							// The velocity is the full offset from target to point, so it grows
							// with distance. A target 10 east and 2 above the point gets (-10, -2,
							// 0).
							entityiterator.m_20256_(new Vec3(x - entityiterator.m_20185_(), y - entityiterator.m_20186_(), z - entityiterator.m_20189_()));
							// Base damage 18 when the user's GochipodEnergy is 0 or less and 60
							// otherwise, each scaled by ALL_VALUE_DAMAGE. With a scale of 0.5,
							// that is 9 or 30.
							if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).GochipodEnergy <= 0) {
								entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity), (float) (18 * SparkinGummyFormInfConfiguration.ALL_VALUE_DAMAGE.get()));
							} else {
								entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity), (float) (60 * SparkinGummyFormInfConfiguration.ALL_VALUE_DAMAGE.get()));
							}
						}
					}
				}
				// close range: armor-piercing hit plus a normal hit, with an explosion effect per target
				{
					Vec3 center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(center))).collect(Collectors.toList());
					// Targets in this smaller box are also in the larger one above, so they take
					// both the pull-and-hit and these two hits. The user is skipped in both loops.
					for (Entity entityiterator : _entfound) {
						if (entity != entityiterator) {
							if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).GochipodEnergy <= 0) {
								// The first hit uses a source modified by m_19381_, the second an
								// unmodified one. They deal 20 and 80 without energy, 50 and 200
								// with it.
								entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity).m_19381_(), (float) (20 * SparkinGummyFormInfConfiguration.ALL_VALUE_DAMAGE.get()));
								entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity), (float) (80 * SparkinGummyFormInfConfiguration.ALL_VALUE_DAMAGE.get()));
							} else {
								entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity).m_19381_(), (float) (50 * SparkinGummyFormInfConfiguration.ALL_VALUE_DAMAGE.get()));
								entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity), (float) (200 * SparkinGummyFormInfConfiguration.ALL_VALUE_DAMAGE.get()));
							}
							// The explosion sound and particles are placed at the impact point,
							// not at the target. They repeat once for each target hit.
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5F, 1F);
								} else {
									_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5F, 1F, false);
								}
							}
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 3, 1, 1, 1, 0.5);
						}
					}
				}
				(entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("riderkick", true);
				(entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("eyes", false);
				{
					// Clearing RiderKick here keeps the next call from firing the impact again
					// until another jump arms it.
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RiderKick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5F, 1F);
					} else {
						_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5F, 1F, false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 8, 1, 1, 1, 0.5);
				// Spawns 500 CREAM_TO particles with a spread of 1 and speed 2, on top of the 8
				// explosion particles above.
				if (world instanceof ServerLevel _level)
					_level.m_8767_((SimpleParticleType) (KamenridergavvModParticleTypes.CREAM_TO.get()), x, y, z, 500, 1, 1, 1, 2);
				// A one-shot timer: it counts server ticks and clears SkillTick once 5 have
				// passed.
				new Object() {
					private int ticks = 0;
					private float waitTicks;

					private LevelAccessor world;

					public void start(LevelAccessor world, int waitTicks) {
						this.waitTicks = waitTicks;
						// It registers only when m_5776_ is false; otherwise no ServerTickEvent
						// reaches it and run never happens.
						if (!world.m_5776_())
							MinecraftForge.EVENT_BUS.register(this);
						this.world = world;
					}

					@SubscribeEvent
					public void tick(TickEvent.ServerTickEvent event) {
						// Counting only the END phase gives one increment per server tick, so the
						// timer waits 5 ticks, not 10 events.
						if (event.phase == TickEvent.Phase.END) {
							this.ticks += 1;
							if (this.ticks >= this.waitTicks)
								run();
						}
					}

					private void run() {
						{
							boolean _setval = false;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.SkillTick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// Unregistering inside run stops further ticks, so run executes once.
						MinecraftForge.EVENT_BUS.unregister(this);
					}
				}.start(world, 5);
				// A second timer with the same mechanism: after 60 ticks it clears the "kick" tag
				// on the feet slot. The slot is read when the timer fires, so if the boots were
				// swapped, the stack then worn receives the write.
				new Object() {
					private int ticks = 0;
					private float waitTicks;

					private LevelAccessor world;

					public void start(LevelAccessor world, int waitTicks) {
						this.waitTicks = waitTicks;
						if (!world.m_5776_())
							MinecraftForge.EVENT_BUS.register(this);
						this.world = world;
					}

					@SubscribeEvent
					public void tick(TickEvent.ServerTickEvent event) {
						if (event.phase == TickEvent.Phase.END) {
							this.ticks += 1;
							if (this.ticks >= this.waitTicks)
								run();
						}
					}

					private void run() {
						(entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("kick", false);
						MinecraftForge.EVENT_BUS.unregister(this);
					}
				}.start(world, 60);
			}
		} else {
			// Stripping branch: it runs whenever the set check fails, including for any entity
			// that is not a Player.
			if (entity instanceof LivingEntity _entity) {
				_entity.m_21195_(MobEffects.f_19611_);
			}
			if (entity instanceof LivingEntity _entity) {
				_entity.m_21195_(KamenridergavvModMobEffects.STEALTH.get());
			}
			if (entity instanceof LivingEntity _entity) {
				_entity.m_21195_(MobEffects.f_19597_);
			}
			// Removes the set pieces from a player's inventory via m_36022_, matching by item with
			// limit 1. The crafting container is passed as well. The leggings are not among the
			// removed items.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.MASTER_FORM_HELMET.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.MASTER_FORM_CHESTPLATE.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.MASTER_FORM_BOOTS.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			{
				// Resets the Invisibility capability flag and syncs it so the client sees the
				// change.
				boolean _setval = false;
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Invisibility = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// GOCHIPOD_ENERGY is removed last, together with the three effects removed above.
			if (entity instanceof LivingEntity _entity) {
				_entity.m_21195_(KamenridergavvModMobEffects.GOCHIPOD_ENERGY.get());
			}
		}
	}
}
