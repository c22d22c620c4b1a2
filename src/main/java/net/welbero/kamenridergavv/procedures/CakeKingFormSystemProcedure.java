/*
 * Applies the Cake King form's effects to an entity and drives its jump-and-kick attack, or takes
 * the form away when the full set is not worn. When the helmet, chestplate, boots and belt
 * leggings are all equipped, it refreshes short status effects whose amplifiers come from
 * CakeKingFormInfConfiguration. It then acts on boolean tags on the passed itemstack, the helmet
 * and the boots, clearing most one-shot tags once used. The kick spans several calls: the "jump"
 * tag launches the entity and, five server ticks later, sets the RiderKick capability flag. A
 * later call that sees that flag, the boots' "kick" tag and one of three entity states runs the
 * area damage, animation, sound and particles, then resets the flags, some at once and some
 * through delayed tick listeners. Without the full set it applies lingering effects, removes armor
 * pieces from a player's inventory, discards nearby CakeGuardEntity instances and clears
 * Invisibility.
 */
package net.welbero.kamenridergavv.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.configuration.CakeKingFormInfConfiguration;
import net.welbero.kamenridergavv.entity.CakeGuardEntity;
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
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

public class CakeKingFormSystemProcedure {
	/**
	 * All effects refreshed here are short (2 to 240 ticks), so the form only stays active while
	 * this is called again before they lapse. x, y and z serve as the kick's impact point.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Each slot is read from the entity's own equipment; a non-living entity gets the empty
		// stack for every slot, fails the check and falls into the removal branch.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.CAKE_KING_FORM_BOOTS.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.CAKE_KING_FORM_CHESTPLATE.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.CAKE_KING_FORM_HELMET.get())) {
			// Every effect grant is guarded so it runs only when the entity's level is not the
			// client side.
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance(KamenridergavvModMobEffects.STEALTH.get(), 60, 0, (false), (false)));
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, (int) ((double) CakeKingFormInfConfiguration.RESISTANCE.get()), (false), (false)));
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, (int) (((double) CakeKingFormInfConfiguration.JUMP_BOOST.get() + 1) * (double) CakeKingFormInfConfiguration.ALL_VALUE.get() - 1), (false), (false)));
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, (int) (((double) CakeKingFormInfConfiguration.REGENERATION.get() + 1) * (double) CakeKingFormInfConfiguration.ALL_VALUE.get() - 1), (false), (false)));
			// Only when m_20142_ is true does the speed effect use the scaled amplifier; otherwise
			// it drops to a fixed amplifier of 1. The 2-tick duration makes the speed follow that
			// state from call to call.
			if (entity.m_20142_()) {
				if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
					((LivingEntity) entity)
							.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 2, (int) (((double) CakeKingFormInfConfiguration.SPEED.get() + 1) * (double) CakeKingFormInfConfiguration.ALL_VALUE.get() - 1), (false), (false)));
			} else {
				if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
					((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19596_, 2, (int) 1, (false), (false)));
			}
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19611_, 240, (int) 0, (false), (false)));
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, (int) (((double) CakeKingFormInfConfiguration.STRENGTH.get() + 1) * (double) CakeKingFormInfConfiguration.ALL_VALUE.get() - 1), (false), (false)));
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19612_, 60, (int) (((double) CakeKingFormInfConfiguration.HUNGER.get() + 1) * (double) CakeKingFormInfConfiguration.ALL_VALUE.get() - 1), (false), (false)));
			// "henxin" works as a one-shot trigger: it is read from the helmet tag and cleared
			// straight after, so the "strat" animation is requested once per set of the flag.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128471_("henxin")) {
				if (((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof GurucanFormArmorItem _laItem0) {
					// The field is set on the item object from the helmet slot, not on the stack's
					// tag.
					_laItem0.animationprocedure = "strat";
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("henxin", (false));
			}
			// The "jump" tag on the passed itemstack launches the entity straight up and arms the
			// kick after a delay; the tag is cleared in the same call, so each set of the tag
			// launches once.
			if (itemstack.m_41784_().m_128471_("jump")) {
				entity.m_20256_(new Vec3(0, 2, 0));
				{
					// enable the rider kick 5 server ticks after the jump
					new Object() {
						private int ticks = 0;
						// Stored as a float but compared with the int counter, so 5 fires on the
						// fifth counted tick end.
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
							boolean newValue;
							newValue = (true);
							// Runs on the server tick five ticks later using the captured entity;
							// if that entity has no such capability, nothing changes.
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.RiderKick = newValue;
								capability.syncPlayerVariables(entity);
							});
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(world, (int) (5));
					itemstack.m_41784_().m_128379_("jump", (false));
				}
			}
			// "cakekick" is not cleared here, so while it stays true every call resets the
			// horizontal velocity to half of m_20154_'s x and z.
			if (itemstack.m_41784_().m_128471_("cakekick"))
				entity.m_20256_(new Vec3((entity.m_20154_().f_82479_ * 0.5), 0, (entity.m_20154_().f_82481_ * 0.5)));
			if (itemstack.m_41784_().m_128471_("cakekick2")) {
				// Same direction as cakekick but four times as strong, and cleared after one use.
				entity.m_20256_(new Vec3((entity.m_20154_().f_82479_ * 2), 0, (entity.m_20154_().f_82481_ * 2)));
				itemstack.m_41784_().m_128379_("cakekick2", (false));
			}
			if (itemstack.m_41784_().m_128471_("riderkick")) {
				// Dive: double horizontal push plus a fixed downward velocity of 2; the tag is
				// cleared so it applies once.
				entity.m_20256_(new Vec3((entity.m_20154_().f_82479_ * 2), (-2), (entity.m_20154_().f_82481_ * 2)));
				itemstack.m_41784_().m_128379_("riderkick", (false));
			}
			// When the capability is absent, a fresh PlayerVariables is read instead, so RiderKick
			// takes that object's default.
			if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKick) {
				// A second, looser equipment check: feet, chest and head only need to be something
				// other than the item of Blocks.f_50016_, while the legs must still be the belt.
				// If it fails, RiderKick is cleared in the else branch.
				if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_())
						&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()
								&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_())
								&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()))) {
					// The impact waits for the boots' "kick" tag plus any one of m_20096_,
					// m_20069_ or m_20077_, so an armed kick stays pending across calls until that
					// happens.
					if (((entity.m_20096_() || entity.m_20069_() || entity.m_20077_())
							&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128471_("kick"))) {
						if (world.m_5776_()) {
							// The animation layer is looked up per player; it is null when nothing
							// is stored under that key, in which case no animation plays.
							if (entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
										.get(new ResourceLocation("kamenridergavv", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvkick_kick"))));
								}
							}
						}
						if (!world.m_5776_()) {
							if (entity instanceof Player && world instanceof ServerLevel _level) {
								MinecraftServer _server = _level.m_142572_();
								// The connection list is iterated while synchronized on it, and
								// only connections that pass both checks receive the message.
								List<Connection> _connections = _server.m_129919_().m_184193_();
								synchronized (_connections) {
									Iterator<Connection> iterator = _connections.iterator();
									while (iterator.hasNext()) {
										Connection _connection = iterator.next();
										if (!_connection.m_129537_() && _connection.m_129536_())
											KamenridergavvMod.PACKET_HANDLER.sendTo(
													new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvkick_kick"), entity.m_142049_(), (true)),
													_connection,
													NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
						{
							Vec3 _center = new Vec3(x, y, z);
							// The box is a cube extending 25 blocks each way from the impact
							// point, so corner entities up to about 43 blocks away are included.
							// Results are sorted nearest first, which only sets the order hits are
							// applied in.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(25), e -> true).stream().sorted((_entcnd1, _entcnd2) -> Double
									.compare(_entcnd1.m_20238_(_center), _entcnd2.m_20238_(_center)))
									.collect(Collectors.toList());
							for (Entity entityiterator : _entfound) {
								if (entity != entityiterator) {
									// Velocity is set to the offset toward the impact point, so
									// its size grows with distance. Example: an entity 10 blocks
									// east at the same height gets (-10, 0, 0).
									entityiterator.m_20256_(new Vec3((x - entityiterator.m_20185_()), (y - entityiterator.m_20186_()), (z - entityiterator.m_20189_())));
									// Every entity in range except the kicker is hit, not just
									// living ones. Damage is 10 times ALL_VALUE_DAMAGE, so 1.5
									// gives 15.
									entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity), (float) (10 * (double) CakeKingFormInfConfiguration.ALL_VALUE_DAMAGE.get()));
								}
							}
						}
						{
							Vec3 _center = new Vec3(x, y, z);
							// An inner 5-block cube repeats the hit with heavier damage; entities
							// here were already pulled and hit by the outer pass.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream().sorted((_entcnd1, _entcnd2) -> Double
									.compare(_entcnd1.m_20238_(_center), _entcnd2.m_20238_(_center)))
									.collect(Collectors.toList());
							for (Entity entityiterator : _entfound) {
								if (entity != entityiterator) {
									// Two hits per entity: 16 times ALL_VALUE_DAMAGE on a source
									// changed by m_19381_, then 90 times on a plain source.
									entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity).m_19381_(), (float) (16 * (double) CakeKingFormInfConfiguration.ALL_VALUE_DAMAGE.get()));
									entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity), (float) (90 * (double) CakeKingFormInfConfiguration.ALL_VALUE_DAMAGE.get()));
									// Sound and particles are emitted once per entity in the inner
									// range, so three nearby entities give three explosions'
									// worth.
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, new BlockPos(x, y, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) 5, 1);
										} else {
											_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) 5, 1, false);
										}
									}
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 3, 1, 1, 1, 0.5);
								}
							}
						}
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("riderkick", (true));
						{
							// Clearing RiderKick right after the impact keeps the blast from
							// repeating on the next call while the entity is still in one of the
							// three trigger states.
							boolean newValue = (false);
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.RiderKick = newValue;
								capability.syncPlayerVariables(entity);
							});
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) 5, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) 5, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 8, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.m_8767_((SimpleParticleType) KamenridergavvModParticleTypes.CREAM_TO.get(), x, y, z, 500, 1, 1, 1, 2);
						{
							// clear the skill flag 5 server ticks later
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

								// Clears SkillTick five ticks after the impact through the same
								// delayed-task pattern.
								private void run() {
									boolean newValue;
									newValue = (false);
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.SkillTick = newValue;
										capability.syncPlayerVariables(entity);
									});
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, (int) (5));
						}
						{
							// clear the boots' kick tag 60 server ticks later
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
									(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("kick", (false));
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, (int) (60));
						}
					}
				} else {
					{
						boolean newValue = (false);
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RiderKick = newValue;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// A non-player counts as 0 here, so for any non-player SummonButtonTriggerProcedure
			// always runs; a player needs a value of 1 or less from m_36324_().m_38702_().
			if ((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) <= 1)
				SummonButtonTriggerProcedure.execute(world, x, y, z, entity);
		} else {
			// Removal branch: it runs on every call without the full set, so the 360-tick effects
			// below are reapplied each time.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19611_);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(KamenridergavvModMobEffects.STEALTH.get());
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19597_);
			// Five effects for 360 ticks with fixed amplifiers 4, 0, 9, 4 and 0, independent of
			// configuration.
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19613_, 360, (int) 4, (false), (false)));
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19604_, 360, (int) 0, (false), (false)));
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19612_, 360, (int) 9, (false), (false)));
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19599_, 360, (int) 4, (false), (false)));
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19610_, 360, (int) 0, (false), (false)));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.CAKE_KING_FORM_HELMET.get());
				// Removes matching items from the inventory with a limit of 1, also checking the
				// crafting container. The leggings are not removed, only the helmet, chestplate
				// and boots.
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.CAKE_KING_FORM_CHESTPLATE.get());
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.CAKE_KING_FORM_BOOTS.get());
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			{
				Vec3 _center = new Vec3(x, y, z);
				// A 100-block cube around the point; each CakeGuardEntity found is discarded on
				// the server side, whoever it belongs to.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(100), e -> true).stream().sorted((_entcnd1, _entcnd2) -> Double.compare(_entcnd1.m_20238_(_center), _entcnd2.m_20238_(_center)))
						.collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof CakeGuardEntity && !entityiterator.f_19853_.m_5776_()) {
						entityiterator.m_146870_();
					}
				}
			}
			{
				// Invisibility is reset and synced last, after the guards are gone.
				boolean newValue = (false);
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Invisibility = newValue;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
