/*
 * Runs a driver skill action for one entity: when the PlayerVariables key cooldown allows it, it
 * reads the loaded item through GochizoGetProcedure and picks a form change, finisher, summon or
 * weapon grant for that item. Each branch stops the waiting sound and plays a keyframe animation,
 * either on the client's own layer or as an animation message broadcast from the server. It then
 * plays a sound and schedules timed steps through DelayTickingSetupProcedure.queueServerWork or
 * through server-tick listeners that unregister themselves. Those steps swap armor, toggle NBT
 * flags on the worn pieces, change Pehkui scales, spawn entities and finally overwrite the legs
 * item's "gochizo" entry. The immediate code and the delayed steps share state through
 * PlayerVariables fields, written by the static setters at the end of the class, and after the
 * item dispatch a Hiri Hiri Chips check, VramHenxinProcedure and BitterGavvHenshinProcedure run on
 * every press that passed the gate.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.TickToRun;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.configuration.FuwamallowFormConfigConfiguration;
import net.welbero.kamenridergavv.configuration.MarumallowFormConfigConfiguration;
import net.welbero.kamenridergavv.entity.ChocodonFinishEntity;
import net.welbero.kamenridergavv.entity.FuwamallowBallEntity;
import net.welbero.kamenridergavv.entity.MarumallowWheelEntity;
import net.welbero.kamenridergavv.entity.Vrocanbuggy2Entity;
import net.welbero.kamenridergavv.entity.VrocanbuggyEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.item.EnshinbeltgavvItem;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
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
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.item.GeoArmorItem;

import virtuoel.pehkui.api.ScaleOperations;
import virtuoel.pehkui.api.ScaleRegistries;
import virtuoel.pehkui.api.ScaleType;
import virtuoel.pehkui.api.ScaleTypes;

public class DriverSkillLoosenProcedure {
	/**
	 * Entry point with no state of its own; every delayed task captures world, x, y, z and entity.
	 * The x, y, z arguments position most sounds, the Vrocan search box and the Marumallow wheel.
	 * The Fuwamallow ball, the buggies, the Chocodon finisher and the teleport take their
	 * coordinates from the entity or its target instead. Only a null entity is rejected. A
	 * non-living entity still walks the branches and reads ItemStack.f_41583_ wherever an armor
	 * slot is asked for.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Target of the Chocodan finisher, filled by the two nearest-entity searches and otherwise
		// left null. Because the search reassigns it, it is copied into the effectively final
		// finalTag before any lambda captures it, as Java requires for captured locals.
		Entity tag = null;
		// Gate for the whole method: nothing below runs unless RKeyCooling is 0 or less. When the
		// entity has no PlayerVariables capability, orElse supplies a fresh PlayerVariables, so
		// the gate then depends on that object's default, and the capability writes below have
		// nowhere to land.
		if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).RKeyCooling <= 0) {
			{
				// Sets RKeyCooling to 20 right after the gate passes, so a second call finds 20
				// and is turned away until other code lowers the value back to 0 or below. The
				// write goes through ifPresent and a static setter, which also calls
				// syncPlayerVariables.
				double _setval = 20;
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$0(_setval, entity, capability));
			}
			// Pattern match on the legs item: only when it is an EnshinbeltgavvItem that is also a
			// GeoArmorItem does its animationprocedure field get "idle". The field belongs to the
			// item object returned by m_41720_, not to the stack's tag.
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() instanceof EnshinbeltgavvItem armor
					&& armor instanceof GeoArmorItem)
				armor.animationprocedure = "idle";
			// Reset queued on every accepted call: whatever branch runs, AnimatedTick and Henxing
			// are both set to false at 300 in the queueServerWork delay count. Branch tasks clear
			// them much earlier (between 52 and 124), so this late write only changes anything
			// when a branch left one of them true.
			DelayTickingSetupProcedure.queueServerWork(300, () -> {
				{
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$1(_setval, entity, capability));
				}
				{
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$2(_setval, entity, capability));
				}
			});
			// Gate for the scale reset. GochizoGetProcedure.execute is called again for every
			// comparison, so each test reads the current loaded item. The reset runs when that
			// item is neither the item of ItemStack.f_41583_ nor BAKUCAN, VROCAN, KICKIN_GUMMY or
			// GOCHIZOPUN. Those four keep whatever scale the current form set, for example
			// Gurucan's 1.6 base scale while Bakucan runs.
			if ((GochizoGetProcedure.execute(entity)).m_41720_() != (ItemStack.f_41583_).m_41720_()
					&& ((GochizoGetProcedure.execute(entity)).m_41720_() != KamenridergavvModItems.BAKUCAN.get()
							&& ((GochizoGetProcedure.execute(entity)).m_41720_() != KamenridergavvModItems.VROCAN.get()
									&& ((GochizoGetProcedure.execute(entity)).m_41720_() != KamenridergavvModItems.KICKIN_GUMMY.get()
											&& (GochizoGetProcedure.execute(entity)).m_41720_() != KamenridergavvModItems.GOCHIZOPUN.get())))) {
				// Resets every scale type registered with Pehkui to its default before a form
				// applies its own multipliers later. The later writes multiply the current target
				// scale, so this reset keeps presses from compounding. With KNOCK_BACK configured
				// as 2, going from Fuwamallow to Gurucan, which both multiply KNOCKBACK by
				// KNOCK_BACK + 1, gives 1 × 3 = 3 rather than 3 × 3 = 9.
				for (ScaleType type : ScaleRegistries.SCALE_TYPES.values()) {
					type.getScaleData(entity).setPersistence(type.getScaleData(entity).getPersistence());
					type.getScaleData(entity).resetScale();
				}
			}
			// Splits on the Poppin Gummy items. POPPIN_GUMMY_GOCHIZO and POPPINGUMMY skip this
			// per-item chain and go to the henshin in the matching else further down. Everything
			// else, an empty slot included, is matched against the chain, whose last else hands
			// off to HenxinProcedure.
			if ((GochizoGetProcedure.execute(entity)).m_41720_() != KamenridergavvModItems.POPPIN_GUMMY_GOCHIZO.get()
					&& (GochizoGetProcedure.execute(entity)).m_41720_() != KamenridergavvModItems.POPPINGUMMY.get()) {
				// GOCHIZOPUN: plays gavvhenshin2, its sound at 14, and at 52 either buffs a player
				// who already carries a BOXING_GUMMIES_FIST or hands one over. No armor changes
				// happen on this path, and its item is exempt from the scale reset above.
				if ((GochizoGetProcedure.execute(entity)).m_41720_() == KamenridergavvModItems.GOCHIZOPUN.get()) {
					Entity _ent = entity;
					// The stopsound command only runs off the client side (m_5776_ false) and when
					// m_20194_ returns a server. "@s" limits it to this entity, and "player"
					// limits it to that sound source. The same block appears before most branches
					// to silence the looping wait sound before a new sound starts.
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @s player kamenridergavv:gavv_wait_2");
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("chew", false);
					// Client half of the animation: on the client side (m_5776_ true), the local
					// player's "player_animation" layer plays gavvhenshin2 directly. A missing
					// layer is skipped by the null check, and a non-player entity gets no
					// animation here.
					if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("kamenridergavv", "player_animation"));
						if (animation != null)
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvhenshin2"))));
					}
					// Server half: every connection that passes the two state checks is sent an
					// animation message carrying the name "gavvhenshin2", this entity's id and
					// true. With the client half above, the animation is started from whichever
					// side execute runs on.
					if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel srvLvl_)) {
						List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
						// Iteration holds the list's monitor, so the list is not walked while
						// another holder of the same lock is changing it.
						synchronized (connections) {
							for (Connection connection : connections) {
								// Connections that fail either check (m_129537_ true or m_129536_
								// false) are skipped silently and simply miss this animation.
								if (!connection.m_129537_() && connection.m_129536_())
									KamenridergavvMod.PACKET_HANDLER.sendTo(
											new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvhenshin2"), entity.m_142049_(), true), connection,
											NetworkDirection.PLAY_TO_CLIENT);
							}
						}
					}
					{
						boolean _setval = true;
						// Sets AnimatedTick for the duration of the sequence. The task at 52
						// clears it again, and the fallback at 300 from the top clears it too if
						// that task does not run.
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$6(_setval, entity, capability));
					}
					// The sound waits 14. On the server it is played at the floored block position
					// of (x, y, z), so (10.7, 64.0, -3.2) becomes (10, 64, -4). On the client side
					// it plays locally at the exact doubles, with the final false argument.
					DelayTickingSetupProcedure.queueServerWork(14, () -> {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:gochizopun")),
										SoundSource.PLAYERS, 5, 1);
							} else {
								_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:gochizopun")), SoundSource.PLAYERS, 5, 1, false);
							}
						}
					});
					// At 52 the animation lock ends: AnimatedTick is cleared, then the fist check
					// chooses between the buff and the item, and the gochizo entry is consumed
					// last.
					DelayTickingSetupProcedure.queueServerWork(52, () -> {
						{
							boolean _setval = false;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$8(_setval, entity, capability));
						}
						// Checks for the fist by passing a new BOXING_GUMMIES_FIST stack to
						// m_36063_ on the inventory. A carrier gets effect f_19600_ for 100 at
						// amplifier 3 plus the "POWER!" text; anyone else is given one fist. The
						// first use therefore grants the item, and later uses grant the buff for
						// as long as it is kept.
						if ((entity instanceof Player _playerHasItem ? _playerHasItem.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.BOXING_GUMMIES_FIST.get())) : false)) {
							if (entity instanceof LivingEntity _entity)
								if (!_entity.f_19853_.m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 100, 3, false, false));
							if (entity instanceof Player _player) {
								if (!_player.f_19853_.m_5776_())
									_player.m_5661_(new TextComponent("§bPOWER!"), true);
							}
						} else if (entity instanceof Player _plr) {
							// Forge's giveItemToPlayer inserts into the inventory and drops what
							// does not fit at the player, so a full inventory drops the fist
							// instead of discarding it.
							ItemStack _setstack = new ItemStack(KamenridergavvModItems.BOXING_GUMMIES_FIST.get());
							_setstack.m_41764_(1);
							ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
						}
						// Consumes the loaded item by replacing the legs stack's "gochizo" entry
						// with ItemStack.f_41583_ written into a fresh CompoundTag. This happens
						// inside the delayed task, so until then GochizoGetProcedure still sees
						// GOCHIZOPUN, although the RKeyCooling gate turns calls away while it
						// stays above 0.
						if (entity instanceof Player _player)
							_player.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
					});
				} else if ((GochizoGetProcedure.execute(entity)).m_41720_() == KamenridergavvModItems.KICKIN_GUMMY.get()) {
					// Kickin Gummy has two stages, selected by the boots' "kick" flag. Without the
					// flag the press charges, and the else path sets the flag at 52. With the flag
					// the press performs the rider kick.
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128471_("kick")) {
						// Rider kick proper, gated by RiderKickCooling being 0 or less. When it is
						// still positive, the else further down reports the remaining time instead
						// of kicking.
						if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling <= 0) {
							{
								Entity _ent = entity;
								if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
									_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @s player kamenridergavv:gavv_wait_2");
							}
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("chew", false);
							if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
										.get(new ResourceLocation("kamenridergavv", "player_animation"));
								if (animation != null)
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvkick_jump"))));
							}
							if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel srvLvl_)) {
								List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
								synchronized (connections) {
									for (Connection connection : connections) {
										if (!connection.m_129537_() && connection.m_129536_())
											KamenridergavvMod.PACKET_HANDLER.sendTo(
													new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvkick_jump"), entity.m_142049_(), true), connection,
													NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
							// Passes KICKIN_GUMMY and 200 to m_41524_ on the player's m_36335_
							// object, the same 200 that RiderKickCooling receives next.
							// Non-players skip this and rely on RiderKickCooling alone.
							if (entity instanceof Player _plr)
								_plr.m_36335_().m_41524_(KamenridergavvModItems.KICKIN_GUMMY.get(), 200);
							{
								double _setval = 200;
								// RiderKickCooling becomes 200, which blocks this branch and the
								// charging branch alike until it is back to 0 or less. SkillTick
								// goes true next and is cleared again by the later m_20096_ tests.
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$10(_setval, entity, capability));
							}
							{
								boolean _setval = true;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$11(_setval, entity, capability));
							}
							// Kick timeline, counted from this call: the boots get "jump" at 104,
							// the first m_20096_ test runs at 106 and the second at 114. The sound
							// task at 60 fires earlier and clears the gochizo entry. Each step is
							// queued from inside the previous one, so the delays add up.
							DelayTickingSetupProcedure.queueServerWork(104, () -> {
								(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("jump", true);
								DelayTickingSetupProcedure.queueServerWork(2, () -> {
									// First m_20096_ test. When it returns false, m_20242_(true)
									// is called, a zero Vec3 goes to m_20256_ and RiderKick is
									// set. When it returns true, the kick is dropped by clearing
									// SkillTick.
									if (!entity.m_20096_()) {
										entity.m_20242_(true);
										entity.m_20256_(new Vec3(0, 0, 0));
										{
											boolean _setval = true;
											entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$12(_setval, entity, capability));
										}
									} else {
										{
											boolean _setval = false;
											entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$13(_setval, entity, capability));
										}
									}
									// Eight later, m_20242_ is called with false and Henxing is
									// cleared, whichever way the first test went. A second
									// m_20096_ test then decides: false writes "riderkick" to the
									// boots, true clears SkillTick. The boots flag is raised
									// whenever this second test sees false, regardless of the
									// first.
									DelayTickingSetupProcedure.queueServerWork(8, () -> {
										entity.m_20242_(false);
										{
											boolean _setval = false;
											entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$14(_setval, entity, capability));
										}
										if (!entity.m_20096_()) {
											(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_()
													.m_128379_("riderkick", true);
										} else {
											{
												boolean _setval = false;
												entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$15(_setval, entity, capability));
											}
										}
									});
								});
							});
							// At 60 the Kickin Gummy change sound is stopped, the kick sound plays
							// at the floored (x, y, z) and the gochizo entry is cleared, well
							// before the jump at 104. The rest of the kick runs from the boots
							// flags and the capability values, not from the loaded item.
							DelayTickingSetupProcedure.queueServerWork(60, () -> {
								{
									Entity _ent = entity;
									if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
										_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @s player kamenridergavv:kickin_gummy_change");
								}
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:kickin_gummy_kick")),
												SoundSource.PLAYERS, 5, 1);
									} else {
										_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:kickin_gummy_kick")),
												SoundSource.PLAYERS, 5, 1, false);
									}
								}
								if (entity instanceof Player _player)
									_player.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
							});
						} else {
							// Shown while RiderKickCooling is still above 0. The second message
							// divides the double by 20, so 150 prints as 7.5 and 30 as 1.5, before
							// the "秒" suffix.
							if (entity instanceof Player _player) {
								if (!_player.f_19853_.m_5776_())
									_player.m_5661_(new TextComponent("踢击饱藏：QAQ"), false);
							}
							if (entity instanceof Player _player) {
								if (!_player.f_19853_.m_5776_())
									_player.m_5661_(new TextComponent("技能冷却：" + (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling / 20 + "秒"), true);
							}
						}
					} else {
						// Charging press for Kickin Gummy. It needs RiderKickCooling at 0 or less
						// and then sets it to 20, so the kick press that follows must wait until
						// that short value is brought back down. At 52 the boots receive "kick"
						// and the gochizo entry is cleared.
						if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling <= 0) {
							{
								double _setval = 20;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$20(_setval, entity, capability));
							}
							Entity _ent = entity;
							if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
								_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @s player kamenridergavv:gavv_wait_2");
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("chew", false);
							if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
										.get(new ResourceLocation("kamenridergavv", "player_animation"));
								if (animation != null)
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvhenshin2"))));
							}
							if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel srvLvl_)) {
								List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
								synchronized (connections) {
									for (Connection connection : connections) {
										if (!connection.m_129537_() && connection.m_129536_())
											KamenridergavvMod.PACKET_HANDLER.sendTo(
													new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvhenshin2"), entity.m_142049_(), true), connection,
													NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
							DelayTickingSetupProcedure.queueServerWork(14, () -> {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:kickin_gummy")),
												SoundSource.PLAYERS, 5, 1);
									} else {
										_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:kickin_gummy")),
												SoundSource.PLAYERS, 5, 1, false);
									}
								}
							});
							// Raising "kick" here is what turns the next press with Kickin Gummy
							// loaded into the rider kick branch above; the loaded item is consumed
							// in the same task.
							DelayTickingSetupProcedure.queueServerWork(52, () -> {
								(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("kick", true);
								if (entity instanceof Player _player)
									_player.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
							});
							if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling != 20
									&& (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling > 0) {
								{
									boolean _setval = false;
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$23(_setval, entity, capability));
								}
								if (entity instanceof Player _player) {
									if (!_player.f_19853_.m_5776_())
										_player.m_5661_(new TextComponent("踢击饱藏：QAQ"), false);
								}
								if (entity instanceof Player _player) {
									if (!_player.f_19853_.m_5776_())
										_player.m_5661_(new TextComponent("技能冷却：" + (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling / 20 + "秒"), true);
								}
							}
						}
					}
				} else if ((GochizoGetProcedure.execute(entity)).m_41720_() == KamenridergavvModItems.ZAKU_ZAKU_CHIPS.get()) {
					{
						// Zaku Zaku Chips: this stop uses "@a", silencing eating_zaku_waiting for
						// every player, while the Kickin Gummy change sound below is stopped for
						// this entity only.
						Entity _ent = entity;
						if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @a player kamenridergavv:eating_zaku_waiting");
					}
					{
						Entity _ent = entity;
						if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @s player kamenridergavv:kickin_gummy_change");
					}
					// Calls m_21195_ with CANDYFULL before either sub-path. The henshin path then
					// applies a fresh CANDYFULL lasting 84, while the finisher path applies none.
					// Most branches below follow the same pattern.
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(KamenridergavvModMobEffects.CANDYFULL.get());
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("chew", false);
					// A worn Zaku Zaku Chips chestplate means the form is already active, so the
					// press becomes the finisher; otherwise it is the henshin into the form.
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ZAKUZAKU_CHIPS_FORM_CHESTPLATE
							.get()) {
						if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("kamenridergavv", "player_animation"));
							if (animation != null)
								animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvspeed"))));
						}
						if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel srvLvl_)) {
							List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
							synchronized (connections) {
								for (Connection connection : connections) {
									if (!connection.m_129537_() && connection.m_129536_())
										KamenridergavvMod.PACKET_HANDLER.sendTo(
												new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvspeed"), entity.m_142049_(), true), connection,
												NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
						// On this path the finish sound plays at once, together with the gavvspeed
						// animation, rather than after a delay.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:zaku_zaku_chips_finish")), SoundSource.PLAYERS, 5, 1);
							} else {
								_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:zaku_zaku_chips_finish")),
										SoundSource.PLAYERS, 5, 1, false);
							}
						}
						{
							boolean _setval = true;
							// AnimatedTick is set here and cleared by the listener below after 60
							// server ticks.
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$24(_setval, entity, capability));
						}
						// One-off server-tick listener built from an anonymous class: start stores
						// the wait and registers the instance on the Forge event bus, tick counts
						// END phases, and run does the delayed work and unregisters. It captures
						// entity, x, y and z from execute, so run acts on the same entity although
						// only the world is passed to start.
						new Object() {
							// Completed END phases since start; 0 at creation.
							private int ticks = 0;
							// Held as a float but set from the int argument, and compared with
							// ticks using >=, so a value of 60 fires on the 60th END phase.
							private float waitTicks;
							// The world passed to start, read in run for the side checks and the
							// broadcast; it shadows the execute parameter of the same name.
							private LevelAccessor world;

							// Registers this object with MinecraftForge.EVENT_BUS so tick receives
							// ServerTickEvent. execute keeps no reference, so the bus holds the
							// object until run unregisters it.
							public void start(LevelAccessor world, int waitTicks) {
								this.waitTicks = waitTicks;
								MinecraftForge.EVENT_BUS.register(this);
								this.world = world;
							}

							@SubscribeEvent
							public void tick(TickEvent.ServerTickEvent event) {
								// ServerTickEvent is posted for both the START and the END phase;
								// counting only END gives one increment per server tick.
								if (event.phase == TickEvent.Phase.END) {
									this.ticks += 1;
									// The >= test fires run as soon as ticks reaches the wait,
									// rather than requiring an exact match.
									if (this.ticks >= this.waitTicks)
										run();
								}
							}

							// Finisher step: clears AnimatedTick, consumes the gochizo entry,
							// plays zaku_zaku_chips_finish on whichever side this.world reports,
							// raises "charge" on the boots, and then hands a repeat of the
							// animation and the flag to TickToRun.
							private void run() {
								{
									boolean _setval = false;
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.AnimatedTick = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								if (entity instanceof Player _player)
									_player.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
								if (this.world.m_5776_() && entity instanceof AbstractClientPlayer player) {
									ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
											.get(new ResourceLocation("kamenridergavv", "player_animation"));
									if (animation != null)
										animation.setAnimation(
												new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "zaku_zaku_chips_finish"))));
								}
								if (!this.world.m_5776_() && (entity instanceof Player) && (this.world instanceof ServerLevel srvLvl_)) {
									List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
									synchronized (connections) {
										for (Connection connection : connections) {
											if (!connection.m_129537_() && connection.m_129536_())
												KamenridergavvMod.PACKET_HANDLER.sendTo(
														new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("zaku_zaku_chips_finish"), entity.m_142049_(), true),
														connection, NetworkDirection.PLAY_TO_CLIENT);
										}
									}
								}
								(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("charge", true);
								// TickToRun from hero_core_api receives a runnable that replays
								// the finish animation and sets "charge" again, with the arguments
								// 91 and 30f.
								new TickToRun(() -> {
									if (this.world.m_5776_() && entity instanceof AbstractClientPlayer player) {
										ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
												.get(new ResourceLocation("kamenridergavv", "player_animation"));
										if (animation != null)
											animation.setAnimation(
													new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "zaku_zaku_chips_finish"))));
									}
									if (!this.world.m_5776_() && (entity instanceof Player) && (this.world instanceof ServerLevel srvLvl_)) {
										List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
										synchronized (connections) {
											for (Connection connection : connections) {
												if (!connection.m_129537_() && connection.m_129536_())
													KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(
															Component.m_130674_("zaku_zaku_chips_finish"), entity.m_142049_(), true), connection, NetworkDirection.PLAY_TO_CLIENT);
											}
										}
									}
									(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("charge",
											true);
								}, 91, (float) 30);
								// Unregistering inside run ends the listener after a single
								// firing; without it, run would repeat on every following server
								// tick, because ticks keeps growing past the wait.
								MinecraftForge.EVENT_BUS.unregister(this);
							}
						}.start(world, 60);
					} else {
						// Henshin into Zaku Zaku Chips: animation and sound now, then armor, sword
						// and flags at 119, then AnimatedTick and the gochizo entry cleared at
						// 124.
						if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("kamenridergavv", "player_animation"));
							if (animation != null)
								animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "zaku_zaku_chips"))));
						}
						if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel srvLvl_)) {
							List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
							synchronized (connections) {
								for (Connection connection : connections) {
									if (!connection.m_129537_() && connection.m_129536_())
										KamenridergavvMod.PACKET_HANDLER.sendTo(
												new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("zaku_zaku_chips"), entity.m_142049_(), true), connection,
												NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
						// Effect f_19606_ for 120 at amplifier 4 is applied off the client side
						// only. The same effect and duration recur in the other henshin paths,
						// while CANDYFULL here lasts 84.
						if (entity instanceof LivingEntity _entity)
							if (!_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120, 4, false, false));
						if (entity instanceof LivingEntity _entity)
							if (!_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(KamenridergavvModMobEffects.CANDYFULL.get(), 84, 0, false, false));
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:zaku_zaku_chips_henxin")), SoundSource.PLAYERS, 5, 1);
							} else {
								_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:zaku_zaku_chips_henxin")),
										SoundSource.PLAYERS, 5, 1, false);
							}
						}
						{
							boolean _setval = true;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$25(_setval, entity, capability));
						}
						// Armor swap at 119. It also sets ArmorVisibility, which the nested task
						// clears 20 later, at 139.
						DelayTickingSetupProcedure.queueServerWork(119, () -> {
							{
								boolean _setval = true;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$26(_setval, entity, capability));
							}
							if (entity instanceof Player _player) {
								// The player's armor list takes 3 for the head, 2 for the chest
								// and 0 for the feet, matching the EquipmentSlot used in the else
								// for non-player entities. Index 1 is not touched, so the legs
								// stack and its "gochizo" entry survive the swap. Each set
								// replaces whatever was in that slot, and m_6596_ follows every
								// write.
								_player.m_150109_().f_35975_.set(3, new ItemStack(KamenridergavvModItems.ZAKUZAKU_CHIPS_FORM_HELMET.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.ZAKUZAKU_CHIPS_FORM_HELMET.get()));
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(2, new ItemStack(KamenridergavvModItems.ZAKUZAKU_CHIPS_FORM_CHESTPLATE.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.ZAKUZAKU_CHIPS_FORM_CHESTPLATE.get()));
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(0, new ItemStack(KamenridergavvModItems.ZAKUZAKU_CHIPS_FORM_BOOTS.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.ZAKUZAKU_CHIPS_FORM_BOOTS.get()));
							}
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("cut", true);
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("cut", true);
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("cut", true);
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("belt", true);
							// Twenty after the swap, the "cut" flags on head, chest and feet go
							// back to false and ArmorVisibility is cleared. The legs "belt" flag
							// set just above stays on.
							DelayTickingSetupProcedure.queueServerWork(20, () -> {
								(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("cut", false);
								(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("cut", false);
								(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("cut", false);
								{
									boolean _setval = false;
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$27(_setval, entity, capability));
								}
							});
							// Each hand is handled on its own. A hand whose item equals the item
							// of Blocks.f_50016_ gets the sword placed in it; any other hand makes
							// a player receive the sword through giveItemToPlayer. A player with
							// both hands occupied therefore gets two swords, and a non-player with
							// an occupied hand gets none for that hand.
							if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
								if (entity instanceof LivingEntity _entity) {
									ItemStack _setstack = new ItemStack(KamenridergavvModItems.ZAKUZAKUCHIPSLASHERSWORD.get());
									_setstack.m_41764_(1);
									_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
									if (_entity instanceof Player _player)
										_player.m_150109_().m_6596_();
								}
							} else if (entity instanceof Player _player) {
								ItemStack _setstack = new ItemStack(KamenridergavvModItems.ZAKUZAKUCHIPSLASHERSWORD.get());
								_setstack.m_41764_(1);
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
								if (entity instanceof LivingEntity _entity) {
									ItemStack _setstack = new ItemStack(KamenridergavvModItems.ZAKUZAKUCHIPSLASHERSWORD.get());
									_setstack.m_41764_(1);
									_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
									if (_entity instanceof Player _player)
										_player.m_150109_().m_6596_();
								}
							} else if (entity instanceof Player _player) {
								ItemStack _setstack = new ItemStack(KamenridergavvModItems.ZAKUZAKUCHIPSLASHERSWORD.get());
								_setstack.m_41764_(1);
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								// Henxing false and Invisibility true close the swap; AnimatedTick
								// stays set until the task at 124.
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$29(_setval, entity, capability));
							}
							{
								boolean _setval = true;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$30(_setval, entity, capability));
							}
						});
						// At 124 AnimatedTick is cleared and the gochizo entry consumed, five
						// after the swap, so the loaded item is still readable while the armor
						// goes on.
						DelayTickingSetupProcedure.queueServerWork(124, () -> {
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$32(_setval, entity, capability));
							}
							if (entity instanceof Player _player)
								_player.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
						});
					}
				} else if ((GochizoGetProcedure.execute(entity)).m_41720_() == KamenridergavvModItems.FUWAMALLOW.get()) {
					{
						// Fuwamallow: stops the wait sound, calls m_21195_ with CANDYFULL and
						// clears the chew flag. It goes further only when the Fuwamallow
						// chestplate is not worn; when it is, nothing else happens and the gochizo
						// entry is left as it is.
						Entity _ent = entity;
						if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @s player kamenridergavv:gavv_wait_2");
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(KamenridergavvModMobEffects.CANDYFULL.get());
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("chew", false);
					// Henshin path: animation, sound and f_19606_ now, the ball at 67, the armor
					// at 108 and the cleanup at 124.
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() != KamenridergavvModItems.FUWAMALLOW_FORM_CHESTPLATE
							.get()) {
						if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("kamenridergavv", "player_animation"));
							if (animation != null)
								animation.setAnimation(
										new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvhenshin_fuwamallow"))));
						}
						if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel srvLvl_)) {
							List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
							synchronized (connections) {
								for (Connection connection : connections) {
									if (!connection.m_129537_() && connection.m_129536_())
										KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(
												Component.m_130674_("gavvhenshin_fuwamallow"), entity.m_142049_(), true), connection, NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:fuwamallow_form_henxin")), SoundSource.PLAYERS, 5, 1);
							} else {
								_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:fuwamallow_form_henxin")),
										SoundSource.PLAYERS, 5, 1, false);
							}
						}
						if (entity instanceof LivingEntity _entity)
							if (!_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120, 4, false, false));
						{
							boolean _setval = true;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$34(_setval, entity, capability));
						}
						// At 67 the entity is given f_19620_ for 38, and on a ServerLevel a
						// FuwamallowBallEntity is created next to it.
						DelayTickingSetupProcedure.queueServerWork(67, () -> {
							if (entity instanceof LivingEntity _entity)
								if (!_entity.f_19853_.m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 38, 0, false, false));
							if (world instanceof ServerLevel _serverLevelForEntitySpawn) {
								Entity _entityForSpawning = new FuwamallowBallEntity(KamenridergavvModEntities.FUWAMALLOW_BALL.get(), _serverLevelForEntitySpawn);
								// The ball is placed at the entity's position plus 1 on the first
								// and third coordinates, with a yaw of nextFloat() × 360.0F (0.25
								// gives 90) and a pitch of 0.
								_entityForSpawning.m_7678_(entity.m_20185_() + 1, entity.m_20186_(), entity.m_20189_() + 1, world.m_5822_().nextFloat() * 360.0F, 0.0F);
								// Only a ball that is a TamableAnimal is tamed, and only to a
								// player user; other types skip the step.
								if (_entityForSpawning instanceof TamableAnimal _toTame && entity instanceof Player _owner)
									_toTame.m_21828_(_owner);
								// The user is passed to m_20329_ on the ball before the ball is
								// added to the world. The Marumallow wheel branch makes the same
								// call in the other direction.
								_entityForSpawning.m_20329_(entity);
								// The ball is removed 43 after spawning, 110 after the press, and
								// only when its own level is not client side.
								DelayTickingSetupProcedure.queueServerWork(43, () -> {
									if (!_entityForSpawning.f_19853_.m_5776_())
										_entityForSpawning.m_146870_();
								});
								// A Mob gets m_6518_ with the difficulty at its block position and
								// MOB_SUMMONED before m_7967_ adds it; other entity types skip
								// this step. Each spawn below repeats the same steps.
								if (_entityForSpawning instanceof Mob _mobForSpawning)
									_mobForSpawning.m_6518_(_serverLevelForEntitySpawn, world.m_6436_(_entityForSpawning.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
								world.m_7967_(_entityForSpawning);
							}
						});
						// At 108 the Fuwamallow armor goes on, the belt flag is raised and
						// KNOCKBACK's target scale is multiplied by KNOCK_BACK + 1. The reset at
						// the top put that scale back to Pehkui's default first, so a KNOCK_BACK
						// of 0.5 gives 1.5.
						DelayTickingSetupProcedure.queueServerWork(108, () -> {
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(3, new ItemStack(KamenridergavvModItems.FUWAMALLOW_FORM_HELMET.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.FUWAMALLOW_FORM_HELMET.get()));
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(2, new ItemStack(KamenridergavvModItems.FUWAMALLOW_FORM_CHESTPLATE.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.FUWAMALLOW_FORM_CHESTPLATE.get()));
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(0, new ItemStack(KamenridergavvModItems.FUWAMALLOW_FORM_BOOTS.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.FUWAMALLOW_FORM_BOOTS.get()));
							}
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("belt", true);
							ScaleTypes.KNOCKBACK.getScaleData(entity).setTargetScale((float) ScaleOperations.MULTIPLY.applyAsDouble(ScaleTypes.KNOCKBACK.getScaleData(entity).getTargetScale(),
									(double) FuwamallowFormConfigConfiguration.KNOCK_BACK.get() + 1));
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$37(_setval, entity, capability));
							}
							{
								boolean _setval = true;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$38(_setval, entity, capability));
							}
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$39(_setval, entity, capability));
							}
						});
						// Cleanup at 124: AnimatedTick is written false again and the gochizo
						// entry is consumed.
						DelayTickingSetupProcedure.queueServerWork(124, () -> {
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$41(_setval, entity, capability));
							}
							if (entity instanceof Player _player)
								_player.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
						});
					}
				} else if ((GochizoGetProcedure.execute(entity)).m_41720_() == KamenridergavvModItems.VROCAN.get()) {
					{
						// Vrocan: no armor change, and the item is exempt from the scale reset.
						// The buggy appears at 60 and the gochizo entry is consumed in the same
						// task. AnimatedTick is not set on this path.
						Entity _ent = entity;
						if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @s player kamenridergavv:gavv_wait_2");
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(KamenridergavvModMobEffects.CANDYFULL.get());
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("chew", false);
					if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("kamenridergavv", "player_animation"));
						if (animation != null)
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvhenshin2"))));
					}
					if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel srvLvl_)) {
						List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
						synchronized (connections) {
							for (Connection connection : connections) {
								if (!connection.m_129537_() && connection.m_129536_())
									KamenridergavvMod.PACKET_HANDLER.sendTo(
											new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvhenshin2"), entity.m_142049_(), true), connection,
											NetworkDirection.PLAY_TO_CLIENT);
							}
						}
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:vrocan_out")),
									SoundSource.PLAYERS, 5, 1);
						} else {
							_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:vrocan_out")),
									SoundSource.PLAYERS, 5, 1, false);
						}
					}
					// Buggy toggle. The search box comes from AABB.m_165882_ around (x, y, z) with
					// 50 for each axis. With no buggy of either kind in it, a new
					// VrocanbuggyEntity is created. A VrocanbuggyEntity present is replaced by a
					// Vrocanbuggy2Entity, and a lone Vrocanbuggy2Entity is replaced by a
					// VrocanbuggyEntity. When both kinds are present, the first replacement wins.
					DelayTickingSetupProcedure.queueServerWork(60, () -> {
						if (world.m_6443_(VrocanbuggyEntity.class, AABB.m_165882_(new Vec3(x, y, z), 50, 50, 50), e -> true).isEmpty()
								&& world.m_6443_(Vrocanbuggy2Entity.class, AABB.m_165882_(new Vec3(x, y, z), 50, 50, 50), e -> true).isEmpty()) {
							if (world instanceof ServerLevel _serverLevelForEntitySpawn) {
								Entity _entityForSpawning = new VrocanbuggyEntity(KamenridergavvModEntities.VROCANBUGGY.get(), _serverLevelForEntitySpawn);
								_entityForSpawning.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_5822_().nextFloat() * 360.0F, 0.0F);
								if (_entityForSpawning instanceof TamableAnimal _toTame && entity instanceof Player _owner)
									_toTame.m_21828_(_owner);
								if (_entityForSpawning instanceof Mob _mobForSpawning)
									_mobForSpawning.m_6518_(_serverLevelForEntitySpawn, world.m_6436_(_entityForSpawning.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
								world.m_7967_(_entityForSpawning);
							}
						} else if (!world.m_6443_(VrocanbuggyEntity.class, AABB.m_165882_(new Vec3(x, y, z), 50, 50, 50), e -> true).isEmpty()) {
							// The nearest buggy is found by sorting on m_20275_ to (x, y, z) and
							// taking the first, and it is removed only when its level is not
							// client side. Only that one is removed, so further buggies of the
							// same kind in the box stay. The list cannot be empty here, because
							// the else-if has just tested it.
							if (!(world.m_6443_(VrocanbuggyEntity.class, AABB.m_165882_(new Vec3(x, y, z), 50, 50, 50), e -> true).stream()
									.sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}.compareDistOf(x, y, z)).findFirst().orElse(null)).f_19853_.m_5776_())
								world.m_6443_(VrocanbuggyEntity.class, AABB.m_165882_(new Vec3(x, y, z), 50, 50, 50), e -> true).stream()
										.sorted(new Object() {
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(x, y, z))
										.findFirst().orElse(null).m_146870_();
							// The replacement spawns at the user's position, not at the removed
							// buggy's, with a random yaw, and a TamableAnimal buggy is tamed to a
							// player user.
							if (world instanceof ServerLevel _serverLevelForEntitySpawn) {
								Entity _entityForSpawning = new Vrocanbuggy2Entity(KamenridergavvModEntities.VROCANBUGGY_2.get(), _serverLevelForEntitySpawn);
								_entityForSpawning.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_5822_().nextFloat() * 360.0F, 0.0F);
								if (_entityForSpawning instanceof TamableAnimal _toTame && entity instanceof Player _owner)
									_toTame.m_21828_(_owner);
								if (_entityForSpawning instanceof Mob _mobForSpawning)
									_mobForSpawning.m_6518_(_serverLevelForEntitySpawn, world.m_6436_(_entityForSpawning.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
								world.m_7967_(_entityForSpawning);
							}
						} else if (!world.m_6443_(Vrocanbuggy2Entity.class, AABB.m_165882_(new Vec3(x, y, z), 50, 50, 50), e -> true).isEmpty()) {
							// Mirror of the previous case for Vrocanbuggy2Entity, reached only
							// when no VrocanbuggyEntity is in the box.
							if (!(world.m_6443_(Vrocanbuggy2Entity.class, AABB.m_165882_(new Vec3(x, y, z), 50, 50, 50), e -> true).stream()
									.sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}.compareDistOf(x, y, z)).findFirst().orElse(null)).f_19853_.m_5776_())
								world.m_6443_(Vrocanbuggy2Entity.class, AABB.m_165882_(new Vec3(x, y, z), 50, 50, 50), e -> true).stream()
										.sorted(new Object() {
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(x, y, z))
										.findFirst().orElse(null).m_146870_();
							if (world instanceof ServerLevel _serverLevelForEntitySpawn) {
								Entity _entityForSpawning = new VrocanbuggyEntity(KamenridergavvModEntities.VROCANBUGGY.get(), _serverLevelForEntitySpawn);
								_entityForSpawning.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_5822_().nextFloat() * 360.0F, 0.0F);
								if (_entityForSpawning instanceof TamableAnimal _toTame && entity instanceof Player _owner)
									_toTame.m_21828_(_owner);
								if (_entityForSpawning instanceof Mob _mobForSpawning)
									_mobForSpawning.m_6518_(_serverLevelForEntitySpawn, world.m_6436_(_entityForSpawning.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
								world.m_7967_(_entityForSpawning);
							}
						}
						// The item is consumed after the toggle, in the same task at 60.
						if (entity instanceof Player _player)
							_player.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
					});
				} else if ((GochizoGetProcedure.execute(entity)).m_41720_() == KamenridergavvModItems.MARUMALLOW.get()) {
					{
						// Marumallow: both sub-paths apply CANDYFULL for 76 and f_19606_ for 120,
						// play gavvhenshin_mianhuatang and set AnimatedTick; the worn chestplate
						// then decides between the wheel and the henshin.
						Entity _ent = entity;
						if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @s player kamenridergavv:gavv_wait_2");
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(KamenridergavvModMobEffects.CANDYFULL.get());
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("chew", false);
					if (entity instanceof LivingEntity _entity)
						if (!_entity.f_19853_.m_5776_())
							_entity.m_7292_(new MobEffectInstance(KamenridergavvModMobEffects.CANDYFULL.get(), 76, 0, false, false));
					if (entity instanceof LivingEntity _entity)
						if (!_entity.f_19853_.m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120, 4, false, false));
					if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("kamenridergavv", "player_animation"));
						if (animation != null)
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvhenshin_mianhuatang"))));
					}
					if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel srvLvl_)) {
						List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
						synchronized (connections) {
							for (Connection connection : connections) {
								if (!connection.m_129537_() && connection.m_129536_())
									KamenridergavvMod.PACKET_HANDLER.sendTo(
											new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvhenshin_mianhuatang"), entity.m_142049_(), true),
											connection, NetworkDirection.PLAY_TO_CLIENT);
							}
						}
					}
					{
						boolean _setval = true;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$52(_setval, entity, capability));
					}
					// Already in Marumallow form: the press summons the wheel. The armor put on at
					// 96 is the Fuwamallow set, and this sub-path does not write the gochizo
					// entry.
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.MARUMALLOW_FORM_CHESTPLATE
							.get()) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:marumallow_wheel")),
										SoundSource.PLAYERS, 5, 1);
							} else {
								_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:marumallow_wheel")),
										SoundSource.PLAYERS, 5, 1, false);
							}
						}
						// MARUMALLOW is not exempt from the reset at the top, so the Marumallow
						// form's enlarged base scale is back to default by the time this task
						// runs. Only KNOCKBACK is multiplied again, by Fuwamallow's KNOCK_BACK +
						// 1.
						DelayTickingSetupProcedure.queueServerWork(96, () -> {
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(3, new ItemStack(KamenridergavvModItems.FUWAMALLOW_FORM_HELMET.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.FUWAMALLOW_FORM_HELMET.get()));
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(2, new ItemStack(KamenridergavvModItems.FUWAMALLOW_FORM_CHESTPLATE.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.FUWAMALLOW_FORM_CHESTPLATE.get()));
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(0, new ItemStack(KamenridergavvModItems.FUWAMALLOW_FORM_BOOTS.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.FUWAMALLOW_FORM_BOOTS.get()));
							}
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("belt", true);
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$53(_setval, entity, capability));
							}
							{
								boolean _setval = true;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$54(_setval, entity, capability));
							}
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$55(_setval, entity, capability));
							}
							ScaleTypes.KNOCKBACK.getScaleData(entity).setTargetScale((float) ScaleOperations.MULTIPLY.applyAsDouble(ScaleTypes.KNOCKBACK.getScaleData(entity).getTargetScale(),
									(double) FuwamallowFormConfigConfiguration.KNOCK_BACK.get() + 1));
							// The wheel spawns at (x, y, z) rather than at the entity. The user
							// calls m_20329_ with the wheel as argument before the wheel is added
							// to the world.
							if (world instanceof ServerLevel _serverLevelForEntitySpawn) {
								Entity _entityForSpawning = new MarumallowWheelEntity(KamenridergavvModEntities.MARUMALLOW_WHEEL.get(), _serverLevelForEntitySpawn);
								_entityForSpawning.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360.0F, 0.0F);
								if (_entityForSpawning instanceof TamableAnimal _toTame && entity instanceof Player _owner)
									_toTame.m_21828_(_owner);
								entity.m_20329_(_entityForSpawning);
								if (_entityForSpawning instanceof Mob _mobForSpawning)
									_mobForSpawning.m_6518_(_serverLevelForEntitySpawn, world.m_6436_(_entityForSpawning.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
								world.m_7967_(_entityForSpawning);
							}
						});
					} else {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:marumallow_form_henxin")), SoundSource.PLAYERS, 5, 1);
							} else {
								_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:marumallow_form_henxin")),
										SoundSource.PLAYERS, 5, 1, false);
							}
						}
						// Henshin into Marumallow at 96: armor, belt flag, AnimatedTick false,
						// Invisibility true, then the two scale multiplies. Henxing and
						// AnimatedTick are cleared and the gochizo entry consumed at 108.
						DelayTickingSetupProcedure.queueServerWork(96, () -> {
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(3, new ItemStack(KamenridergavvModItems.MARUMALLOW_FORM_HELMET.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.MARUMALLOW_FORM_HELMET.get()));
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(2, new ItemStack(KamenridergavvModItems.MARUMALLOW_FORM_CHESTPLATE.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.MARUMALLOW_FORM_CHESTPLATE.get()));
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(0, new ItemStack(KamenridergavvModItems.MARUMALLOW_FORM_BOOTS.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.MARUMALLOW_FORM_BOOTS.get()));
							}
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("belt", true);
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$57(_setval, entity, capability));
							}
							{
								boolean _setval = true;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$58(_setval, entity, capability));
							}
							// Base scale is multiplied by EXPEAND + 1 on top of the reset, so an
							// EXPEAND of 0.5 makes the target 1.5 and an EXPEAND of 0 leaves it at
							// 1. The knockback line after it uses Marumallow's own KNOCK_BACK.
							ScaleTypes.BASE.getScaleData(entity).setTargetScale((float) ScaleOperations.MULTIPLY.applyAsDouble(ScaleTypes.BASE.getScaleData(entity).getTargetScale(),
									(double) MarumallowFormConfigConfiguration.EXPEAND.get() + 1));
							ScaleTypes.KNOCKBACK.getScaleData(entity).setTargetScale((float) ScaleOperations.MULTIPLY.applyAsDouble(ScaleTypes.KNOCKBACK.getScaleData(entity).getTargetScale(),
									(double) MarumallowFormConfigConfiguration.KNOCK_BACK.get() + 1));
						});
						DelayTickingSetupProcedure.queueServerWork(108, () -> {
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$60(_setval, entity, capability));
							}
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$61(_setval, entity, capability));
							}
							if (entity instanceof Player _player)
								_player.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
						});
					}
				} else if ((GochizoGetProcedure.execute(entity)).m_41720_() == KamenridergavvModItems.CHOCODAN.get()) {
					{
						// Chocodan: with the Chocodon assist chestplate worn the press is the
						// finisher, otherwise it is the henshin into the Chocodon assist form.
						Entity _ent = entity;
						if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @s player kamenridergavv:gavv_wait_2");
					}
					{
						Entity _ent = entity;
						if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @s player kamenridergavv:kickin_gummy_change");
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(KamenridergavvModMobEffects.CANDYFULL.get());
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("chew", false);
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.CHOCODON_ASSIST_FORM_ARMOR_CHESTPLATE
							.get()) {
						// Finisher gate on RiderKickCooling. The value becomes 100 before the
						// target search, so a press that finds no target still spends the 100 and
						// only returns the animation to idle.
						if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling <= 0) {
							{
								double _setval = 100;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$63(_setval, entity, capability));
							}
							// nearest entity whose horizontal distance from the look line is at most 2
							{
								// The search covers the box inflated by 4 around the entity's
								// position and visits entities nearest first by m_20238_ to that
								// center. The test value is d × |sin θ|, where d is the horizontal
								// distance and cos θ compares the horizontal offset with the
								// horizontal look vector.
								Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
								for (Entity entityiterator : _entfound) {
									// Worked case with a look of (1, 0) on the two horizontal
									// axes: offset (3, 1) gives d = 3.162, cos = 0.949, sin =
									// 0.316 and a product of 1.0, so it is accepted; offset (1, 3)
									// gives 3.0 and is rejected. An entity behind scores the same
									// as one in front. One at the same horizontal spot makes 0/0 =
									// NaN, which fails the <= 2 test, and a look with no
									// horizontal part does this for every candidate.
									if (!(entity == entityiterator) && Math.sqrt(Math.pow((entityiterator.m_20185_() - entity.m_20185_()), 2) + Math.pow((entityiterator.m_20189_() - entity.m_20189_()), 2))
											* Math.abs(Math.sqrt(1
													- Math.pow(((entityiterator.m_20185_() - entity.m_20185_()) * entity.m_20154_().f_82479_
															+ (entityiterator.m_20189_() - entity.m_20189_()) * entity.m_20154_().f_82481_)
															/ ((Math.sqrt(Math.pow(entity.m_20154_().f_82479_, 2) + Math.pow(entity.m_20154_().f_82481_, 2)))
																	* (Math.sqrt(Math.pow(entityiterator.m_20185_() - entity.m_20185_(), 2)
																			+ Math.pow(entityiterator.m_20189_() - entity.m_20189_(), 2)))),
															2))) <= 2) {
										tag = entityiterator;
										break;
									}
								}
							}
							// otherwise the nearest other entity
							if (tag == null) {
								{
									Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
									// Fallback: the nearest entity of any kind in the same box
									// other than the user, so with anything nearby, non-living
									// entities included, the finisher still gets a target.
									List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
									for (Entity entityiterator : _entfound) {
										if (!(entity == entityiterator)) {
											tag = entityiterator;
											break;
										}
									}
								}
							}
							if (tag != null) {
								Entity finalTag = tag;
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:chocodan_finish")), SoundSource.PLAYERS, 5, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:chocodan_finish")), SoundSource.PLAYERS, 5, 1,
												false);
									}
								}
								if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
									ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
											.get(new ResourceLocation("kamenridergavv", "player_animation"));
									if (animation != null)
										animation.setAnimation(
												new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "chocolate_kikusatsu"))));
								}
								if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel srvLvl_)) {
									List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
									synchronized (connections) {
										for (Connection connection : connections) {
											if (!connection.m_129537_() && connection.m_129536_())
												KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(
														Component.m_130674_("chocolate_kikusatsu"), entity.m_142049_(), true), connection, NetworkDirection.PLAY_TO_CLIENT);
										}
									}
								}
								// The user gets f_19606_ for 80, and the gochizo entry is consumed
								// right away here rather than in a delayed task.
								if (entity instanceof LivingEntity _entity)
									if (!_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 80, 4, false, false));
								if (entity instanceof Player _player)
									_player.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
								{
									boolean _setval = true;
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$68(_setval, entity, capability));
								}
								// SkillTick, set just above, is cleared at 80.
								DelayTickingSetupProcedure.queueServerWork(80, () -> {
									{
										boolean _setval = false;
										entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$69(_setval, entity, capability));
									}
								});
								// f_19794_ is set before the teleport and cleared at 34 (7 + 27)
								// by the nested tasks below.
								entity.f_19794_ = true;
								{
									Entity _ent = entity;
									// Teleports the user one block above the target through
									// m_6021_. For a ServerPlayer, the same coordinates and its
									// current m_146908_ and m_146909_ values also go to
									// f_8906_.m_9774_, which keeps the look angles.
									_ent.m_6021_(finalTag.m_20185_(), finalTag.m_20186_() + 1, finalTag.m_20189_());
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_(finalTag.m_20185_(), finalTag.m_20186_() + 1, finalTag.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
								}
								// At 7 the user gets f_19620_ for 27 and the chestplate's
								// "drip_fall_chocodon" flag. Twenty-seven later (34 in all), that
								// flag drops, "jump" is raised and f_19794_ is cleared.
								DelayTickingSetupProcedure.queueServerWork(7, () -> {
									if (entity instanceof LivingEntity _entity)
										if (!_entity.f_19853_.m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 27, 0, false, false));
									(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
											.m_128379_("drip_fall_chocodon", true);
									DelayTickingSetupProcedure.queueServerWork(27, () -> {
										(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("jump",
												true);
										(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
												.m_128379_("drip_fall_chocodon", false);
										entity.f_19794_ = false;
									});
								});
								if (finalTag != null) {
									if (world instanceof ServerLevel _serverLevelForEntitySpawn) {
										// The finish entity is placed where the target is at this
										// moment. The damage 50 later still goes to finalTag
										// wherever it has moved, while the blast search is
										// centered on the finish entity.
										Entity _entityForSpawning = new ChocodonFinishEntity(KamenridergavvModEntities.CHOCODON_FINISH.get(), _serverLevelForEntitySpawn);
										_entityForSpawning.m_7678_(finalTag.m_20185_(), finalTag.m_20186_(), finalTag.m_20189_(), world.m_5822_().nextFloat() * 360.0F, 0.0F);
										// The target goes into ChocodonFinishEntity through a
										// static call. The 50-tick task uses finalTag, so each
										// cast damages its own target.
										ChocodonFinishEntity.setTarget(finalTag);
										// At 50 the finish entity is removed when its level is not
										// client side; its coordinates are still read afterwards
										// for the blast center, the particles and the sound.
										DelayTickingSetupProcedure.queueServerWork(50, () -> {
											if (!_entityForSpawning.f_19853_.m_5776_())
												_entityForSpawning.m_146870_();
											// The cast's target takes 45 and then 15 through the
											// m_19381_ variant of the same source. It is also
											// inside the 4-block box searched next, so unless it
											// wears the Chocodon assist chestplate it takes that
											// 15 and 5 as well.
											finalTag.m_6469_((new EntityDamageSource("explosion.player", entity)), 45);
											finalTag
													.m_6469_((new EntityDamageSource("explosion.player", entity)).m_19381_(), 15);
											{
												Vec3 _center = new Vec3(_entityForSpawning.m_20185_(), _entityForSpawning.m_20186_(), _entityForSpawning.m_20189_());
												// The blast box is inflated by 4 around the finish
												// entity. The user, teleported one block above the
												// target, is inside it, and only wearing the assist
												// chestplate at that moment keeps the user out of
												// the hits.
												List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4), e -> true).stream()
														.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
												for (Entity entityiterator : _entfound) {
													if (!(entityiterator == _entityForSpawning)) {
														// Non-living entities read ItemStack.f_41583_ here,
														// so they never match the chestplate and both damage
														// calls are made for them.
														if ((entityiterator instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST)
																: ItemStack.f_41583_).m_41720_() != KamenridergavvModItems.CHOCODON_ASSIST_FORM_ARMOR_CHESTPLATE
																		.get()) {
															// Each hit builds a fresh EntityDamageSource named
															// "explosion.player" with the user as its entity;
															// the second call passes it through m_19381_ first.
															entityiterator.m_6469_((new EntityDamageSource("explosion.player", entity)), 15);
															entityiterator
																	.m_6469_((new EntityDamageSource("explosion.player", entity)).m_19381_(), 5);
														}
													}
												}
											}
											// Blast feedback at the finish entity: f_123813_
											// particles on a ServerLevel with a count argument of
											// 200, and the sound registered as
											// "entity.generic.explode" on the NEUTRAL source.
											if (world instanceof ServerLevel _level)
												_level.m_8767_(ParticleTypes.f_123813_, _entityForSpawning.m_20185_(), _entityForSpawning.m_20186_(), _entityForSpawning.m_20189_(),
														200, 1, 1, 1, 1);
											if (world instanceof Level _level) {
												if (!_level.m_5776_()) {
													_level.m_5594_(null, new BlockPos(_entityForSpawning.m_20185_(), _entityForSpawning.m_20186_(), _entityForSpawning.m_20189_()),
															(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
															SoundSource.NEUTRAL, 5, 1);
												} else {
													_level.m_7785_(_entityForSpawning.m_20185_(), _entityForSpawning.m_20186_(), _entityForSpawning.m_20189_(),
															(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL,
															5, 1, false);
												}
											}
										});
										// The finish entity is added to the world after its
										// removal task has been queued; that task only touches it
										// 50 later.
										if (_entityForSpawning instanceof Mob _mobForSpawning)
											_mobForSpawning.m_6518_(_serverLevelForEntitySpawn, world.m_6436_(_entityForSpawning.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
										world.m_7967_(_entityForSpawning);
									}
								}
							} else {
								// No target found: idle plays on both sides, nothing else in the
								// finisher runs, and the gochizo entry stays loaded.
								if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
									ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
											.get(new ResourceLocation("kamenridergavv", "player_animation"));
									if (animation != null)
										animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "idle"))));
								}
								if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel srvLvl_)) {
									List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
									synchronized (connections) {
										for (Connection connection : connections) {
											if (!connection.m_129537_() && connection.m_129536_())
												KamenridergavvMod.PACKET_HANDLER.sendTo(
														new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("idle"), entity.m_142049_(), true), connection,
														NetworkDirection.PLAY_TO_CLIENT);
										}
									}
								}
							}
						} else {
							// Cooling message: RiderKickCooling / 20 as a double, so 100 prints
							// 5.0 and 45 prints 2.25, before "秒". It is sent only off the client
							// side.
							if (entity instanceof Player _player) {
								if (!_player.f_19853_.m_5776_())
									_player.m_5661_(new TextComponent("技能冷却:" + (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling / 20 + "秒"), false);
							}
						}
					} else {
						// Henshin into the Chocodon assist form: animation and sound now, armor
						// and cape flags at 57, then at 103 the cape off, the flags and the
						// CHOCODON_GUN grant, and the cleanup at 124.
						if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("kamenridergavv", "player_animation"));
							if (animation != null)
								animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvhenshin_new"))));
						}
						if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel srvLvl_)) {
							List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
							synchronized (connections) {
								for (Connection connection : connections) {
									if (!connection.m_129537_() && connection.m_129536_())
										KamenridergavvMod.PACKET_HANDLER.sendTo(
												new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvhenshin_new"), entity.m_142049_(), true), connection,
												NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:chocodan_henxin")), SoundSource.PLAYERS, 5, 1);
							} else {
								_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:chocodan_henxin")),
										SoundSource.PLAYERS, 5, 1, false);
							}
						}
						{
							boolean _setval = true;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$76(_setval, entity, capability));
						}
						DelayTickingSetupProcedure.queueServerWork(57, () -> {
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(3, new ItemStack(KamenridergavvModItems.CHOCODON_ASSIST_FORM_ARMOR_HELMET.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.CHOCODON_ASSIST_FORM_ARMOR_HELMET.get()));
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(2, new ItemStack(KamenridergavvModItems.CHOCODON_ASSIST_FORM_ARMOR_CHESTPLATE.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.CHOCODON_ASSIST_FORM_ARMOR_CHESTPLATE.get()));
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(0, new ItemStack(KamenridergavvModItems.CHOCODON_ASSIST_FORM_ARMOR_BOOTS.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.CHOCODON_ASSIST_FORM_ARMOR_BOOTS.get()));
							}
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("belt", true);
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("cape_visib", true);
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
									.m_128379_("drip_fall_chocodon", true);
							// Forty-six after the armor swap (103 from the press), the cape and
							// drip flags drop, AnimatedTick, Invisibility and Henxing are updated,
							// and a player receives one CHOCODON_GUN; non-players get no gun.
							DelayTickingSetupProcedure.queueServerWork(46, () -> {
								(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("cape_visib",
										false);
								(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
										.m_128379_("drip_fall_chocodon", false);
								{
									boolean _setval = false;
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$77(_setval, entity, capability));
								}
								{
									boolean _setval = true;
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$78(_setval, entity, capability));
								}
								{
									boolean _setval = false;
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$79(_setval, entity, capability));
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = new ItemStack(KamenridergavvModItems.CHOCODON_GUN.get());
									_setstack.m_41764_(1);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							});
						});
						// At 124 AnimatedTick is written false once more, after the task at 103
						// already did so, and the gochizo entry is consumed.
						DelayTickingSetupProcedure.queueServerWork(124, () -> {
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$82(_setval, entity, capability));
							}
							if (entity instanceof Player _player)
								_player.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
						});
					}
				} else if ((GochizoGetProcedure.execute(entity)).m_41720_() == KamenridergavvModItems.CHOCODON.get()) {
					{
						// Chocodon: no armor change and no CANDYFULL call. The sound plays at 14,
						// and at 52 AnimatedTick is cleared, a player is handed one CHOCODAN_GUN
						// and the gochizo entry is consumed. Scales were already reset at the top,
						// since CHOCODON is not among the exempt items.
						Entity _ent = entity;
						if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @s player kamenridergavv:gavv_wait_2");
					}
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("chew", false);
					if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("kamenridergavv", "player_animation"));
						if (animation != null)
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvhenshin2"))));
					}
					if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel srvLvl_)) {
						List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
						synchronized (connections) {
							for (Connection connection : connections) {
								if (!connection.m_129537_() && connection.m_129536_())
									KamenridergavvMod.PACKET_HANDLER.sendTo(
											new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvhenshin2"), entity.m_142049_(), true), connection,
											NetworkDirection.PLAY_TO_CLIENT);
							}
						}
					}
					{
						boolean _setval = true;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$84(_setval, entity, capability));
					}
					DelayTickingSetupProcedure.queueServerWork(14, () -> {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:chocodon")),
										SoundSource.PLAYERS, 5, 1);
							} else {
								_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:chocodon")),
										SoundSource.PLAYERS, 5, 1, false);
							}
						}
					});
					DelayTickingSetupProcedure.queueServerWork(52, () -> {
						{
							boolean _setval = false;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$86(_setval, entity, capability));
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(KamenridergavvModItems.CHOCODAN_GUN.get());
							_setstack.m_41764_(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player)
							_player.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
					});
				} else if ((GochizoGetProcedure.execute(entity)).m_41720_() == KamenridergavvModItems.GURUCAN.get()) {
					{
						// Gurucan: goes further only when the Gurucan chestplate is not worn; with
						// it worn, only the stopsound, the CANDYFULL call and the chew flag take
						// effect.
						Entity _ent = entity;
						if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @s player kamenridergavv:gavv_wait_2");
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(KamenridergavvModMobEffects.CANDYFULL.get());
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("chew", false);
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() != KamenridergavvModItems.GURUCAN_FORM_ARMOR_CHESTPLATE
							.get()) {
						if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("kamenridergavv", "player_animation"));
							if (animation != null)
								animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvhenshin2"))));
						}
						if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel srvLvl_)) {
							List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
							synchronized (connections) {
								for (Connection connection : connections) {
									if (!connection.m_129537_() && connection.m_129536_())
										KamenridergavvMod.PACKET_HANDLER.sendTo(
												new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvhenshin2"), entity.m_142049_(), true), connection,
												NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:gurucan_henxin")),
										SoundSource.PLAYERS, 5, 1);
							} else {
								_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:gurucan_henxin")),
										SoundSource.PLAYERS, 5, 1, false);
							}
						}
						if (entity instanceof LivingEntity _entity)
							if (!_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120, 4, false, false));
						// CANDYFULL here lasts 78 at amplifier 4, where the Marumallow, Zaku Zaku
						// and Poppin paths use amplifier 0.
						if (entity instanceof LivingEntity _entity)
							if (!_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(KamenridergavvModMobEffects.CANDYFULL.get(), 78, 4, false, false));
						{
							boolean _setval = true;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$88(_setval, entity, capability));
						}
						// At 108 the Gurucan armor goes on, the helmet gets a "start" flag that
						// the nested task lowers 10 later (118), and the belt flag is raised.
						DelayTickingSetupProcedure.queueServerWork(108, () -> {
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(3, new ItemStack(KamenridergavvModItems.GURUCAN_FORM_ARMOR_HELMET.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.GURUCAN_FORM_ARMOR_HELMET.get()));
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(2, new ItemStack(KamenridergavvModItems.GURUCAN_FORM_ARMOR_CHESTPLATE.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.GURUCAN_FORM_ARMOR_CHESTPLATE.get()));
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(0, new ItemStack(KamenridergavvModItems.GURUCAN_FORM_ARMOR_BOOTS.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.GURUCAN_FORM_ARMOR_BOOTS.get()));
							}
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("start", true);
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("belt", true);
							DelayTickingSetupProcedure.queueServerWork(10,
									() -> (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
											.m_128379_("start", false));
							// Gurucan reuses Fuwamallow's KNOCK_BACK for its knockback multiplier
							// and multiplies base scale by a fixed 1.6. After the reset at the
							// top, that gives a target of 1.6, which Bakucan and Vrocan presses
							// leave in place because their items are exempt from the reset.
							ScaleTypes.KNOCKBACK.getScaleData(entity).setTargetScale((float) ScaleOperations.MULTIPLY.applyAsDouble(ScaleTypes.KNOCKBACK.getScaleData(entity).getTargetScale(),
									(double) FuwamallowFormConfigConfiguration.KNOCK_BACK.get() + 1));
							ScaleTypes.BASE.getScaleData(entity).setTargetScale(
									(float) ScaleOperations.MULTIPLY.applyAsDouble(ScaleTypes.BASE.getScaleData(entity).getTargetScale(), 1.6));
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$90(_setval, entity, capability));
							}
							{
								boolean _setval = true;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$91(_setval, entity, capability));
							}
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$92(_setval, entity, capability));
							}
						});
						// Cleanup at 124: AnimatedTick false and the gochizo entry consumed.
						DelayTickingSetupProcedure.queueServerWork(124, () -> {
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$94(_setval, entity, capability));
							}
							if (entity instanceof Player _player)
								_player.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
						});
					}
				} else if ((GochizoGetProcedure.execute(entity)).m_41720_() == KamenridergavvModItems.BAKUCAN.get()) {
					{
						// Bakucan: does its work only in Gurucan form, checked through the
						// chestplate below; in any other form the press only consumes the gochizo
						// entry, and does so at once.
						Entity _ent = entity;
						if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @s player kamenridergavv:gavv_wait_2");
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(KamenridergavvModMobEffects.CANDYFULL.get());
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("chew", false);
					// The test compares against GURUCAN_FORM_ARMOR_CHESTPLATE, so Bakucan's
					// animation, sound and chestplate flags run only in that form.
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.GURUCAN_FORM_ARMOR_CHESTPLATE
							.get()) {
						if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("kamenridergavv", "player_animation"));
							if (animation != null)
								animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvhenshin2"))));
						}
						if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel srvLvl_)) {
							List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
							synchronized (connections) {
								for (Connection connection : connections) {
									if (!connection.m_129537_() && connection.m_129536_())
										KamenridergavvMod.PACKET_HANDLER.sendTo(
												new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvhenshin2"), entity.m_142049_(), true), connection,
												NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:bakucan_henxin")),
										SoundSource.PLAYERS, 5, 1);
							} else {
								_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:bakucan_henxin")),
										SoundSource.PLAYERS, 5, 1, false);
							}
						}
						if (entity instanceof LivingEntity _entity)
							if (!_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120, 4, false, false));
						{
							boolean _setval = true;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$96(_setval, entity, capability));
						}
						// At 58 the chestplate gets "up" and "assist", and AnimatedTick and
						// Henxing are cleared. Twenty later (78), "up" drops and 100 is written
						// under "boom" with m_128347_.
						DelayTickingSetupProcedure.queueServerWork(58, () -> {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("up", true);
							DelayTickingSetupProcedure.queueServerWork(20, () -> {
								(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("up", false);
								(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128347_("boom",
										100);
							});
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("assist", true);
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$98(_setval, entity, capability));
							}
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$99(_setval, entity, capability));
							}
						});
						// Cleanup at 124: AnimatedTick false and the gochizo entry consumed.
						DelayTickingSetupProcedure.queueServerWork(124, () -> {
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$101(_setval, entity, capability));
							}
							if (entity instanceof Player _player)
								_player.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
						});
					} else {
						// Outside Gurucan form the consume is the only effect, and it is applied
						// immediately.
						if (entity instanceof Player _player)
							_player.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
					}
				} else {
					// Catch-all for an empty slot and for any item not matched above,
					// HIRI_HIRI_CHIPS included, which therefore reaches HenxinProcedure before the
					// Hiri Hiri check at the end of the method.
					HenxinProcedure.execute(world, x, y, z, entity);
				}
			} else {
				{
					// Poppin Gummy: stops the wait sound, calls m_21195_ with CANDYFULL and clears
					// chew. It then picks the full henshin when the chest slot holds the item of
					// Blocks.f_50016_, and the re-equip otherwise.
					Entity _ent = entity;
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @s player kamenridergavv:gavv_wait_2");
				}
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(KamenridergavvModMobEffects.CANDYFULL.get());
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("chew", false);
				// Full henshin: gavvhenshin_new, CANDYFULL for 104 and its sound now. A listener
				// at 119 swaps in the armor, and one at 124 clears AnimatedTick and
				// ArmorVisibility and consumes the gochizo entry.
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
					if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("kamenridergavv", "player_animation"));
						if (animation != null)
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvhenshin_new"))));
					}
					if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel srvLvl_)) {
						List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
						synchronized (connections) {
							for (Connection connection : connections) {
								if (!connection.m_129537_() && connection.m_129536_())
									KamenridergavvMod.PACKET_HANDLER.sendTo(
											new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvhenshin_new"), entity.m_142049_(), true), connection,
											NetworkDirection.PLAY_TO_CLIENT);
							}
						}
					}
					if (entity instanceof LivingEntity _entity)
						if (!_entity.f_19853_.m_5776_())
							_entity.m_7292_(new MobEffectInstance(KamenridergavvModMobEffects.CANDYFULL.get(), 104, 0, false, false));
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:gavv_henxin_new")),
									SoundSource.PLAYERS, 5, 1);
						} else {
							_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:gavv_henxin_new")), SoundSource.PLAYERS, 5, 1, false);
						}
					}
					{
						boolean _setval = true;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$4(_setval, entity, capability));
					}
					// Counts server ticks directly instead of going through queueServerWork, with
					// the same one-shot listener structure as the Zaku Zaku finisher.
					new Object() {
						private int ticks = 0;
						private float waitTicks;
						private LevelAccessor world;

						public void start(LevelAccessor world, int waitTicks) {
							this.waitTicks = waitTicks;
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

						// Sets ArmorVisibility before the swap, marks head, chest and feet with
						// "henxin", raises the belt flag and writes 12 under "armor" on the three
						// pieces; Henxing is cleared last.
						private void run() {
							{
								boolean _setval = true;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.ArmorVisibility = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(3, new ItemStack(KamenridergavvModItems.POPPIN_GUMMY_FORM_HELMET.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.POPPIN_GUMMY_FORM_HELMET.get()));
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(2, new ItemStack(KamenridergavvModItems.POPPIN_GUMMY_FORM_CHESTPLATE.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.POPPIN_GUMMY_FORM_CHESTPLATE.get()));
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(0, new ItemStack(KamenridergavvModItems.POPPIN_GUMMY_FORM_BOOTS.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.POPPIN_GUMMY_FORM_BOOTS.get()));
							}
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("belt", true);
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("henxin", true);
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("henxin", true);
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("henxin", true);
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128347_("armor", 12);
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128347_("armor", 12);
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128347_("armor", 12);
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Henxing = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(world, 119);
					// Five server ticks after the swap; ArmorVisibility, set at 119, is cleared
					// here together with AnimatedTick, and the gochizo entry is consumed.
					new Object() {
						private int ticks = 0;
						private float waitTicks;
						private LevelAccessor world;

						public void start(LevelAccessor world, int waitTicks) {
							this.waitTicks = waitTicks;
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
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.AnimatedTick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.ArmorVisibility = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							if (entity instanceof Player _player)
								_player.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(world, 124);
				} else {
					// Re-equip while already armored: gavvhenshin2 now, the gavv_henxin sound at
					// 14, and at 52 a quicker swap that also lowers the belt flag.
					if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("kamenridergavv", "player_animation"));
						if (animation != null)
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvhenshin2"))));
					}
					if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel srvLvl_)) {
						List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
						synchronized (connections) {
							for (Connection connection : connections) {
								if (!connection.m_129537_() && connection.m_129536_())
									KamenridergavvMod.PACKET_HANDLER.sendTo(
											new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvhenshin2"), entity.m_142049_(), true), connection,
											NetworkDirection.PLAY_TO_CLIENT);
							}
						}
					}
					{
						boolean _setval = true;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$5(_setval, entity, capability));
					}
					new Object() {
						private int ticks = 0;
						private float waitTicks;
						private LevelAccessor world;

						public void start(LevelAccessor world, int waitTicks) {
							this.waitTicks = waitTicks;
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

						// Uses this.world, the world passed to start, with the (x, y, z) captured
						// from execute.
						private void run() {
							if (this.world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:gavv_henxin")),
											SoundSource.PLAYERS, 5, 1);
								} else {
									_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:gavv_henxin")), SoundSource.PLAYERS, 5, 1,
											false);
								}
							}
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(world, 14);
					new Object() {
						private int ticks = 0;
						private float waitTicks;
						private LevelAccessor world;

						public void start(LevelAccessor world, int waitTicks) {
							this.waitTicks = waitTicks;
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

						// At 52 the Poppin Gummy armor replaces whatever is worn, and Henxing,
						// AnimatedTick and ArmorVisibility are all cleared. "belt" is set to false
						// here, unlike the true of the full henshin, and the gochizo entry is
						// consumed.
						private void run() {
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(3, new ItemStack(KamenridergavvModItems.POPPIN_GUMMY_FORM_HELMET.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.POPPIN_GUMMY_FORM_HELMET.get()));
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(2, new ItemStack(KamenridergavvModItems.POPPIN_GUMMY_FORM_CHESTPLATE.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.POPPIN_GUMMY_FORM_CHESTPLATE.get()));
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(0, new ItemStack(KamenridergavvModItems.POPPIN_GUMMY_FORM_BOOTS.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.POPPIN_GUMMY_FORM_BOOTS.get()));
							}
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128347_("armor", 12);
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128347_("armor", 12);
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128347_("armor", 12);
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Henxing = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.AnimatedTick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.ArmorVisibility = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("belt", false);
							if (entity instanceof Player _player)
								_player.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(world, 52);
				}
			}
			// Runs after the dispatch above and reads the loaded item again. It triggers only on
			// HIRI_HIRI_CHIPS together with a ZAKUZAKUCHIPSLASHERSWORD somewhere in the player's
			// inventory, and non-players never pass the inventory test.
			if ((GochizoGetProcedure.execute(entity)).m_41720_() == KamenridergavvModItems.HIRI_HIRI_CHIPS.get() && ((entity instanceof Player _playerHasItem
					? _playerHasItem.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.ZAKUZAKUCHIPSLASHERSWORD.get()))
					: false))) {
				// SimpleControl from hero_core_api stops and plays the sounds here, in place of
				// the stopsound commands and level sounds used elsewhere.
				if (entity instanceof Player _p)
					SimpleControl.SoundStop("kamenridergavv:gavv_wait_2", (Player) _p);
				if (entity instanceof Player _p)
					SimpleControl.SoundStop("kamenridergavv:kickin_gummy_change", (Player) _p);
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(KamenridergavvModMobEffects.CANDYFULL.get());
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("chew", false);
				if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
					ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
							.get(new ResourceLocation("kamenridergavv", "player_animation"));
					if (animation != null)
						animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvhenshin2"))));
				}
				if (!world.m_5776_() && (entity instanceof Player) && (world instanceof ServerLevel srvLvl_)) {
					List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
					synchronized (connections) {
						for (Connection connection : connections) {
							if (!connection.m_129537_() && connection.m_129536_())
								KamenridergavvMod.PACKET_HANDLER.sendTo(
										new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvhenshin2"), entity.m_142049_(), true), connection,
										NetworkDirection.PLAY_TO_CLIENT);
						}
					}
				}
				if (entity instanceof Player _p)
					SimpleControl.SoundPlay("kamenridergavv:hirihirichips", (Player) _p, false);
				if (entity instanceof LivingEntity _entity)
					if (!_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120, 4, false, false));
				if (entity instanceof LivingEntity _entity)
					if (!_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(KamenridergavvModMobEffects.CANDYFULL.get(), 78, 4, false, false));
				{
					boolean _setval = false;
					// AnimatedTick is written false here rather than true, and no delayed task
					// follows on this path.
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> _lambda$execute$103(_setval, entity, capability));
				}
				{
					// The item-handler capability is fetched into an AtomicReference because a
					// lambda cannot assign a local variable. Without the capability the reference
					// stays null and no slot is visited.
					final AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
					entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> _lambda$execute$104(_iitemhandlerref, capability));
					if (_iitemhandlerref.get() != null) {
						// Every slot holding a ZAKUZAKUCHIPSLASHERSWORD is given f_44981_ at level
						// 5 through m_41663_, so a second sword in the inventory is enchanted as
						// well.
						for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
							ItemStack _itemStack = _iitemhandlerref.get().getStackInSlot(_idx);
							if (_itemStack.m_41720_() == KamenridergavvModItems.ZAKUZAKUCHIPSLASHERSWORD.get())
								_itemStack.m_41663_(Enchantments.f_44981_, 5);
						}
					}
				}
				// The item is consumed immediately, with no delay.
				if (entity instanceof Player _player)
					_player.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
			}
			// Both follow-up procedures run on each press that passed the RKeyCooling gate,
			// whichever branch above was taken, and receive the same arguments.
			VramHenxinProcedure.execute(world, x, y, z, entity);
			BitterGavvHenshinProcedure.execute(world, x, y, z, entity);
		}
	}

	// One setter per capability write above: each sets one PlayerVariables field to the value
	// and syncs it (the start of a henshin locks with AnimatedTick; the armor swap unlocks it, shows
	// the rider arm with Invisibility and ends Henxing, as in HenxinProcedure).

	private static void _lambda$execute$0(double _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		// Stores the 20 written right after the gate, the value the gate at the top reads back.
		capability.RKeyCooling = _setval;
		capability.syncPlayerVariables(entity);
	}

	/**
	 * Writes AnimatedTick; with false it forms the first half of the fallback queued at 300 at the
	 * top of execute. Several later setters write the same field for individual branches.
	 */
	private static void _lambda$execute$1(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	/**
	 * Writes Henxing; with false it is the second write of that same fallback task.
	 */
	private static void _lambda$execute$2(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.Henxing = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$4(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$5(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$6(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$8(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	/**
	 * Writes RiderKickCooling; called with 200 when the rider kick fires. Setters $20 and $63
	 * write the same field with 20 for the charge and 100 for the Chocodan finisher.
	 */
	private static void _lambda$execute$10(double _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.RiderKickCooling = _setval;
		capability.syncPlayerVariables(entity);
	}

	/**
	 * Writes SkillTick, set true when the rider kick starts; $13, $15 and $23 clear it again.
	 */
	private static void _lambda$execute$11(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.SkillTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	/**
	 * Writes RiderKick, set true only when the first m_20096_ test returns false.
	 */
	private static void _lambda$execute$12(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.RiderKick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$13(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.SkillTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$14(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.Henxing = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$15(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.SkillTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$20(double _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.RiderKickCooling = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$23(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.SkillTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$24(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$25(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	/**
	 * ArmorVisibility true during the Zaku Zaku Chips swap at 119; $27 clears it 20 later.
	 */
	private static void _lambda$execute$26(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.ArmorVisibility = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$27(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.ArmorVisibility = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$29(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.Henxing = _setval;
		capability.syncPlayerVariables(entity);
	}

	/**
	 * Writes Invisibility with true at the end of the Zaku Zaku Chips armor swap.
	 */
	private static void _lambda$execute$30(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.Invisibility = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$32(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$34(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$37(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$38(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.Invisibility = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$39(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.Henxing = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$41(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$52(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$53(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$54(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.Invisibility = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$55(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.Henxing = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$57(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$58(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.Invisibility = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$60(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.Henxing = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$61(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	/**
	 * Writes the 100 that the Chocodan finisher spends before its target search.
	 */
	private static void _lambda$execute$63(double _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.RiderKickCooling = _setval;
		capability.syncPlayerVariables(entity);
	}

	/**
	 * SkillTick true once the Chocodan finisher has a target; $69 clears it at 80.
	 */
	private static void _lambda$execute$68(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.SkillTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$69(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.SkillTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$76(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$77(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$78(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.Invisibility = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$79(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.Henxing = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$82(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$84(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$86(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$88(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$90(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$91(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.Invisibility = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$92(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.Henxing = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$94(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$96(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$98(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$99(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.Henxing = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$101(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	private static void _lambda$execute$103(boolean _setval, Entity entity, KamenridergavvModVariables.PlayerVariables capability) {
		capability.AnimatedTick = _setval;
		capability.syncPlayerVariables(entity);
	}

	/**
	 * Stores the item handler so the loop in execute can read it after ifPresent returns; when the
	 * capability is absent this never runs and the reference stays null.
	 */
	private static void _lambda$execute$104(AtomicReference<IItemHandler> _iitemhandlerref, IItemHandler capability) {
		_iitemhandlerref.set(capability);
	}
}
