/*
 * Runs one step of an armor form each time execute is called with an entity, a position and an
 * item stack. While the entity wears the four matching pieces and a player-only value stays above
 * 1, it refreshes short status effects and drives a rider-kick sequence; otherwise it strips those
 * effects and takes the form's helmet, chestplate and boots out of a player's inventory. The kick
 * is a chain of flags: "jump" on the stack launches the entity and, five server ticks later, sets
 * the RiderKick capability value. Landing while RiderKick and the boots' "kick" flag are both set
 * fires the area attack. Delays use one-shot Forge event-bus listeners.
 */
package net.welbero.kamenridergavv.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.configuration.CakeKingFormInfConfiguration;
import net.welbero.kamenridergavv.configuration.OverFormConfigConfiguration;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.welbero.kamenridergavv.item.GurucanFormArmorItem;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

public class OverFormSystemProcedure {
	/**
	 * The area attack, its sounds and its particles are centred on x, y, z, not on the entity's
	 * position, and the "jump", "riderkick" and "attackCooling" flags are read from itemstack
	 * rather than from any worn piece.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity reads the empty stack in every slot, so it never matches and always
		// takes the else branch. Non-players count as 0 on the last test, so they never qualify
		// either.
		if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.OVER_FORM_BOOTS.get()
				&& (entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()
						&& (entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.OVER_FORM_CHESTPLATE.get()
								&& (entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.OVER_FORM_HELMET.get()
										&& (entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) > 1) {
			ItemStack.m_41712_((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("gochizo")).m_41784_()
					.m_128405_("gochizo", 0);
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(KamenridergavvModMobEffects.STEALTH.get(), 60, (int) 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, (int) OverFormConfigConfiguration.RESISTANCE.get().doubleValue(), false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, (int) ((OverFormConfigConfiguration.REGENERATION.get() + 1) * OverFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, (int) ((OverFormConfigConfiguration.SLOW.get() + 1) * OverFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 2, (int) ((OverFormConfigConfiguration.MINING_FATIGUE.get() + 1) * OverFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 240, (int) 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 2, (int) 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, (int) ((OverFormConfigConfiguration.STRENGTH.get() + 1) * OverFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 60, (int) ((OverFormConfigConfiguration.SATURATION.get() + 1) * OverFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			// A cooldown counter kept on the stack drops by 1 per call while it is above 0. A
			// value of 0.5 steps once, to -0.5, and then stays there.
			if (itemstack.m_41784_().m_128459_("attackCooling") > 0) {
				itemstack.m_41784_().m_128347_("attackCooling", itemstack.m_41784_().m_128459_("attackCooling") - 1);
			}
			// A one-shot trigger: the flag is cleared right after use, so the helmet's animation
			// field is set only once per time "henxin" is raised.
			if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128471_("henxin")) {
				// The unchecked cast holds here because this branch is reached only by a
				// LivingEntity wearing the full set.
				if (((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof GurucanFormArmorItem armorItem)
					armorItem.animationprocedure = "strat";
				(entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("henxin", false);
			}
			if (itemstack.m_41784_().m_128471_("jump")) {
				// Sets the velocity outright, straight up, so the jump replaces any current
				// motion.
				entity.m_20256_(new Vec3(0, 2, 0));
				// enter the rider kick state after a short delay
				{
					final int _value = 5;
					new Object() {
						private int ticks = 0;
						private float waitTicks;
						private LevelAccessor world;

						// On the client the listener is never registered, so run never fires there
						// and the value changes only on the server.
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
								// This counts END phases of server ticks, so a wait of 5 means
								// five full ticks after start.
								if (this.ticks >= this.waitTicks)
									run();
							}
						}

						private void run() {
							boolean setValue = true;
							{
								boolean _setval = setValue;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.RiderKick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							// Unregistering inside run stops later ticks from calling run again.
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(world, _value);
				}
				// Clearing the flag keeps a single "jump" from launching the entity and queuing
				// the delayed RiderKick on every call.
				itemstack.m_41784_().m_128379_("jump", false);
			}
			if (itemstack.m_41784_().m_128471_("riderkick")) {
				// Throws the entity forward along its look direction, with the horizontal parts
				// doubled, and down at -2.
				entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 2, -2, entity.m_20154_().f_82481_ * 2));
				itemstack.m_41784_().m_128379_("riderkick", false);
			}
			// An entity without the capability is read through a fresh PlayerVariables instance,
			// so its RiderKick holds that object's starting value.
			if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKick == true) {
				// This test is looser than the one above: feet, chest and head only need to hold
				// something other than air, but the legs must still be the belt. If it fails, the
				// else branch clears RiderKick.
				if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
						.m_41720_() != (Blocks.f_50016_).m_5456_()
						&& (entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()
								&& (entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() != (Blocks.f_50016_).m_5456_()
										&& (entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() != (Blocks.f_50016_).m_5456_()) {
					// The kick fires only once the entity is on the ground, in water or in lava
					// and the boots carry "kick". Until then RiderKick stays true and each call
					// checks again.
					if (((entity.m_20096_()) || (entity.m_20069_()) || (entity.m_20077_())) && (entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
							.m_41784_().m_128471_("kick")) {
						if (world.m_5776_()) {
							if (entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
										.get(new ResourceLocation("kamenridergavv", "player_animation"));
								if (animationLayer != null)
									animationLayer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvkick_kick"))));
							}
						} else {
							// send the kick animation to every remote client
							if (entity instanceof Player && world instanceof ServerLevel srvl) {
								// The server's connection list is locked while it is walked, so it
								// cannot change partway through the loop.
								List<Connection> connections = srvl.m_142572_().m_129919_().m_184193_();
								synchronized (connections) {
									for (Connection connection : connections) {
										if (!connection.m_129537_() && connection.m_129536_()) {
											KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvkick_kick"), entity.m_142049_(), true),
													connection, NetworkDirection.PLAY_TO_CLIENT);
										}
									}
								}
							}
						}
						{
							final Vec3 _center = new Vec3(x, y, z);
							// The box is inflated by 25 on each side, a 51-block cube. Every other
							// entity in it gets a velocity equal to its offset to the centre; one
							// 10 blocks east of it gets x = -10. Each then takes 10 *
							// ALL_VALUE_DAMAGE.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(25), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
							for (Entity entityiterator : _entfound) {
								if (!(entity == entityiterator)) {
									entityiterator
											.m_20256_(new Vec3(x - entityiterator.m_20185_(), y - entityiterator.m_20186_(), z - entityiterator.m_20189_()));
									entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity),
											(float) (10 * CakeKingFormInfConfiguration.ALL_VALUE_DAMAGE.get()));
								}
							}
						}
						{
							final Vec3 _center = new Vec3(x, y, z);
							// This inner cube reaches 5 blocks each way, so entities here have
							// already been pulled and hit by the outer pass. Each one then takes
							// two more hits of 16 and 90, both scaled by ALL_VALUE_DAMAGE.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
							for (Entity entityiterator : _entfound) {
								if (!(entity == entityiterator)) {
									entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity).m_19381_(),
											(float) (16 * CakeKingFormInfConfiguration.ALL_VALUE_DAMAGE.get()));
									entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity),
											(float) (90 * CakeKingFormInfConfiguration.ALL_VALUE_DAMAGE.get()));
									if (world instanceof Level _level) {
										if (_level.m_5776_()) {
											// The client plays the sound only for itself. The
											// server passes a null player, so the sound is not
											// left out for any one listener.
											_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5,
													1, false);
										} else {
											_level.m_5594_(null, new BlockPos(x, y, z),
													(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1);
										}
									}
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 3, 1, 1, 1, 0.5);
								}
							}
						}
						(entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("riderkick", true);
						// Clearing RiderKick at once means one landing sets off one blast, not a
						// fresh one on every later call.
						boolean setValue = false;
						{
							boolean _setval = setValue;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.RiderKick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if (world instanceof Level _level) {
							if (_level.m_5776_()) {
								_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1,
										false);
							} else {
								_level.m_5594_(null, new BlockPos(x, y, z),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 8, 1, 1, 1, 0.5);
						// The custom particle burst is 500 particles with speed 2, sent only from
						// the server.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(KamenridergavvModParticleTypes.CREAM_TO.get(), x, y, z, 500, 1, 1, 1, 2);
						// clear the skill state after a short delay
						{
							// SkillTick is set back to false five server ticks after the blast.
							final int _value = 5;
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
									boolean setValue = false;
									{
										boolean _setval = setValue;
										entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.SkillTick = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, _value);
						}
						// reset the boots' kick flag later
						{
							// The boots keep "kick" for 60 server ticks, which is three seconds at
							// 20 ticks per second.
							final int _value = 60;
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
							}.start(world, _value);
						}
					}
				} else {
					// RiderKick is dropped as soon as the looser armor test fails, so no kick
					// stays queued after the set is broken.
					boolean setValue = false;
					{
						boolean _setval = setValue;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RiderKick = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
		} else {
			// The effects removed here are the ones with the longest or most noticeable presence.
			// The effect given for 2 ticks and the scaled effects are left to run out.
			if (entity instanceof LivingEntity _livEnt)
				_livEnt.m_21195_(MobEffects.f_19611_);
			if (entity instanceof LivingEntity _livingEntity11)
				_livingEntity11.m_21195_(KamenridergavvModMobEffects.STEALTH.get());
			if (entity instanceof LivingEntity _livEnt)
				_livEnt.m_21195_(MobEffects.f_19597_);
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.OVER_FORM_HELMET.get());
				// This removes at most one matching item per piece, using the player's crafting
				// slots as well. The belt leggings are never removed.
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.OVER_FORM_CHESTPLATE.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.OVER_FORM_BOOTS.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			boolean setValue = false;
			{
				boolean _setval = setValue;
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// Invisibility is cleared on every call that takes this branch, and the change
					// is synced each time.
					capability.Invisibility = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof LivingEntity _livingEntity32)
				_livingEntity32.m_21195_(KamenridergavvModMobEffects.GOCHIPOD_ENERGY.get());
		}
	}
}
