/*
 * Reacts to the item a player has placed in slot 0 of an open menu. It follows one of three paths,
 * chosen by that item: GLANEWT_INF, GAVV_HAIR, or YAMI_KASHI while PurebredGlanewt is false. Each
 * path takes items from the slot, sends chat lines, and reads or writes the player-variables
 * capability; one path also writes the world map variables. Later steps are queued through
 * WaitToRun or DelayTickingSetupProcedure.queueServerWork, so messages, damage, drops and flag
 * changes land after the call returns. Valen and PurebredGlanewt behave as exclusive states: each
 * path that sets one clears the other, and the GLANEWT_INF checks depend on which one is set.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.WaitToRun;

import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import net.welbero.kamenridergavv.entity.NierbStomakNpcEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Holds only the static execute entry point and keeps no state between calls, so every deferred
 * step captures world and entity in its lambda.
 */
public class BecomeToValenProcedure {
	/**
	 * x, y and z are used only as the spawn position in the YAMI_KASHI path; item drops elsewhere
	 * use the entity's own coordinates. An entity that is not a Player reads the fallback stack
	 * f_41583_ instead of a menu slot.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any slot or capability lookup, since every branch
		// dereferences it.
		if (entity == null)
			return;
		// the offered item sits in slot 0 of the player's open menu
		if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.f_36096_ instanceof Supplier _slotSup
				&& _slotSup.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.GLANEWT_INF.get()) {
			// Slot 0 is read again here rather than reused, but nothing runs between the two
			// reads. The stack's m_41613_ must be at least 64 to reach any nested GLANEWT_INF
			// outcome; otherwise only the two lines at the end are sent.
			if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.f_36096_ instanceof Supplier _slotSup
					&& _slotSup.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_)
							.m_41613_() >= 64) {
				// The order of the nested checks matters. If m_36063_ finds VRAM_DRIVER_LEGGINGS
				// in the inventory, that branch wins over the PurebredGlanewt and Valen flags, so
				// such a player never reaches the branches below it.
				if (entity instanceof Player _plCldSpawn2 && _plCldSpawn2.m_150109_()
						.m_36063_(new ItemStack(KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get()))) {
					{
						// The negated condition is true exactly when one of the two flag branches
						// further down will run, so m_6201_(64) is applied only when a branch acts
						// on the offering.
						if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _slotSup
								&& _slotSup.get() instanceof Map _slots
								&& !((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new KamenridergavvModVariables.PlayerVariables())).PurebredGlanewtChange == true
										&& !_player.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.HUMAN_DOLLS.get())))) {
							((Slot) _slots.get(0)).m_6201_(64);
							// In every path, m_38946_ is called on the same menu right after the
							// slot change.
							_player.f_36096_.m_38946_();
						}
					}
					if (entity instanceof Player _player1) {
						_player1.m_6915_();
					}
					// If the capability is absent, orElse supplies default variables for the read,
					// but the ifPresent writes below then do nothing. If the flag is true but no
					// dolls are held, neither branch runs, and the 64 items are left in the slot.
					if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new KamenridergavvModVariables.PlayerVariables())).PurebredGlanewtChange == true
							&& entity instanceof Player _plCldSpawn6 && _plCldSpawn6.m_150109_()
									.m_36063_(new ItemStack(KamenridergavvModItems.HUMAN_DOLLS.get()))) {
						// This branch runs when the flag is true and dolls are held: one doll is
						// taken back and the flag is reset. Paired with the false branch, each
						// successful offering toggles PurebredGlanewtChange.
						if (entity instanceof Player _player2 && !_player2.f_19853_.m_5776_()) {
							_player2.m_5661_(new TextComponent("<KenzoShiga> \u543c\uff1f\u6709\u8da3\u8036"), false);
						}
						if (entity instanceof Player _player3) {
							ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.HUMAN_DOLLS.get());
							// The predicate compares items only, the count is 1, and the third
							// argument comes from f_36095_.m_39730_(). Any HUMAN_DOLLS stack
							// therefore matches, whatever data it carries.
							_player3.m_150109_().m_36022_(
									p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player3.f_36095_.m_39730_());
						}
						{
							boolean _setval = false;
							// The write goes through ifPresent, so without the capability nothing
							// is stored or synced.
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										((KamenridergavvModVariables.PlayerVariables) capability).PurebredGlanewtChange = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
						// The follow-up line is queued with WaitToRun at 10, so it arrives after
						// the immediate one. The lambda repeats the instanceof and m_5776_ checks
						// because it runs later.
						new WaitToRun(() -> {
							if (entity instanceof Player _player4 && !_player4.f_19853_.m_5776_()) {
								_player4.m_5661_(new TextComponent("<KenzoShiga> 原来是这样混入人类世界的吗？"), false);
							}
						}, 10);
					} else if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new KamenridergavvModVariables.PlayerVariables())).PurebredGlanewtChange == false) {
						if (entity instanceof Player _player2 && !_player2.f_19853_.m_5776_()) {
							_player2.m_5661_(new TextComponent("<KenzoShiga> \u6b38\u563f?\u90a3\u5931\u793c\u4e00\u4e0b\u4e86~\u563f\u54bb~"), false);
						}
						// This branch hands one HUMAN_DOLLS over through
						// ItemHandlerHelper.giveItemToPlayer, then sets the flag true. The next
						// offering made with the leggings therefore takes the first branch.
						if (entity instanceof Player _player3) {
							ItemStack _setstack = new ItemStack(KamenridergavvModItems.HUMAN_DOLLS.get());
							_setstack.m_41764_(1);
							ItemHandlerHelper.giveItemToPlayer(_player3, _setstack);
						}
						{
							boolean _setval = true;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										((KamenridergavvModVariables.PlayerVariables) capability).PurebredGlanewtChange = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
						new WaitToRun(() -> {
							if (entity instanceof Player _player4 && !_player4.f_19853_.m_5776_()) {
								_player4.m_5661_(new TextComponent("<KenzoShiga> \u5662\u54e6~"), false);
							}
						}, 10);
					}
				} else if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new KamenridergavvModVariables.PlayerVariables())).PurebredGlanewt == true) {
					{
						// This branch calls m_6201_ with 1 rather than 64, even though 64 were
						// required to get here.
						if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _slotSup
								&& _slotSup.get() instanceof Map _slots) {
							((Slot) _slots.get(0)).m_6201_(1);
							_player.f_36096_.m_38946_();
						}
					}
					if (entity instanceof Player _player1 && !_player1.f_19853_.m_5776_()) {
						_player1.m_5661_(new TextComponent(
								"<KenzoShiga> 你是?砂糖人!真的要来协助我研究吗,哈~感激不尽"),
								false);
					}
					if (entity instanceof Player _player2) {
						_player2.m_6915_();
					}
					// Four effects follow, each with its duration drawn from its own new Random:
					// 200 plus 20 times m_14072_(…, 1, 10). A draw of 3 gives 260. The third
					// effect draws from 1 to 15, and the fourth starts from 400. The amplifiers
					// are 9, 0, 4 and 9.
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200 + Mth.m_14072_(new Random(), 1, 10) * 20, 9, false, false));
					if (entity instanceof LivingEntity _entity1 && !_entity1.f_19853_.m_5776_())
						_entity1.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200 + Mth.m_14072_(new Random(), 1, 10) * 20,
								0, false, false));
					if (entity instanceof LivingEntity _entity2 && !_entity2.f_19853_.m_5776_())
						_entity2.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200 + Mth.m_14072_(new Random(), 1, 15) * 20,
								4, false, false));
					if (entity instanceof LivingEntity _entity3 && !_entity3.f_19853_.m_5776_())
						_entity3.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 400 + Mth.m_14072_(new Random(), 1, 10) * 20,
								9, false, false));
					// After the WaitToRun delay of 120, the entity takes dissect_by_ks damage.
					// Math.random() >= 0.95 holds about one time in twenty, and then the amount is
					// 100000000; otherwise it is 19. The damage is applied whether or not the
					// entity is a Player.
					new WaitToRun(() -> {
						if (entity instanceof Player _player4 && !_player4.f_19853_.m_5776_()) {
							_player4.m_5661_(new TextComponent("<KenzoShiga> 啊~你们的身体构造真是有趣,啊哈哈~"),
									false);
						}
						if (Math.random() >= 0.95) {
							entity.m_6469_(new DamageSource("dissect_by_ks"), 100000000);
						} else {
							entity.m_6469_(new DamageSource("dissect_by_ks"), 19);
						}
					}, 120);
				} else if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new KamenridergavvModVariables.PlayerVariables())).Valen == true) {
					{
						// The Valen branch calls m_6201_(1) and sends one of two lines. It changes
						// no variables, so repeating the offering gives the same kind of result.
						if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _slotSup
								&& _slotSup.get() instanceof Map _slots) {
							((Slot) _slots.get(0)).m_6201_(1);
							_player.f_36096_.m_38946_();
						}
					}
					if (entity instanceof Player _player1) {
						_player1.m_6915_();
					}
					// Math.random() > 0.4 picks the first line about 60 percent of the time and
					// the second about 40 percent.
					if (Math.random() > 0.4) {
						if (entity instanceof Player _player2 && !_player2.f_19853_.m_5776_()) {
							_player2.m_5661_(new TextComponent("<KenzoShiga> \u56af~\u539f\u6765\u5982\u6b64"), false);
						}
					} else {
						if (entity instanceof Player _player2 && !_player2.f_19853_.m_5776_()) {
							_player2.m_5661_(new TextComponent("<KenzoShiga> 纳尼？"), false);
						}
					}
				} else {
					{
						// The default branch, reached when the leggings are absent and neither
						// PurebredGlanewt nor Valen is set.
						if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _slotSup
								&& _slotSup.get() instanceof Map _slots) {
							((Slot) _slots.get(0)).m_6201_(1);
							_player.f_36096_.m_38946_();
						}
					}
					{
						// Four separate ifPresent writes follow, each with its own sync: Valen
						// becomes true, and Glanewt, BitterGavv and PurebredGlanewt become false.
						// With Valen set and PurebredGlanewt cleared, the next offering goes to
						// the Valen branch, unless the leggings are held.
						boolean _setval = true;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							((KamenridergavvModVariables.PlayerVariables) capability).Valen = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = false;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							((KamenridergavvModVariables.PlayerVariables) capability).Glanewt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = false;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							((KamenridergavvModVariables.PlayerVariables) capability).BitterGavv = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = false;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							((KamenridergavvModVariables.PlayerVariables) capability).PurebredGlanewt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof Player _player1) {
						_player1.m_6915_();
					}
					// These are the same four effects and ranges as in the PurebredGlanewt branch.
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200 + Mth.m_14072_(new Random(), 1, 10) * 20, 9, false, false));
					if (entity instanceof LivingEntity _entity1 && !_entity1.f_19853_.m_5776_())
						_entity1.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200 + Mth.m_14072_(new Random(), 1, 10) * 20,
								0, false, false));
					if (entity instanceof LivingEntity _entity2 && !_entity2.f_19853_.m_5776_())
						_entity2.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200 + Mth.m_14072_(new Random(), 1, 15) * 20,
								4, false, false));
					if (entity instanceof LivingEntity _entity3 && !_entity3.f_19853_.m_5776_())
						_entity3.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 400 + Mth.m_14072_(new Random(), 1, 10) * 20,
								9, false, false));
					if (entity instanceof Player _player2 && !_player2.f_19853_.m_5776_()) {
						_player2.m_5661_(new TextComponent(
								"<KenzoShiga> 嗯？你的身体构造...啊，适配手术成功了，试试你的新力量吧"),
								false);
					}
					// Two queued steps of 5 each, the second queued from inside the first. The
					// drops come 5 after the entity's own line, a total of 10 after this call. The
					// entity's m_5446_ string is used as the speaker name of that line.
					DelayTickingSetupProcedure.queueServerWork(5, () -> {
						if (entity instanceof Player _player4 && !_player4.f_19853_.m_5776_()) {
							_player4.m_5661_(
									new TextComponent("<" + entity.m_5446_().getString() + "> (不好，快溜~)"), false);
						}
						DelayTickingSetupProcedure.queueServerWork(5, () -> {
							if (entity instanceof Player _player5 && !_player5.f_19853_.m_5776_()) {
								_player5.m_5661_(new TextComponent("<KenzoShiga> 带上这个，那么，合作愉快~"), false);
							}
							// VALENBLASTER and CHOCODON each spawn as an ItemEntity at the
							// entity's position at that later moment, not at x, y, z. m_32010_(0)
							// is called on each before m_7967_, and only when world is a Level
							// whose m_5776_ is false.
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									ItemEntity entityToSpawn = new ItemEntity(_level, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											new ItemStack(KamenridergavvModItems.VALENBLASTER.get()));
									entityToSpawn.m_32010_(0);
									_level.m_7967_(entityToSpawn);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									ItemEntity entityToSpawn = new ItemEntity(_level, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											new ItemStack(KamenridergavvModItems.CHOCODON.get()));
									entityToSpawn.m_32010_(0);
									_level.m_7967_(entityToSpawn);
								}
							}
						});
					});
				}
			} else {
				// With fewer than 64 in slot 0, two chat lines are sent; nothing is taken and no
				// variable changes.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
					_player.m_5661_(new TextComponent("<KenzoShiga> \u53fd\u91cc\u5495\u565c\u8bf4\u4ec0\u4e48\u5462\uff1f"), false);
				}
				if (entity instanceof Player _player1 && !_player1.f_19853_.m_5776_()) {
					_player1.m_5661_(new TextComponent("<TIPS> 需要64个砂糖人信息"), false);
				}
			}
		} else if ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.f_36096_ instanceof Supplier _slotSup
				&& _slotSup.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.GAVV_HAIR.get()) {
			{
				// The GAVV_HAIR path calls m_6201_(64) however many items sit in the slot. It
				// checks no flag, so it can be repeated.
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _slotSup
						&& _slotSup.get() instanceof Map _slots) {
					((Slot) _slots.get(0)).m_6201_(64);
					_player.f_36096_.m_38946_();
				}
			}
			if (entity instanceof Player _player1) {
				_player1.m_6915_();
			}
			if (entity instanceof Player _player2 && !_player2.f_19853_.m_5776_()) {
				_player2.m_5661_(
						new TextComponent("<KenzoShiga> 欸欸？这个有助于我的研究？啊，好吧，那我分析看看吧"),
						false);
			}
			// Two chained WaitToRun delays of 20. The first sets BitterGavvEvent in the world's
			// MapVariables, calls syncData, grants the advancement and sends a narrator line. The
			// second, queued inside the first, gives 5 CHOCOLD through giveItemToPlayer.
			new WaitToRun(() -> {
				KamenridergavvModVariables.MapVariables.get(world).BitterGavvEvent = true;
				KamenridergavvModVariables.MapVariables.get(world).syncData(world);
				// The advancement is looked up by its ResourceLocation through the server. Each
				// name from the progress's m_8219_ is passed to m_135988_, unless m_8193_ already
				// reports true. For an entity that is not a ServerPlayer, the inner instanceof
				// does nothing.
				if (!(entity instanceof ServerPlayer _plForAch && _plForAch.f_19853_ instanceof ServerLevel
						&& _plForAch.m_8960_().m_135996_(_plForAch.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("kamenridergavv:darkness_strikes"))).m_8193_())) {
					if (entity instanceof ServerPlayer _player) {
						Advancement _adv = _player.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("kamenridergavv:darkness_strikes"));
						AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								_player.m_8960_().m_135988_(_adv, criteria);
						}
					}
				}
				if (entity instanceof Player _player5 && !_player5.f_19853_.m_5776_()) {
					_player5.m_5661_(new TextComponent("<旁白> 你感觉到一阵不安"), false);
				}
				new WaitToRun(() -> {
					if (entity instanceof Player _player6 && !_player6.f_19853_.m_5776_()) {
						_player6.m_5661_(new TextComponent("<KenzoShiga> 啊，别走那么快嘛~这个送给你吧"),
								false);
					}
					if (entity instanceof Player _player7) {
						ItemStack _setstack = new ItemStack(KamenridergavvModItems.CHOCOLD.get());
						_setstack.m_41764_(5);
						ItemHandlerHelper.giveItemToPlayer(_player7, _setstack);
					}
				}, 20);
			}, 20);
		} else if ((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.f_36096_ instanceof Supplier _slotSup
				&& _slotSup.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.YAMI_KASHI.get()
				&& (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new KamenridergavvModVariables.PlayerVariables())).PurebredGlanewt == false) {
			{
				// The YAMI_KASHI path runs only while PurebredGlanewt is false. Because its own
				// delayed task sets that flag, it cannot run again until the GLANEWT_INF default
				// branch clears it.
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _slotSup
						&& _slotSup.get() instanceof Map _slots) {
					((Slot) _slots.get(0)).m_6201_(1);
					_player.f_36096_.m_38946_();
				}
			}
			if (entity instanceof Player _player1 && !_player1.f_19853_.m_5776_()) {
				_player1.m_5661_(new TextComponent("<KenzoShiga> 嗯?这个你是从哪找到的"), false);
			}
			if (entity instanceof Player _player2 && !_player2.f_19853_.m_5776_()) {
				_player2.m_5661_(new TextComponent("<NierbStomak> \u56af?\u4f60\u662f?"), false);
			}
			// The NierbStomakNpcEntity spawns only on a ServerLevel, at the given x, y, z, with a
			// yaw of 360 times the world random's nextFloat(). If it is a Mob, m_6518_ runs with
			// MOB_SUMMONED before world.m_7967_ adds it.
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = new NierbStomakNpcEntity(KamenridergavvModEntities.NIERB_STOMAK_NPC.get(), _level);
				entityToSpawn.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360F, 0);
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
				world.m_7967_(entityToSpawn);
			}
			// FreezeTick(entity, true) is undone by FreezeTick(entity, false) in the task queued
			// at 260, so the freeze lasts until that task runs.
			SimpleControl.FreezeTick(entity, true);
			if (entity instanceof Player _player3) {
				_player3.m_6915_();
			}
			// These effects start from 340 instead of 200 or 400. A draw of 1 gives 360, and a
			// draw of 15 in the third effect gives 640.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 340 + Mth.m_14072_(new Random(), 1, 10) * 20, 9, false, false));
			if (entity instanceof LivingEntity _entity1 && !_entity1.f_19853_.m_5776_())
				_entity1.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 340 + Mth.m_14072_(new Random(), 1, 10) * 20,
						0, false, false));
			if (entity instanceof LivingEntity _entity2 && !_entity2.f_19853_.m_5776_())
				_entity2.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 340 + Mth.m_14072_(new Random(), 1, 15) * 20,
						4, false, false));
			if (entity instanceof LivingEntity _entity3 && !_entity3.f_19853_.m_5776_())
				_entity3.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 340 + Mth.m_14072_(new Random(), 1, 10) * 20,
						9, false, false));
			// After 260, the task unfreezes the entity and sets BitterGavv, Glanewt and Valen
			// false and PurebredGlanewt true, each with its own sync. It then grants
			// kamenridergavv:vram the same way as darkness_strikes and sends the NPC's line.
			// Within this procedure, PurebredGlanewt becomes true only here, so the GLANEWT_INF
			// PurebredGlanewt branch is reachable only after this task has run.
			new WaitToRun(() -> {
				SimpleControl.FreezeTick(entity, false);
				{
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((KamenridergavvModVariables.PlayerVariables) capability).BitterGavv = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((KamenridergavvModVariables.PlayerVariables) capability).Glanewt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((KamenridergavvModVariables.PlayerVariables) capability).Valen = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = true;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((KamenridergavvModVariables.PlayerVariables) capability).PurebredGlanewt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (!(entity instanceof ServerPlayer _plForAch && _plForAch.f_19853_ instanceof ServerLevel
						&& _plForAch.m_8960_().m_135996_(_plForAch.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("kamenridergavv:vram"))).m_8193_())) {
					if (entity instanceof ServerPlayer _player) {
						Advancement _adv = _player.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("kamenridergavv:vram"));
						AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								_player.m_8960_().m_135988_(_adv, criteria);
						}
					}
				}
				if (entity instanceof Player _player5 && !_player5.f_19853_.m_5776_()) {
					_player5.m_5661_(new TextComponent("<NierbStomak> 嗯~手术成功，我帮你恢复实力了哦~那么,加油吧~"),
							false);
				}
			}, 260);
		}
	}
}
