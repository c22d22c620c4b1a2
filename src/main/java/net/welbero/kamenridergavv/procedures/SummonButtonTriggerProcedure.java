/*
 * Handles a summon-button press for an entity by running several independent checks in a fixed
 * order; each check reads the entity's worn armor, inventory and capability flags and then edits
 * them. First it clears three per-player flags and, when a form flag is set and nothing is worn on
 * the legs, equips the matching belt. The two belt sections then act on the item stored in the
 * belt's "gochizo" entry: they drop it, hand out or take back a weapon, eject it, or swap between
 * the Over and Master armor sets under a timed slowdown. Later checks handle the "bz" entries of
 * two blaster weapons, a two-press villager conversion, and the VRAM driver. Each check re-reads
 * the armor slots, so a belt equipped early in a call is seen by the later checks in that same
 * call.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.WaitToRun;

import com.mojang.math.Vector3f;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

import virtuoel.pehkui.api.ScaleRegistries;
import virtuoel.pehkui.api.ScaleType;

/**
 * Holds no state; every effect of a press is written into the entity's armor, inventory,
 * capability or the world during one call to execute.
 */
public class SummonButtonTriggerProcedure {
	/**
	 * The x, y, z arguments are used only for particle bursts and item drops, never for finding
	 * the entity, so callers should pass the entity's position. world is cast to Level in the
	 * time-control steps, so the time-control paths expect a Level. A null entity returns before
	 * any state changes.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each flag write goes through ifPresent, so an entity without the capability is left
		// unchanged. Each write also syncs on its own, so the three resets here send three
		// separate syncs.
		if (true) {
			boolean _setval = false;
			entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Henxing = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// RiderKick is cleared here, before the Gochipod form check further down reads it. When
		// the capability is present, the "not RiderKick" part of that check therefore passes.
		if (true) {
			boolean _setval = false;
			entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RiderKick = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (true) {
			boolean _setval = false;
			entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.AnimatedTick = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Glanewt is tested before BitterGavv, so an entity with both flags gets only the Gavv
		// belt. Reads use orElse with a fresh PlayerVariables, so an entity without the capability
		// falls back to that object's default values.
		if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).Glanewt) {
			// A belt is equipped only when the legs item equals the item form of Blocks.f_50016_,
			// so a belt already worn is never overwritten here.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
				if (entity instanceof Player _p)
					SimpleControl.SoundPlay("kamenridergavv:gavv_driver", _p, false);
				{
					// Players get the stack written straight into index 1 of their armor list,
					// followed by m_6596_() on the inventory. Other living entities get the LEGS
					// slot instead, so index 1 stands for the legs here.
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						_player.m_150109_().f_35975_.set(1, new ItemStack(KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()));
						_player.m_150109_().m_6596_();
					} else {
						if (_ent instanceof LivingEntity _entity)
							_entity.m_8061_(EquipmentSlot.LEGS, new ItemStack(KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()));
					}
				}
			}
		} else if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).BitterGavv) {
			// Mirrors the Glanewt branch but uses the bitter sound and the bitter belt. It is
			// reached only when Glanewt is false.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
				if (entity instanceof Player _p)
					SimpleControl.SoundPlay("kamenridergavv:bitter_gavv_driver", _p, false);
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						_player.m_150109_().f_35975_.set(1, new ItemStack(KamenridergavvModItems.HENSHIN_BELT_BITTER_GAVV_LEGGINGS.get()));
						_player.m_150109_().m_6596_();
					} else {
						if (_ent instanceof LivingEntity _entity)
							_entity.m_8061_(EquipmentSlot.LEGS, new ItemStack(KamenridergavvModItems.HENSHIN_BELT_BITTER_GAVV_LEGGINGS.get()));
					}
				}
			}
		}
		// Gavv belt section. The stored "gochizo" stack is rebuilt from the belt's tag and
		// compared against CAC_KING, BILZARRD_SORBEI and GOCHIPOD in that order. When it is none
		// of these, the code falls through to weapon checks based on what the player carries.
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()) {
			// Each comparison rebuilds the stack from the "gochizo" entry again, so every branch
			// sees the entry as it stands at that moment.
			if ((ItemStack.m_41712_((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("gochizo"))).m_41720_() == KamenridergavvModItems.CAC_KING.get()) {
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128365_("gochizo", ItemStack.f_41583_.m_41739_(new CompoundTag()));
				// The entry is emptied before the drop, so the item leaves the belt whether or not
				// a drop is spawned. The drop is spawned only when world is a Level whose
				// m_5776_() check is false, which prevents the item from being duplicated across
				// sides.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// The drop appears at the supplied x, y, z with one CAC_KING item, after
						// the two setup calls on the item entity.
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(KamenridergavvModItems.CAC_KING.get()));
						entityToSpawn.m_32010_(0);
						entityToSpawn.m_149678_();
						_level.m_7967_(entityToSpawn);
					}
				}
			} else if ((ItemStack.m_41712_((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("gochizo"))).m_41720_() == KamenridergavvModItems.BILZARRD_SORBEI.get()) {
				// With BILZARRD_SORBEI inserted, the first press gives a GAVV_GABLADE_SWORD. A
				// later press made while the player still carries a sword only empties the entry;
				// the sword is not taken back.
				if ((entity instanceof Player _plrCldCheckGamemode && _plrCldCheckGamemode.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.GAVV_GABLADE_SWORD.get())))) {
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128365_("gochizo", ItemStack.f_41583_.m_41739_(new CompoundTag()));
				} else {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(KamenridergavvModItems.GAVV_GABLADE_SWORD.get());
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			} else if ((ItemStack.m_41712_((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("gochizo"))).m_41720_() == KamenridergavvModItems.GOCHIPOD.get()) {
				// Sneaking ejects the Gochipod. The four form and wait sounds are stopped, Henxing
				// is cleared, one GOCHIPOD is returned, and the entry is overwritten with a stack
				// built from Blocks.f_50016_.
				if (entity.m_6144_()) {
					if (entity instanceof Player _p)
						SimpleControl.SoundStop("kamenridergavv:master_on", _p);
					if (entity instanceof Player _p)
						SimpleControl.SoundStop("kamenridergavv:over_on", _p);
					if (entity instanceof Player _p)
						SimpleControl.SoundStop("kamenridergavv:gochipod_henxin_wait", _p);
					if (entity instanceof Player _p)
						SimpleControl.SoundStop("kamenridergavv:gochipod_henxin_wait1", _p);
					// Henxing was already cleared at the top of this call; it is cleared and
					// synced again here as part of the eject steps.
					if (true) {
						boolean _setval = false;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Henxing = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// The pod is handed back before the entry is cleared. If the player cannot
					// take it, the give helper is left to place it, and the belt is emptied in
					// either case.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(KamenridergavvModItems.GOCHIPOD.get());
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128365_("gochizo",
							new ItemStack(Blocks.f_50016_).m_41739_(new CompoundTag()));
				} else if (((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).GochipodEnergyMax > 100
						|| (new Object() {
							// creative check usable on both logical sides
							public boolean checkGamemode(Entity _ent) {
								// On the server the game mode comes from the ServerPlayer. On a
								// client-side level it looks up an entry by the player's profile
								// id and requires that entry to be non-null before comparing it to
								// CREATIVE. Any other entity counts as not creative.
								if (_ent instanceof ServerPlayer _serverPlayer)
									return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
								else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
								else
									return false;
							}
						}.checkGamemode(entity)))
						&& !((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKick)) {
					// The form toggle needs GochipodEnergyMax strictly above 100, or creative
					// mode. For example, 100 fails while 101 passes. The worn helmet decides the
					// direction: Over goes to Master and Master goes to Over; any other helmet
					// does nothing.
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.OVER_FORM_HELMET.get()) {
						if (entity instanceof Player _p)
							SimpleControl.SoundStop("kamenridergavv:over_change", _p);
						if (entity instanceof Player _p)
							SimpleControl.SoundPlay("kamenridergavv:master_speed", _p, false);
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("punch", false);
						{
							// A single particle with zero spread at y + 1 marks the change point,
							// followed by a 205-particle dust cloud spread 0.5 on each axis with
							// speed 0.3.
							ParticleOptions _particleOptions = ParticleTypes.f_123747_;
							if (world instanceof ServerLevel _level)
								_level.m_8767_(_particleOptions, x, (y + 1), z, 1, 0, 0, 0, 0);
						}
						{
							// The dust colour takes RGB components 66, 176 and 255, each divided
							// by 255 to fit 0 to 1; for example, 66 / 255 is about 0.26.
							ParticleOptions _particleOptions = new DustParticleOptions(new Vector3f(66 / 255f, 176 / 255f, 255 / 255f), 1);
							if (world instanceof ServerLevel _level)
								_level.m_8767_(_particleOptions, x, (y + 1), z, 205, 0.5, 0.5, 0.5, 0.3);
						}
						// The rebuilt Gochipod stack is a separate object from the belt tag.
						// Setting "master" on it only takes effect because the stack is saved back
						// under "gochizo" right after.
						ItemStack _gochizo = ItemStack.m_41712_((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("gochizo"));
						_gochizo.m_41784_().m_128379_("master", true);
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128365_("gochizo", _gochizo.m_41739_(new CompoundTag()));
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("swith", true);
						{
							// The "swith" flag on the chestplate is set true just before the three
							// armor swaps and false just after them. Because the chestplate is
							// itself replaced in between, the false write lands on the new
							// chestplate.
							Entity _ent = entity;
							if (_ent instanceof Player _player) {
								_player.m_150109_().f_35975_.set(3, new ItemStack(KamenridergavvModItems.MASTER_FORM_HELMET.get()));
								_player.m_150109_().m_6596_();
							} else {
								if (_ent instanceof LivingEntity _entity)
									_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.MASTER_FORM_HELMET.get()));
							}
						}
						{
							Entity _ent = entity;
							if (_ent instanceof Player _player) {
								_player.m_150109_().f_35975_.set(2, new ItemStack(KamenridergavvModItems.MASTER_FORM_CHESTPLATE.get()));
								_player.m_150109_().m_6596_();
							} else {
								if (_ent instanceof LivingEntity _entity)
									_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.MASTER_FORM_CHESTPLATE.get()));
							}
						}
						{
							Entity _ent = entity;
							if (_ent instanceof Player _player) {
								_player.m_150109_().f_35975_.set(0, new ItemStack(KamenridergavvModItems.MASTER_FORM_BOOTS.get()));
								_player.m_150109_().m_6596_();
							} else {
								if (_ent instanceof LivingEntity _entity)
									_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.MASTER_FORM_BOOTS.get()));
							}
						}
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("swith", false);
						// Two mob effects are removed after the swap; nothing in this branch
						// applies any effect.
						if (entity instanceof LivingEntity _entity)
							_entity.m_21195_(MobEffects.f_19596_);
						if (entity instanceof LivingEntity _entity)
							_entity.m_21195_(MobEffects.f_19603_);
						// The user flag is turned on before time control is set to 1. The
						// scheduled task undoes both after 60 ticks. If the player switches back
						// to Over sooner, that branch clears them at once, and the pending task
						// later writes the same 0 and false again.
						SimpleControl.TimeSlowUser(entity, true);
						SimpleControl.TimeControl((Level) world, (int) 1);
						// revert the time control after 60 ticks
						new WaitToRun(() -> {
							SimpleControl.TimeControl((Level) world, (int) 0);
							SimpleControl.TimeSlowUser(entity, false);
						}, (int) 60);
					} else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.MASTER_FORM_HELMET.get()) {
						// Time control is reset and the slowed-user flag cleared immediately, so
						// leaving Master form does not wait for the 60-tick task.
						SimpleControl.TimeControl((Level) world, (int) 0);
						if (entity instanceof Player _p)
							SimpleControl.SoundStop("kamenridergavv:master_speed", _p);
						if (entity instanceof Player _p)
							SimpleControl.SoundPlay("kamenridergavv:over_change", _p, false);
						SimpleControl.TimeSlowUser(entity, false);
						{
							ParticleOptions _particleOptions = ParticleTypes.f_123747_;
							if (world instanceof ServerLevel _level)
								_level.m_8767_(_particleOptions, x, (y + 1), z, 1, 0, 0, 0, 0);
						}
						{
							// Orange dust built from components 246, 109 and 0 over 255, for
							// example 246 / 255 ≈ 0.96, using the same 205-particle spread as the
							// Master burst.
							ParticleOptions _particleOptions = new DustParticleOptions(new Vector3f(246 / 255f, 109 / 255f, 0 / 255f), 1);
							if (world instanceof ServerLevel _level)
								_level.m_8767_(_particleOptions, x, (y + 1), z, 205, 0.5, 0.5, 0.5, 0.3);
						}
						// Same read, modify, save-back pattern as the Master branch, this time
						// writing "master" false so the stored pod records the Over form.
						ItemStack _gochizo = ItemStack.m_41712_((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("gochizo"));
						_gochizo.m_41784_().m_128379_("master", false);
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128365_("gochizo", _gochizo.m_41739_(new CompoundTag()));
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("swith", true);
						{
							Entity _ent = entity;
							if (_ent instanceof Player _player) {
								_player.m_150109_().f_35975_.set(3, new ItemStack(KamenridergavvModItems.OVER_FORM_HELMET.get()));
								_player.m_150109_().m_6596_();
							} else {
								if (_ent instanceof LivingEntity _entity)
									_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.OVER_FORM_HELMET.get()));
							}
						}
						{
							Entity _ent = entity;
							if (_ent instanceof Player _player) {
								_player.m_150109_().f_35975_.set(2, new ItemStack(KamenridergavvModItems.OVER_FORM_CHESTPLATE.get()));
								_player.m_150109_().m_6596_();
							} else {
								if (_ent instanceof LivingEntity _entity)
									_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.OVER_FORM_CHESTPLATE.get()));
							}
						}
						{
							Entity _ent = entity;
							if (_ent instanceof Player _player) {
								_player.m_150109_().f_35975_.set(0, new ItemStack(KamenridergavvModItems.OVER_FORM_BOOTS.get()));
								_player.m_150109_().m_6596_();
							} else {
								if (_ent instanceof LivingEntity _entity)
									_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.OVER_FORM_BOOTS.get()));
							}
						}
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("swith", false);
						// Three mob effects are removed here, one more than on the way into
						// Master. The chest "punch" flag is set true at the end, matching the
						// false written when entering Master.
						if (entity instanceof LivingEntity _entity)
							_entity.m_21195_(MobEffects.f_19597_);
						if (entity instanceof LivingEntity _entity)
							_entity.m_21195_(MobEffects.f_19599_);
						if (entity instanceof LivingEntity _entity)
							_entity.m_21195_(MobEffects.f_19600_);
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("punch", true);
					}
				}
			} else if ((entity instanceof Player _plrCldCheckGamemode && _plrCldCheckGamemode.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.GAVV_WHIPIR.get())))) {
				// Runs when the belt holds none of the three known items and the player carries a
				// GAVV_WHIPIR. Every inventory slot exposed by the item-handler capability is
				// scanned, and each GAVV_WHIPIR stack found gets the branch below on its own.
				AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
				if (true) {
					// ifPresent fills the reference only when the capability exists. The null
					// check after it makes the scan a no-op for entities without an item handler.
					entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						_iitemhandlerref.set(capability);
					});
					if (_iitemhandlerref.get() != null) {
						for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
							ItemStack stackiterator = _iitemhandlerref.get().getStackInSlot(_idx);
							if (stackiterator.m_41720_() == KamenridergavvModItems.GAVV_WHIPIR.get()) {
								// A whipir with "cake" set takes priority: the flag is cleared and
								// one CAC_KING is dropped at x, y, z. No other belt change happens
								// for that stack.
								if ((stackiterator.m_41784_().m_128471_("cake"))) {
									stackiterator.m_41784_().m_128379_("cake", false);
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(KamenridergavvModItems.CAC_KING.get()));
											entityToSpawn.m_32010_(0);
											entityToSpawn.m_149678_();
											_level.m_7967_(entityToSpawn);
										}
									}
								} else if ((entity instanceof Player _plrCldCheckGamemode1 && _plrCldCheckGamemode1.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.GAVV_GABLADE_SWORD.get())))) {
									// Without cake, carrying a sword means a full exit. The wait
									// sound stops, the legs are emptied, Invisibility and
									// HenxinLock are cleared, every registered scale type is
									// reset, and one sword is removed.
									if (entity instanceof Player _p)
										SimpleControl.SoundStop("kamenridergavv:gavv_wait_1", _p);
									{
										// Emptying index 1 removes the belt itself, so the later
										// VRAM and Purebred checks in this call see empty legs.
										Entity _ent = entity;
										if (_ent instanceof Player _player) {
											_player.m_150109_().f_35975_.set(1, ItemStack.f_41583_);
											_player.m_150109_().m_6596_();
										} else {
											if (_ent instanceof LivingEntity _entity)
												_entity.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
										}
									}
									if (true) {
										boolean _setval = false;
										entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.Invisibility = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									if (true) {
										boolean _setval = false;
										entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.HenxinLock = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									// Every scale type registered with Pehkui is reset on the
									// entity, not only the ones this mod might have changed.
									for (ScaleType scaleType : ScaleRegistries.SCALE_TYPES.values()) {
										scaleType.getScaleData(entity).setPersistence(scaleType.getScaleData(entity).getPersistence());
										scaleType.getScaleData(entity).resetScale();
									}
									// The removal predicate compares items only, so any
									// GAVV_GABLADE_SWORD stack matches whatever its tag. The int
									// argument limits the removal to 1.
									if (entity instanceof Player _player) {
										ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.GAVV_GABLADE_SWORD.get());
										_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
									}
								} else if (entity.m_6144_()) {
									// The sneaking exit has no sword to take, but still removes at
									// most one and resets scale. Unlike the sword exit, it leaves
									// HenxinLock unchanged.
									if (entity instanceof Player _p)
										SimpleControl.SoundStop("kamenridergavv:gavv_wait_1", _p);
									for (ScaleType scaleType : ScaleRegistries.SCALE_TYPES.values()) {
										scaleType.getScaleData(entity).setPersistence(scaleType.getScaleData(entity).getPersistence());
										scaleType.getScaleData(entity).resetScale();
									}
									{
										Entity _ent = entity;
										if (_ent instanceof Player _player) {
											_player.m_150109_().f_35975_.set(1, ItemStack.f_41583_);
											_player.m_150109_().m_6596_();
										} else {
											if (_ent instanceof LivingEntity _entity)
												_entity.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
										}
									}
									if (true) {
										boolean _setval = false;
										entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.Invisibility = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									if (entity instanceof Player _player) {
										ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.GAVV_GABLADE_SWORD.get());
										_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
									}
								} else {
									// Neither sword nor sneaking: a sword is handed out. That is
									// done once per whipir stack found in the scan.
									if (entity instanceof Player _player) {
										ItemStack _setstack = new ItemStack(KamenridergavvModItems.GAVV_GABLADE_SWORD.get());
										_setstack.m_41764_(1);
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									}
								}
							}
						}
					}
				}
			} else if ((entity instanceof Player _plrCldCheckGamemode && _plrCldCheckGamemode.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.GAVV_GABLADE_SWORD.get())))) {
				// Reached when the player has no whipir but carries the sword. It is the same exit
				// as the whipir-with-sword case.
				if (entity instanceof Player _p)
					SimpleControl.SoundStop("kamenridergavv:gavv_wait_1", _p);
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						_player.m_150109_().f_35975_.set(1, ItemStack.f_41583_);
						_player.m_150109_().m_6596_();
					} else {
						if (_ent instanceof LivingEntity _entity)
							_entity.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
					}
				}
				if (true) {
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Invisibility = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (true) {
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.HenxinLock = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				for (ScaleType scaleType : ScaleRegistries.SCALE_TYPES.values()) {
					scaleType.getScaleData(entity).setPersistence(scaleType.getScaleData(entity).getPersistence());
					scaleType.getScaleData(entity).resetScale();
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.GAVV_GABLADE_SWORD.get());
					_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
				}
			} else if (entity.m_6144_()) {
				// Sneaking without whipir or sword removes the belt. The scale reset here runs
				// before the legs are emptied, the reverse of the sword exit, and HenxinLock is
				// again left unchanged.
				if (entity instanceof Player _p)
					SimpleControl.SoundStop("kamenridergavv:gavv_wait_1", _p);
				for (ScaleType scaleType : ScaleRegistries.SCALE_TYPES.values()) {
					scaleType.getScaleData(entity).setPersistence(scaleType.getScaleData(entity).getPersistence());
					scaleType.getScaleData(entity).resetScale();
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						_player.m_150109_().f_35975_.set(1, ItemStack.f_41583_);
						_player.m_150109_().m_6596_();
					} else {
						if (_ent instanceof LivingEntity _entity)
							_entity.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
					}
				}
				if (true) {
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Invisibility = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.GAVV_GABLADE_SWORD.get());
					_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
				}
			} else {
				// With no whipir, no sword and no sneak, the press only gives a sword, so the next
				// press takes the sword exit.
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(KamenridergavvModItems.GAVV_GABLADE_SWORD.get());
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
		}
		// Bitter Gavv belt section, checked after the Gavv section. Because that section may have
		// emptied the legs, at most one of the two belts acts in a call. It uses
		// BITTER_GAVV_GABLADE in place of the sword and handles only CAC_KING among stored items.
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.HENSHIN_BELT_BITTER_GAVV_LEGGINGS.get()) {
			// CAC_KING stored in the bitter belt is emptied out and dropped exactly as in the Gavv
			// section.
			if ((ItemStack.m_41712_((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("gochizo"))).m_41720_() == KamenridergavvModItems.CAC_KING.get()) {
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128365_("gochizo", ItemStack.f_41583_.m_41739_(new CompoundTag()));
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(KamenridergavvModItems.CAC_KING.get()));
						entityToSpawn.m_32010_(0);
						entityToSpawn.m_149678_();
						_level.m_7967_(entityToSpawn);
					}
				}
			} else if ((entity instanceof Player _plrCldCheckGamemode && _plrCldCheckGamemode.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.GAVV_WHIPIR.get())))) {
				// Same whipir scan as the Gavv section, but the weapon checked, removed and given
				// is BITTER_GAVV_GABLADE.
				AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
				if (true) {
					entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						_iitemhandlerref.set(capability);
					});
					if (_iitemhandlerref.get() != null) {
						for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
							ItemStack stackiterator = _iitemhandlerref.get().getStackInSlot(_idx);
							// Each whipir stack is handled on its own: cake drop first, then
							// weapon exit, then sneak exit, otherwise a weapon is given.
							if (stackiterator.m_41720_() == KamenridergavvModItems.GAVV_WHIPIR.get()) {
								if ((stackiterator.m_41784_().m_128471_("cake"))) {
									stackiterator.m_41784_().m_128379_("cake", false);
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(KamenridergavvModItems.CAC_KING.get()));
											entityToSpawn.m_32010_(0);
											entityToSpawn.m_149678_();
											_level.m_7967_(entityToSpawn);
										}
									}
								} else if ((entity instanceof Player _plrCldCheckGamemode1 && _plrCldCheckGamemode1.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.BITTER_GAVV_GABLADE.get())))) {
									// Only the gavv_wait_1 sound is stopped on this whipir path,
									// while the non-whipir bitter exits below stop the two bitter
									// sounds instead.
									if (entity instanceof Player _p)
										SimpleControl.SoundStop("kamenridergavv:gavv_wait_1", _p);
									{
										Entity _ent = entity;
										if (_ent instanceof Player _player) {
											_player.m_150109_().f_35975_.set(1, ItemStack.f_41583_);
											_player.m_150109_().m_6596_();
										} else {
											if (_ent instanceof LivingEntity _entity)
												_entity.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
										}
									}
									if (true) {
										boolean _setval = false;
										entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.Invisibility = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									if (true) {
										boolean _setval = false;
										entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.HenxinLock = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									for (ScaleType scaleType : ScaleRegistries.SCALE_TYPES.values()) {
										scaleType.getScaleData(entity).setPersistence(scaleType.getScaleData(entity).getPersistence());
										scaleType.getScaleData(entity).resetScale();
									}
									if (entity instanceof Player _player) {
										ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.BITTER_GAVV_GABLADE.get());
										_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
									}
								} else if (entity.m_6144_()) {
									// Sneak exit inside the whipir scan: the scale reset, the belt
									// removal, Invisibility cleared and one bitter weapon removed.
									// HenxinLock is untouched.
									if (entity instanceof Player _p)
										SimpleControl.SoundStop("kamenridergavv:gavv_wait_1", _p);
									for (ScaleType scaleType : ScaleRegistries.SCALE_TYPES.values()) {
										scaleType.getScaleData(entity).setPersistence(scaleType.getScaleData(entity).getPersistence());
										scaleType.getScaleData(entity).resetScale();
									}
									{
										Entity _ent = entity;
										if (_ent instanceof Player _player) {
											_player.m_150109_().f_35975_.set(1, ItemStack.f_41583_);
											_player.m_150109_().m_6596_();
										} else {
											if (_ent instanceof LivingEntity _entity)
												_entity.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
										}
									}
									if (true) {
										boolean _setval = false;
										entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.Invisibility = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									if (entity instanceof Player _player) {
										ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.BITTER_GAVV_GABLADE.get());
										_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
									}
								} else {
									// Gives one BITTER_GAVV_GABLADE per whipir stack that had no
									// cake while the player was neither carrying the weapon nor
									// sneaking.
									if (entity instanceof Player _player) {
										ItemStack _setstack = new ItemStack(KamenridergavvModItems.BITTER_GAVV_GABLADE.get());
										_setstack.m_41764_(1);
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									}
								}
							}
						}
					}
				}
			} else if ((entity instanceof Player _plrCldCheckGamemode && _plrCldCheckGamemode.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.BITTER_GAVV_GABLADE.get())))) {
				// The bitter exit without a whipir stops the eating and charge sounds, empties the
				// legs, clears Invisibility and HenxinLock, and removes one weapon. Unlike the
				// Gavv exit, it does not reset scale.
				if (entity instanceof Player _p)
					SimpleControl.SoundStop("kamenridergavv:bitter_gavv_driver_eating", _p);
				if (entity instanceof Player _p)
					SimpleControl.SoundStop("kamenridergavv:bitter_gavv_charge", _p);
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						_player.m_150109_().f_35975_.set(1, ItemStack.f_41583_);
						_player.m_150109_().m_6596_();
					} else {
						if (_ent instanceof LivingEntity _entity)
							_entity.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
					}
				}
				if (true) {
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Invisibility = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (true) {
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.HenxinLock = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.BITTER_GAVV_GABLADE.get());
					_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
				}
			} else if (entity.m_6144_()) {
				// The bitter sneak exit: the same as the weapon exit but without clearing
				// HenxinLock, and it still removes at most one weapon.
				if (entity instanceof Player _p)
					SimpleControl.SoundStop("kamenridergavv:bitter_gavv_driver_eating", _p);
				if (entity instanceof Player _p)
					SimpleControl.SoundStop("kamenridergavv:bitter_gavv_charge", _p);
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						_player.m_150109_().f_35975_.set(1, ItemStack.f_41583_);
						_player.m_150109_().m_6596_();
					} else {
						if (_ent instanceof LivingEntity _entity)
							_entity.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
					}
				}
				if (true) {
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Invisibility = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.BITTER_GAVV_GABLADE.get());
					_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
				}
			} else {
				// The fallback hands out the bitter weapon, so the following press takes the
				// weapon exit above.
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(KamenridergavvModItems.BITTER_GAVV_GABLADE.get());
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
		}
		// Blaster section, independent of the belts. VALENBLASTER is checked before BAKE_MAGNUM
		// with else-if, so a player carrying both has only the blaster stacks processed.
		if ((entity instanceof Player _plrCldCheckGamemode && _plrCldCheckGamemode.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.VALENBLASTER.get())))) {
			// Every VALENBLASTER stack in the item handler is processed, so carrying two repeats
			// the steps for each.
			AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
			if (true) {
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
					_iitemhandlerref.set(capability);
				});
				if (_iitemhandlerref.get() != null) {
					for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
						ItemStack stackiterator = _iitemhandlerref.get().getStackInSlot(_idx);
						if (stackiterator.m_41720_() == KamenridergavvModItems.VALENBLASTER.get()) {
							// The transform path needs three things together: an empty "bz" entry
							// on this blaster, a head item other than VALEN_FRAPPE_CUSTOM_HELMET,
							// and IsValenProcedure returning true. Otherwise the else path runs.
							// That includes the case of an empty entry with the custom helmet
							// worn, where it just rewrites "bz" as empty.
							if ((ItemStack.m_41712_(stackiterator.m_41784_().m_128469_("bz"))).m_41720_() == ItemStack.f_41583_.m_41720_()
									&& ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() != KamenridergavvModItems.VALEN_FRAPPE_CUSTOM_HELMET.get()
											&& IsValenProcedure.execute(entity))) {
								// Invisibility and AnimatedTick are cleared whether or not the
								// helmet is then removed.
								if (true) {
									boolean _setval = false;
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.Invisibility = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								if (true) {
									boolean _setval = false;
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.AnimatedTick = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								// The head is emptied only when the Valen flag is set or the
								// player is in creative. Index 3 in the player's armor list pairs
								// with the HEAD slot used for other entities.
								if (((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).Valen) || (new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
										else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
										else
											return false;
									}
								}.checkGamemode(entity))) {
									{
										Entity _ent = entity;
										if (_ent instanceof Player _player) {
											_player.m_150109_().f_35975_.set(3, ItemStack.f_41583_);
											_player.m_150109_().m_6596_();
										} else {
											if (_ent instanceof LivingEntity _entity)
												_entity.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
										}
									}
								}
							} else {
								// Only a stored FRAPPEIS_COVER is handed back. Any other stored
								// item is dropped from the entry without being returned, since
								// "bz" is overwritten with an empty stack next.
								if ((ItemStack.m_41712_(stackiterator.m_41784_().m_128469_("bz"))).m_41720_() == KamenridergavvModItems.FRAPPEIS_COVER.get()) {
									if (entity instanceof Player _player) {
										ItemStack _setstack = new ItemStack(KamenridergavvModItems.FRAPPEIS_COVER.get());
										_setstack.m_41764_(1);
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									}
								}
								// Writing the empty stack's saved form leaves the blaster empty,
								// so the next press can take the transform path if the other
								// conditions hold.
								stackiterator.m_41784_().m_128365_("bz", ItemStack.f_41583_.m_41739_(new CompoundTag()));
							}
						}
					}
				}
			}
		} else if ((entity instanceof Player _plrCldCheckGamemode && _plrCldCheckGamemode.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.BAKE_MAGNUM.get())))) {
			// Identical logic to the VALENBLASTER loop, applied to each BAKE_MAGNUM stack; it runs
			// only for players who do not carry a VALENBLASTER.
			AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
			if (true) {
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
					_iitemhandlerref.set(capability);
				});
				if (_iitemhandlerref.get() != null) {
					for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
						ItemStack stackiterator = _iitemhandlerref.get().getStackInSlot(_idx);
						if (stackiterator.m_41720_() == KamenridergavvModItems.BAKE_MAGNUM.get()) {
							// Same three-part test as the blaster: an empty "bz", no custom
							// helmet, and IsValenProcedure true.
							if ((ItemStack.m_41712_(stackiterator.m_41784_().m_128469_("bz"))).m_41720_() == ItemStack.f_41583_.m_41720_()
									&& ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() != KamenridergavvModItems.VALEN_FRAPPE_CUSTOM_HELMET.get()
											&& IsValenProcedure.execute(entity))) {
								if (true) {
									boolean _setval = false;
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.Invisibility = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								if (true) {
									boolean _setval = false;
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.AnimatedTick = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								// The Valen flag or creative mode again decides whether the head
								// slot is cleared.
								if (((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).Valen) || (new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
										else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
										else
											return false;
									}
								}.checkGamemode(entity))) {
									{
										Entity _ent = entity;
										if (_ent instanceof Player _player) {
											_player.m_150109_().f_35975_.set(3, ItemStack.f_41583_);
											_player.m_150109_().m_6596_();
										} else {
											if (_ent instanceof LivingEntity _entity)
												_entity.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
										}
									}
								}
							} else {
								// A stored cover is returned before "bz" is emptied, as in the
								// blaster loop.
								if ((ItemStack.m_41712_(stackiterator.m_41784_().m_128469_("bz"))).m_41720_() == KamenridergavvModItems.FRAPPEIS_COVER.get()) {
									if (entity instanceof Player _player) {
										ItemStack _setstack = new ItemStack(KamenridergavvModItems.FRAPPEIS_COVER.get());
										_setstack.m_41764_(1);
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									}
								}
								stackiterator.m_41784_().m_128365_("bz", ItemStack.f_41583_.m_41739_(new CompoundTag()));
							}
						}
					}
				}
			}
		}
		// The Purebred step runs only when the flag is set and the legs item equals the empty
		// stack's item. It works in two presses: the first gives a doll and sets
		// PurebredGlanewtChange, and later presses run the villager conversion.
		if (((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).PurebredGlanewt)
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()) {
			// Once PurebredGlanewtChange is true, the first-press effects below never run again
			// for this entity unless something else clears the flag.
			if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).PurebredGlanewtChange) {
				// Conversion happens only when PurebredGlanewtProcedure.execute returns true;
				// otherwise the press does nothing further.
				if (PurebredGlanewtProcedure.execute(entity)) {
					{
						// The box starts as a point at the entity's own coordinates, not the x, y,
						// z arguments, and is grown by 2 / 2d = 1.0 on every side, giving a 2 by 2
						// by 2 cube.
						final Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
						// The filter accepts every entity and the sort orders them by distance
						// from the centre, so the nearest villagers are handled first. The list
						// may include the pressing entity itself, which the Villager check below
						// skips.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
								.collect(Collectors.toList());
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof Villager) {
								// Villagers for which m_6162_() returns true are skipped.
								if (!((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6162_() : false))) {
									// The villager is removed only on the side where the level's
									// m_5776_() is false. The item is still given once per
									// matching villager, so three villagers in range give three
									// items.
									if (!entityiterator.f_19853_.m_5776_())
										entityiterator.m_146870_();
									if (entity instanceof Player _player) {
										ItemStack _setstack = new ItemStack(KamenridergavvModItems.HITO_PRESS_VILLAGER.get());
										_setstack.m_41764_(1);
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									}
								}
							}
						}
					}
				}
			} else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()) {
				// Sends a fixed text message to the player, only on the side where m_5776_() is
				// false, and changes nothing else.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A7a\u65E0\u6CD5\u8F6C\u5316\u6A21\u5F0F"), false);
			} else {
				// The first press gives one HUMAN_DOLLS item, plays the change sound and sends
				// three particle bursts before setting the flag.
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(KamenridergavvModItems.HUMAN_DOLLS.get());
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				if (entity instanceof Player _p)
					SimpleControl.SoundPlay("kamenridergavv:glanewt_change", _p, false);
				{
					// The three bursts each have 500 particles with spread 0.5 and speed 1, at
					// heights y + 1.5, y + 1 and y + 0.3, so they stack down the body.
					ParticleOptions _particleOptions = KamenridergavvModParticleTypes.GRANUTE_PARTICLE.get();
					if (world instanceof ServerLevel _level)
						_level.m_8767_(_particleOptions, x, (y + 1.5), z, 500, 0.5, 0.5, 0.5, 1);
				}
				{
					ParticleOptions _particleOptions = KamenridergavvModParticleTypes.GRANUTE_PARTICLE.get();
					if (world instanceof ServerLevel _level)
						_level.m_8767_(_particleOptions, x, (y + 1), z, 500, 0.5, 0.5, 0.5, 1);
				}
				{
					ParticleOptions _particleOptions = KamenridergavvModParticleTypes.GRANUTE_PARTICLE.get();
					if (world instanceof ServerLevel _level)
						_level.m_8767_(_particleOptions, x, (y + 0.3), z, 500, 0.5, 0.5, 0.5, 1);
				}
				// Setting this flag switches later presses to the conversion branch above.
				if (true) {
					boolean _setval = true;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PurebredGlanewtChange = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// VRAM driver section. The stored "bz" item decides the outcome: any item other than
		// FRAPPEIS is returned and cleared; a FRAPPEIS not yet marked "up" is marked and a cover
		// is given; otherwise a "bz" on a VRAM_BREAKER held in the hand read by m_21205_() is
		// returned.
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get()) {
			// This branch needs a non-empty "bz" whose item is not FRAPPEIS. A stored FRAPPEIS
			// goes to the next branch instead.
			if ((ItemStack.m_41712_((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("bz"))).m_41720_() != ItemStack.f_41583_.m_41720_()
					&& (ItemStack.m_41712_((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("bz"))).m_41720_() != KamenridergavvModItems.FRAPPEIS.get()) {
				// The leggings are re-read into a local so the give and the clear below act on the
				// same stack object.
				ItemStack itemStack = entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_;
				if (itemStack.m_41720_() == KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get() && entity instanceof Player _player
						&& ItemStack.m_41712_(itemStack.m_41784_().m_128469_("bz")) != ItemStack.f_41583_) {
					// A new stack is built from the stored item alone, so the player gets one
					// plain item. Any count above 1 and any tag the stored stack had are not
					// carried over.
					ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack((ItemStack.m_41712_(itemStack.m_41784_().m_128469_("bz"))).m_41720_()));
					// Saving the empty stack into a fresh tag and storing it under "bz" empties
					// the driver for the next press.
					CompoundTag nbtData = new CompoundTag();
					itemStack.m_41784_().m_128365_("bz", ItemStack.f_41583_.m_41739_(nbtData));
				}
			} else if ((ItemStack.m_41712_((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("bz"))).m_41720_() == KamenridergavvModItems.FRAPPEIS.get()
					&& !(ItemStack.m_41712_((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("bz"))).m_41784_().m_128471_("up")) {
				// The FRAPPEIS is rebuilt, marked "up", and saved back under "bz". Once "up" is
				// set, later presses fall through to the breaker check and no second cover is
				// given.
				ItemStack _bz = ItemStack.m_41712_((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("bz"));
				_bz.m_41784_().m_128379_("up", true);
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128365_("bz", _bz.m_41739_(new CompoundTag()));
				// One FRAPPEIS_COVER is given each time the "up" mark is applied.
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(KamenridergavvModItems.FRAPPEIS_COVER.get());
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VRAM_BREAKER.get()
					&& (ItemStack.m_41712_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128469_("bz"))).m_41720_() != ItemStack.f_41583_.m_41720_()) {
				// Unlike the driver branch, the full stored stack, tag included, is handed back
				// with its count set to 1. The breaker's "bz" is then emptied, even for a
				// non-player entity that received nothing.
				if (entity instanceof Player _player) {
					ItemStack _setstack = ItemStack.m_41712_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128469_("bz"));
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128365_("bz", ItemStack.f_41583_.m_41739_(new CompoundTag()));
			}
		}
	}
}
