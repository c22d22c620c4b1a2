/*
 * Runs the Bitter Gavv transformation or its rider kick, depending on what the entity is wearing.
 * Nothing happens unless the legs hold the Bitter Gavv belt leggings and GochizoGetProcedure
 * reports a Sparkin Gummy. If the Bitter Gavv chestplate is already worn, the call starts a kick:
 * it sets a cooldown and capability flags, then chains delayed server tasks through
 * DelayTickingSetupProcedure. Otherwise it plays the transformation: an animation, particles,
 * sounds, swapping one effect entity for another, and finally equipping the armor, all timed with
 * WaitToRun. Each capability change is followed by syncPlayerVariables so the copy held elsewhere
 * matches.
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
import java.util.List;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.command.AddAnimationParticle;
import net.welbero.kamenridergavv.entity.BitterHenshinEffects2Entity;
import net.welbero.kamenridergavv.entity.BitterHenshinEffects3Entity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;

public class BitterGavvHenshinProcedure {
	/**
	 * x, y and z are used only as the centre of the search for a nearby effect entity. The rest of
	 * the code reads the entity's own position and equipment.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Non-living entities are checked against an empty stack, so they never match and the call
		// does nothing.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
				.m_41720_() == KamenridergavvModItems.HENSHIN_BELT_BITTER_GAVV_LEGGINGS.get()) {
			// The gochizo is read through GochizoGetProcedure, not taken from an equipment slot,
			// so the kick and the transformation both depend on what that procedure returns.
			if (GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.SPARKIN_GUMMY.get()) {
				// A chestplate that is already worn means the transformation is done, so this
				// branch becomes the kick. Without it, the else branch runs the transformation.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.BITTER_GAVV_CHESTPLATE.get()) {
					// The fallback PlayerVariables is only there so the read still works when the
					// capability is absent.
					if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling <= 0) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS)
								: ItemStack.f_41583_).m_41784_().m_128379_("chew", false);
						if (world.m_5776_()) {
							if (entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
										.getPlayerAssociatedData(player)
										.get(new ResourceLocation("kamenridergavv", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry
											.getAnimation(new ResourceLocation("kamenridergavv", "gavvkick_jump"))));
								}
							}
						}
						if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel) {
							// The list is locked while it is walked, and the message goes to each
							// connection that is connected and not in-memory. The entity id tells
							// clients which player to animate.
							List<Connection> connections = ((ServerLevel) world).m_142572_().m_129919_().m_184193_();
							synchronized (connections) {
								for (Connection connection : connections) {
									if (!connection.m_129537_() && connection.m_129536_())
										KamenridergavvMod.PACKET_HANDLER.sendTo(
												new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(
														Component.m_130674_("gavvkick_jump"), entity.m_142049_(), true),
												connection, NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
						//技能插入
						{
							double _setval = 200;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.RiderKickCooling = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							// SkillTick stays true until one of the on-ground branches below
							// clears it.
							boolean _setval = true;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.SkillTick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// Timeline from this call: at 104 the boots get "jump"; at 106 the
						// airborne check runs; at 114 gravity returns. The later steps are nested,
						// so each one is measured from the one before it.
						DelayTickingSetupProcedure.queueServerWork(104, () -> {
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET)
									: ItemStack.f_41583_).m_41784_().m_128379_("jump", true);
							DelayTickingSetupProcedure.queueServerWork(2, () -> {
								// If the entity is still airborne, it is held in place with
								// gravity off and velocity zeroed, and RiderKick is set. If it has
								// landed, SkillTick is cleared, which ends the skill.
								if (!entity.m_20096_()) {
									entity.m_20242_(true);
									entity.m_20256_(new Vec3(0, 0, 0));
									{
										boolean _setval = true;
										entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.RiderKick = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
								} else {
									{
										boolean _setval = false;
										entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.SkillTick = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
								}
								// Gravity is restored on both paths, and Henxing is cleared
								// whether or not the kick goes on.
								DelayTickingSetupProcedure.queueServerWork(8, () -> {
									entity.m_20242_(false);
									{
										boolean _setval = false;
										entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.Henxing = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									// The boots get the "riderkick" tag only if the entity is
									// still in the air at this second check.
									if (!entity.m_20096_()) {
										(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET)
												: ItemStack.f_41583_).m_41784_().m_128379_("riderkick", true);
									} else {
										{
											boolean _setval = false;
											entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
												capability.SkillTick = _setval;
												capability.syncPlayerVariables(entity);
											});
										}
									}
								});
							});
						});
						// At 60 the charge sound is swapped for the finisher sound. The gochizo
						// tag on the leggings is then overwritten with a saved empty stack, which
						// clears the loaded gochizo.
						DelayTickingSetupProcedure.queueServerWork(60, () -> {
							if (entity instanceof Player)
								SimpleControl.SoundStop("kamenridergavv:bitter_gavv_charge", (Player) entity);
							if (entity instanceof Player)
								SimpleControl.SoundPlay("kamenridergavv:bitter_gavv_bisha", (Player) entity, false);
							if (entity instanceof Player _plr)
								_plr.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
						});
					} else {
						// The division is done on a double, so a remaining cooldown of 150 shows
						// as "7.5秒". The message goes to the action bar and is sent only from the
						// server side.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("技能冷却：" + ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling / 20) + "秒"), (true));
					}
				} else {
					// Transformation path. This first stop flag is set 10 after the call, before
					// the particles start at 40.
					new WaitToRun(() -> AddAnimationParticle.stop = true, 10);
					// This works the same way as the kick animation, but plays the transformation
					// animation instead.
					if (world.m_5776_()) {
						if (entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
									.getPlayerAssociatedData(player)
									.get(new ResourceLocation("kamenridergavv", "player_animation"));
							if (animation != null) {
								animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry
										.getAnimation(new ResourceLocation("kamenridergavv", "bitter_gavv_henshin"))));
							}
						}
					}
					if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel) {
						List<Connection> connections = ((ServerLevel) world).m_142572_().m_129919_().m_184193_();
						synchronized (connections) {
							for (Connection connection : connections) {
								if (!connection.m_129537_() && connection.m_129536_())
									KamenridergavvMod.PACKET_HANDLER
											.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(
													Component.m_130674_("bitter_gavv_henshin"), entity.m_142049_(), true), connection,
													NetworkDirection.PLAY_TO_CLIENT);
							}
						}
					}
					// Particles start at 40 and stop 44 later, at 84 from the call.
					new WaitToRun(() -> {
						AddAnimationParticle.AddAnimationParticles(entity, "bitter_gavv_henshin");
						new WaitToRun(() -> AddAnimationParticle.stop = true, 44);
					}, 40);
					// At 34 the CANDYFULL effect and the two loop sounds are cleared, and the
					// transformation sound plays.
					new WaitToRun(() -> {
						{
							Entity _ent = (entity);
							if (_ent instanceof LivingEntity _entity)
								_entity.m_21195_(KamenridergavvModMobEffects.CANDYFULL.get());
						}
						if (entity instanceof Player)
							SimpleControl.SoundStop("kamenridergavv:bitter_gavv_driver_eating", (Player) entity);
						if (entity instanceof Player)
							SimpleControl.SoundStop("kamenridergavv:bitter_gavv_charge", (Player) entity);
						if (entity instanceof Player)
							SimpleControl.SoundPlay("kamenridergavv:sparkingummy_henshin", (Player) entity, false);
						// The first choice is the effect entity riding this one. The box search
						// below is used only when no such entity is found.
						if ((((entity)).m_146895_() != null) && (((entity)).m_146895_() instanceof BitterHenshinEffects2Entity)) {
							if (!((entity)).m_146895_().f_19853_.m_5776_())
								(((entity)).m_146895_()).m_146870_();
							;
							// The replacement effect entity is created only on a server level, on
							// both paths.
							if (world instanceof ServerLevel) {
								Entity entityToSpawn = new BitterHenshinEffects3Entity(
										(EntityType<BitterHenshinEffects3Entity>) KamenridergavvModEntities.BITTER_HENSHIN_EFFECTS_3.get(),
										((ServerLevel) world));
								// It is placed at the entity's position with a random yaw between
								// 0 and 360 degrees.
								entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
										world.m_5822_().nextFloat() * 360F, 0);
								if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
									_toTame.m_21828_(_owner);
								// It rides the transforming entity so it follows it. It is removed
								// 80 later, at 114 from the call.
								entityToSpawn.m_20329_(entity);
								new WaitToRun(() -> {
									if (!entityToSpawn.f_19853_.m_5776_())
										entityToSpawn.m_146870_();
								}, 80);
								// finalizeSpawn runs before the entity is added to the world, and
								// only if the entity is a Mob.
								if (entityToSpawn instanceof Mob _mobToSpawn)
									_mobToSpawn.m_6518_((ServerLevel) world, world.m_6436_(entityToSpawn.m_142538_()),
											MobSpawnType.MOB_SUMMONED, null, null);
								world.m_7967_(entityToSpawn);
							}
						} else {
							// The search box is 4 wide on each axis and centred on (x, y, z), so
							// it reaches 2 blocks each way.
							if (!world
									.m_6443_(BitterHenshinEffects2Entity.class,
											AABB.m_165882_(new Vec3(x, y, z), 4, 4, 4), e -> true)
									.isEmpty()) {
								// The query is run again for the null check and for the removal.
								// Each run sorts by squared distance to (x, y, z) and takes the
								// nearest entity.
								if (!((Entity) world
										.m_6443_(BitterHenshinEffects2Entity.class,
												AABB.m_165882_(new Vec3(x, y, z), 4, 4, 4), e -> true)
										.stream().sorted(new Object() {
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(entity -> entity.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(x, y, z)).findFirst().orElse(null)).f_19853_.m_5776_())
									((Entity) world.m_6443_(BitterHenshinEffects2Entity.class,
											AABB.m_165882_(new Vec3(x, y, z), 4, 4, 4), e -> true).stream().sorted(new Object() {
												Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
													return Comparator.comparingDouble(entity -> entity.m_20275_(_x, _y, _z));
												}
											}.compareDistOf(x, y, z)).findFirst().orElse(null)).m_146870_();
								;
								if (world instanceof ServerLevel) {
									Entity entityToSpawn = new BitterHenshinEffects3Entity(
											(EntityType<BitterHenshinEffects3Entity>) KamenridergavvModEntities.BITTER_HENSHIN_EFFECTS_3
													.get(),
											((ServerLevel) world));
									entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											world.m_5822_().nextFloat() * 360F, 0);
									if (entityToSpawn instanceof TamableAnimal _toTame
											&& entity instanceof Player _owner)
										_toTame.m_21828_(_owner);
									entityToSpawn.m_20329_(entity);
									new WaitToRun(() -> {
										if (!entityToSpawn.f_19853_.m_5776_())
											entityToSpawn.m_146870_();
									}, 80);
									if (entityToSpawn instanceof Mob _mobToSpawn)
										_mobToSpawn.m_6518_((ServerLevel) world, world.m_6436_(entityToSpawn.m_142538_()),
												MobSpawnType.MOB_SUMMONED, null, null);
									world.m_7967_(entityToSpawn);
								}
							}
						}
						// At 34 + 64 = 98 from the call, the entity is set on fire for 10 seconds.
						new WaitToRun(() -> entity.m_20254_(10), 64);
					}, 34);
					// At 125 the helmet, chestplate and boots are placed. For players this uses
					// armor list indices 3, 2 and 0, and the inventory is marked changed after
					// each one. The leggings already hold the belt, so they are left alone.
					new WaitToRun(() -> {
						if (((entity)) instanceof Player _player) {
							_player.m_150109_().f_35975_.set(3,
									new ItemStack(KamenridergavvModItems.BITTER_GAVV_HELMET.get()));
							_player.m_150109_().m_6596_();
						} else if (((entity)) instanceof LivingEntity _entity) {
							_entity.m_8061_(EquipmentSlot.HEAD,
									new ItemStack(KamenridergavvModItems.BITTER_GAVV_HELMET.get()));
						}
						if (((entity)) instanceof Player _player) {
							_player.m_150109_().f_35975_.set(2,
									new ItemStack(KamenridergavvModItems.BITTER_GAVV_CHESTPLATE.get()));
							_player.m_150109_().m_6596_();
						} else if (((entity)) instanceof LivingEntity _entity) {
							_entity.m_8061_(EquipmentSlot.CHEST,
									new ItemStack(KamenridergavvModItems.BITTER_GAVV_CHESTPLATE.get()));
						}
						if (((entity)) instanceof Player _player) {
							_player.m_150109_().f_35975_.set(0,
									new ItemStack(KamenridergavvModItems.BITTER_GAVV_BOOTS.get()));
							_player.m_150109_().m_6596_();
						} else if (((entity)) instanceof LivingEntity _entity) {
							_entity.m_8061_(EquipmentSlot.FEET,
									new ItemStack(KamenridergavvModItems.BITTER_GAVV_BOOTS.get()));
						}
					}, 125);
				}
			}
		}
	}
}
