/*
 * Runs one pass of a Bake armor routine for an entity at (x, y, z), given an item stack whose tag
 * carries "jump" and "riderkick" requests. When a player wears all four Bake pieces and its
 * m_36324_().m_38702_() value exceeds 1, the pass refreshes short effects, consumes one-shot tag
 * flags and drives a rider-kick sequence: a vertical m_20256_ vector, a RiderKick capability flag
 * set later, a diving vector, and on landing an area blast that hits nearby entities. Otherwise it
 * removes effects, adds penalty effects, takes Bake pieces from the inventory, rewrites the
 * magnum's "bz" tag and clears Invisibility. Delayed steps use throwaway server-tick listeners, so
 * state shared between calls lives in item tags and the synced player-variables capability.
 */
package net.welbero.kamenridergavv.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.configuration.BakeConfigConfiguration;
import net.welbero.kamenridergavv.configuration.CakeKingFormInfConfiguration;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.welbero.kamenridergavv.item.GurucanFormArmorItem;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no state of its own; every value that outlives a call sits on the entity, its item stacks,
 * the capability or a pending listener object.
 */
public class BakeArmorSystemProcedure {
	/**
	 * The buffs last 60 ticks or fewer and each call re-adds them at full length, so the set only
	 * keeps them while calls keep coming.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity is tested against ItemStack.f_41583_, and a non-player gets 0 for
		// the last test, so only a player can pass; every other entity falls to the penalty
		// branch.
		if ((((entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.BAKE_BOOTS.get())
				&& ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.BAKE_LEGGINGS.get())
				&& ((entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.BAKE_CHESTPLATE.get())
				&& ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.BAKE_HELMET.get())
				&& ((entity instanceof Player _plr4 ? _plr4.m_36324_().m_38702_() : 0) > (double) 1))) {
			// Each effect is added only when m_5776_() on the entity's level is false, so a call
			// made on the client changes no effects.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(KamenridergavvModMobEffects.STEALTH.get(), (int) 60, 0, (false), (false)));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 60, (int) (double) (Double) BakeConfigConfiguration.RESISTANCE.get(), (false), (false)));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, (int) 60, 0, (false), (false)));
			// Amplifiers use (config + 1) * ALL_VALUE - 1, truncated toward zero by the int cast:
			// JUMP_BOOST 1 with ALL_VALUE 2 gives 2 * 2 - 1 = 3, while 0 with 1.5 gives 0.5, which
			// becomes 0. The RESISTANCE amplifier above skips ALL_VALUE.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, (int) 60, (int) (((Double) BakeConfigConfiguration.JUMP_BOOST.get() + 1) * (Double) BakeConfigConfiguration.ALL_VALUE.get() - 1), (false), (false)));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, (int) 60, (int) (((Double) BakeConfigConfiguration.REGENERATION.get() + 1) * (Double) BakeConfigConfiguration.ALL_VALUE.get() - 1), (false), (false)));
			// Sprinting gets f_19596_ at the SPEED-derived amplifier, otherwise at amplifier 1;
			// the 2-tick duration makes the level track the sprint state almost at once.
			if (entity.m_20142_()) {
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, (int) 2, (int) (((Double) BakeConfigConfiguration.SPEED.get() + 1) * (Double) BakeConfigConfiguration.ALL_VALUE.get() - 1), (false), (false)));
			} else {
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, (int) 2, 1, (false), (false)));
			}
			// At 240 ticks this one is four times as long as the other buffs, so it stays after
			// the others lapse until the penalty branch removes it.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, (int) 240, 0, (false), (false)));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, (int) 60, (int) (((Double) BakeConfigConfiguration.STRENGTH.get() + 1) * (Double) BakeConfigConfiguration.ALL_VALUE.get() - 1), (false), (false)));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, (int) 60, (int) (((Double) BakeConfigConfiguration.HUNGER.get() + 1) * (Double) BakeConfigConfiguration.ALL_VALUE.get() - 1), (false), (false)));
			// The helmet's "henxin" tag is a one-shot trigger: the field is set and the tag
			// cleared in the same call, so it acts once each time the tag becomes true.
			if ((entity instanceof LivingEntity _livEnt53 ? _livEnt53.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128471_("henxin")) {
				// animationprocedure is a field on the Item object, which every stack of that item
				// shares, so the value applies to all such helmets, not just this stack.
				if (((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof GurucanFormArmorItem armoritem)
					armoritem.animationprocedure = "strat";
				(entity instanceof LivingEntity _livEnt55 ? _livEnt55.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("henxin", (false));
			}
			// The "jump" request sets m_20256_ to (0, 2, 0) and sets RiderKick only after 5 server
			// ticks, so the capability check further down still sees the old value during those
			// ticks.
			if (itemstack.m_41784_().m_128471_("jump")) {
				entity.m_20256_(new Vec3((0), (2), (0)));
				// arm the rider kick after a short delay
				{
					Object _obj = entity;
					int _value = (int) (5);
					{
						// The listener counts END phases of server ticks and runs once the count
						// reaches waitTicks; start registers it only when m_5776_() is false, so a
						// client-side call leaves it unregistered and RiderKick is never set by
						// it.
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
								// _obj is captured as Object, so this check restores the Entity
								// type before the capability is written and synced.
								if (_obj instanceof Entity entity) {
									boolean _setval = (true);
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.RiderKick = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								// Unregistering inside run keeps the listener from firing again on
								// later ticks.
								MinecraftForge.EVENT_BUS.unregister(this);
							}
						}.start(world, _value);
					}
				}
				// Clearing the tag after scheduling means the next call with this stack neither
				// repeats the vector nor schedules a second listener.
				itemstack.m_41784_().m_128379_("jump", (false));
			}
			// The "riderkick" request doubles the x and z parts of m_20154_() and sets y to -2: a
			// vector of (0.6, -0.8, 0) gives (1.2, -2, 0).
			if (itemstack.m_41784_().m_128471_("riderkick")) {
				entity.m_20256_(new Vec3((entity.m_20154_().f_82479_ * 2), (-2), (entity.m_20154_().f_82481_ * 2)));
				itemstack.m_41784_().m_128379_("riderkick", (false));
			}
			// When the capability is absent, a fresh PlayerVariables instance is read, so the
			// branch then depends on that instance's RiderKick value.
			if (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()).RiderKick) {
				// Only the legs must be Bake leggings; the other three slots just need something
				// other than the item of Blocks.f_50016_. A failed test clears RiderKick in the
				// else branch.
				if (((((entity instanceof LivingEntity _livEnt122 ? _livEnt122.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() != Blocks.f_50016_.m_5456_())
						&& ((entity instanceof LivingEntity _livEnt127 ? _livEnt127.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.BAKE_LEGGINGS.get())
						&& ((entity instanceof LivingEntity _livEnt136 ? _livEnt136.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() != Blocks.f_50016_.m_5456_())
						&& ((entity instanceof LivingEntity _livEnt141 ? _livEnt141.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() != Blocks.f_50016_.m_5456_()))) {
					// kick lands: play the animation, hit everything around and reset the state
					if (((entity.m_20096_() || entity.m_20069_() || entity.m_20077_()))
							&& (entity instanceof LivingEntity _livEnt146 ? _livEnt146.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128471_("kick")) {
						// The landing test needs m_20096_, m_20069_ or m_20077_ plus the boots'
						// "kick" tag; without both nothing happens and RiderKick stays set for a
						// later call. On the client the animation is set directly, on the server
						// it is broadcast.
						if (world.m_5776_()) {
							if ((Object) (entity) instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("kamenridergavv", "player_animation"));
								// The lookup yields null when no layer is stored under
								// player_animation for this player, and the animation is then
								// skipped.
								if (animation != null)
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvkick_kick"))));
							}
						} else if (((!world.m_5776_()) && (entity instanceof Player) && (world instanceof ServerLevel _level))) {
							List<Connection> _players;
							// The connection list is read while holding its lock; only connections
							// where m_129537_() is false and m_129536_() is true receive the
							// message with the entity's m_142049_() value.
							synchronized (_players = _level.m_142572_().m_129919_().m_184193_()) {
								for (Connection connection : _players) {
									if (!connection.m_129537_() && connection.m_129536_())
										KamenridergavvMod.PACKET_HANDLER
											.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvkick_kick"), entity.m_142049_(), (true)),
													connection, NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
						{
							Vec3 _center = new Vec3(x, y, z);
							// First pass: a cube reaching 25 blocks from (x, y, z) on each axis,
							// accepting every entity kind, sorted ascending by m_20238_ against
							// the centre, which only decides who is handled first.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(25), e -> true).stream().sorted(new Object() {
								Comparator<Entity> compareDistOf(double x, double y, double z) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(x, y, z)));
								}
							}.compareDistOf(x, y, z)).toList();
							for (Entity entityiterator : _entfound) {
								// The identity check leaves out the kicker, who is always inside
								// the box.
								if (entity != entityiterator) {
									// The vector is the raw offset from the entity to the centre,
									// not normalised, so it grows with distance: an entity 10
									// blocks east at the same height gets (-10, 0, 0).
									entityiterator.m_20256_(new Vec3(x - entityiterator.m_20185_(), y - entityiterator.m_20186_(), z - entityiterator.m_20189_()));
									// The amount scales with ALL_VALUE_DAMAGE: a factor of 1.5
									// gives 10 * 1.5 = 15.
									entityiterator.m_6469_(
											new EntityDamageSource("explosion.player", entity),
											(float) (10 * (Double) CakeKingFormInfConfiguration.ALL_VALUE_DAMAGE.get()));
								}
							}
						}
						{
							Vec3 _center = new Vec3(x, y, z);
							// Second pass reaches only 5 blocks, so every entity here was already
							// handled by the 25-block pass.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream().sorted(new Object() {
								Comparator<Entity> compareDistOf(double x, double y, double z) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(x, y, z)));
								}
							}.compareDistOf(x, y, z)).toList();
							for (Entity entityiterator : _entfound) {
								if (entity != entityiterator) {
									// Two more hits follow: one through the source returned by
									// m_19381_() at 16 times the factor, one plain at 90 times;
									// with a factor of 1 that is 16 and 90 after the earlier 10.
									entityiterator.m_6469_(
											new EntityDamageSource("explosion.player", entity).m_19381_(), (float) (16
													* (Double) CakeKingFormInfConfiguration.ALL_VALUE_DAMAGE.get()));
									entityiterator.m_6469_(
											new EntityDamageSource("explosion.player", entity),
											(float) (90 * (Double) CakeKingFormInfConfiguration.ALL_VALUE_DAMAGE.get()));
									if (world instanceof Level _level) {
										if (!_level.f_46443_) {
											// The server plays the sound with a null player
											// through m_5594_, the client through m_7785_. Sound
											// and particles repeat once per entity hit here, so a
											// crowd multiplies them.
											_level.m_5594_(null, new BlockPos(x, y, z),
													(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.generic.explode"))), SoundSource.NEUTRAL, 5,
													1);
										} else {
											_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.generic.explode"))),
													SoundSource.NEUTRAL, 5, 1, false);
										}
									}
									// Three particles per entity hit, sent only from a
									// ServerLevel.
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 3, 1, 1, 1, 0.5);
								}
							}
						}
						(entity instanceof LivingEntity _livEnt194 ? _livEnt194.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("riderkick", (true));
						{
							// Clearing RiderKick right after the blast lets the landing branch run
							// once per kick. The "riderkick" tag just set on the boots is read by
							// the check near the top only when itemstack is those boots.
							boolean _setval = (false);
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.RiderKick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// This closing sound and the particle bursts below run once per landing,
						// whether or not any entity was hit.
						if (world instanceof Level _level) {
							if (!_level.f_46443_) {
								_level.m_5594_(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.generic.explode"))), SoundSource.NEUTRAL, 5,
										1);
							} else {
								_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.generic.explode"))), SoundSource.NEUTRAL, 5, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 8, 1, 1, 1, 0.5);
						// 500 CREAM_TO particles with spread 1 on each axis and speed 2.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(KamenridergavvModParticleTypes.CREAM_TO.get(), x, y, z, 500, 1, 1, 1, 2);
						// clear the skill flag after 5 ticks
						{
							// SkillTick is cleared 5 ticks later with the same listener pattern; a
							// client-side call registers nothing and so clears nothing.
							Object _obj = entity;
							int _value = (int) (5);
							{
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
										if (_obj instanceof Entity entity) {
											boolean _setval = (false);
											entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
												capability.SkillTick = _setval;
												capability.syncPlayerVariables(entity);
											});
										}
										MinecraftForge.EVENT_BUS.unregister(this);
									}
								}.start(world, _value);
							}
						}
						// clear the boots' kick flag after 60 ticks
						{
							// The boots' "kick" tag stays true for 60 ticks while RiderKick is
							// already false, so the landing branch waits until RiderKick is set
							// again.
							Object _obj = entity;
							int _value = (int) (60);
							{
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
									// The FEET slot is read when the timer fires, so the tag is
									// cleared on whatever stack is worn then; a non-living _obj
									// yields the f_41583_ stack instead.
									private void run() {
										(_obj instanceof LivingEntity _livEnt282 ? _livEnt282.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("kick", (false));
										MinecraftForge.EVENT_BUS.unregister(this);
									}
								}.start(world, _value);
							}
						}
					}
				} else {
					{
						boolean _setval = (false);
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RiderKick = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
		} else {
			// armor set incomplete: drop the buffs, apply penalties and take the armor back
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19611_);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19607_);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(KamenridergavvModMobEffects.STEALTH.get());
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19597_);
			// An active f_19613_ is re-added at its current amplifier + 1, so repeated calls raise
			// it 0, 1, 2 and on; otherwise it starts at 0. Its 99999 ticks far outlast the other
			// penalties.
			if (((entity instanceof LivingEntity _livEnt353 && _livEnt353.m_21023_(MobEffects.f_19613_)))) {
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, (int) 99999,
							(entity instanceof LivingEntity _livEnt4 && _livEnt4.m_21023_(MobEffects.f_19613_) ? _livEnt4.m_21124_(MobEffects.f_19613_).m_19564_() : 0) + 1, (false), (false)));
			} else {
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, (int) 99999, 0, (false), (false)));
			}
			// These penalties have fixed amplifiers and durations from 100 to 800 ticks and, like
			// the buffs, are added only when m_5776_() is false.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, (int) 800, (int) 3, (false), (false)));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (int) 200, (int) 4, (false), (false)));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, (int) 100, (int) 4, (false), (false)));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, (int) 100, (int) 0, (false), (false)));
			{
				// Each piece is taken with m_36022_, a predicate comparing only the item, 1 as
				// count and f_36095_.m_39730_(), so a stack's tag plays no part in matching.
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(KamenridergavvModItems.BAKE_HELMET.get());
					_player.m_150109_().m_36022_(stackToCheck -> stackToCheck.m_41720_() == _setstack.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
			}
			{
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(KamenridergavvModItems.BAKE_CHESTPLATE.get());
					_player.m_150109_().m_36022_(stackToCheck -> stackToCheck.m_41720_() == _setstack.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
			}
			{
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(KamenridergavvModItems.BAKE_LEGGINGS.get());
					_player.m_150109_().m_36022_(stackToCheck -> stackToCheck.m_41720_() == _setstack.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
			}
			{
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(KamenridergavvModItems.BAKE_BOOTS.get());
					_player.m_150109_().m_36022_(stackToCheck -> stackToCheck.m_41720_() == _setstack.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
			}
			// The magnum pass runs only when m_36063_ finds a BAKE_MAGNUM stack in the inventory.
			if ((entity instanceof Player _playerHasItem ? _playerHasItem.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.BAKE_MAGNUM.get())) : false)) {
				// The AtomicReference carries the handler out of the lambda, which cannot assign a
				// local; without the capability it stays null and the loop is skipped.
				AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> _iitemhandlerref.set(capability));
				{
					IItemHandler _iitemhandler = _iitemhandlerref.get();
					if (_iitemhandler != null) {
						// Every slot is scanned, so each magnum stack gets the new tag, not only
						// the first.
						for (int _idx = 0; _idx < _iitemhandler.getSlots(); _idx++) {
							ItemStack itemstackiterator = _iitemhandler.getStackInSlot(_idx);
							if (itemstackiterator.m_41720_() == KamenridergavvModItems.BAKE_MAGNUM.get()) {
								// "bz" is overwritten with what the f_41583_ stack writes into a
								// fresh CompoundTag.
								itemstackiterator.m_41784_().m_128365_("bz", ItemStack.f_41583_.m_41739_(new CompoundTag()));
							}
						}
					}
				}
			}
			{
				// Invisibility is set false and synced on each penalty call where the capability
				// is present, even if it was already false.
				boolean _setval = (false);
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Invisibility = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
