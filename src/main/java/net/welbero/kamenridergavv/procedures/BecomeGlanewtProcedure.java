/*
 * Handles a player offering the item in slot 0 of their open menu to Dente. If that item is the
 * VRAM driver leggings, every nearby Dente starts research. Any other non-empty item is consumed,
 * and unless the Glanewt flag is already set, the code sets Glanewt, clears the Valen, BitterGavv
 * and PurebredGlanewt flags and applies four timed effects. Each branch removes one item, closes
 * the menu and sends Dente chat lines. The non-leggings branches also queue a second line through
 * DelayTickingSetupProcedure five ticks later. Player flags live in the KamenridergavvModVariables
 * capability and are synced after every write.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.entity.DenteEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BecomeGlanewtProcedure {
	/**
	 * x, y and z serve only as the centre of the Dente search in the leggings branch, and world is
	 * used only for that search; the other branches read and change the entity alone.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Reads the stack in slot 0 of the player's open menu when that menu is a Supplier whose
		// value is a Map of slots. For non-players or any other menu, ItemStack.f_41583_ is tested
		// instead, and the same test is repeated for the else-if below.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt
				? ((Slot) _slt.get(0)).m_7993_()
				: ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get()) {
			// Dente's first line is sent before the item is taken. This and every other chat line
			// here is sent only when the player's level is not client-side.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent(("<Dente> \u543C\uFF1F\u5C3C\u8036\u9C81\u5E03\u5236\u4F5C\u7684\u9A71\u52A8\u5668\u561B\uFF1F\u8001\u592B\u4E5F\u6765\u8BD5\u8BD5")), false);
			// This shape check repeats the one that chose this branch, so a player who reached it
			// loses one item from slot 0, followed by m_38946_ on the menu.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(0)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			{
				// start research on every Dente within 20 blocks
				Vec3 _center = new Vec3(x, y, z);
				// Collects every entity in the box around (x, y, z), sorted nearest first by
				// squared distance; since each Dente in the list gets the same flag, the order
				// does not change the outcome.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(20), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// Other entity types, including the player, are skipped; with no Dente in
					// range the item is still used up.
					if (entityiterator instanceof DenteEntity) {
						DenteEntity dente = ((DenteEntity) entityiterator);
						dente.setResearch(true);
					}
				}
			}
			// The menu is closed last, after slot 0 has already been read and reduced.
			if (entity instanceof Player _player)
				_player.m_6915_();
		} else if ((entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt
				? ((Slot) _slt.get(0)).m_7993_()
				: ItemStack.f_41583_).m_41720_() != Blocks.f_50016_.m_5456_()) {
			// Already Glanewt: the item is eaten and Dente replies, but no flag changes and no
			// effects are applied. A missing capability reads as a fresh PlayerVariables, so this
			// test and the two below then see that object's default flags.
			if (((KamenridergavvModVariables.PlayerVariables) entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).Glanewt) {
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					((Slot) _slots.get(0)).m_6201_(1);
					_player.f_36096_.m_38946_();
				}
				if (entity instanceof Player _player)
					_player.m_6915_();
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent(("<Dente> \u54C8~\u662F\u4F60\u554A\uFF0C\u8FD9\u4E2A\u662F\u7ED9\u6211\u7684\u5417\uFF1F")), false);
				{
					final int _tick = 5;
					final Entity _ent = entity;
					// Five ticks later the follow-up line is sent; the lambda keeps its own
					// reference to the entity and repeats the side check when it runs.
					DelayTickingSetupProcedure.queueServerWork(_tick, () -> {
						if (_ent instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent(("<Dente> \u554A~\u4EBA\u7C7B\u7684\u98DF\u7269\u53EF\u771F\u662F\u597D\u5403\u554A\uFF0C\u8C22\u8C22\u4F60")), false);
					});
				}
			} else if (((KamenridergavvModVariables.PlayerVariables) entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).Valen) {
				// Valen set: the item is consumed, Glanewt is set and the other three flags are
				// cleared.
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					((Slot) _slots.get(0)).m_6201_(1);
					_player.f_36096_.m_38946_();
				}
				{
					// Each flag is written through its own capability lookup and synced right
					// after, so a conversion sends four syncs. With no capability attached all
					// four writes are skipped, while the effects below still apply.
					boolean _setval = true;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Glanewt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Valen = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.BitterGavv = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PurebredGlanewt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player)
					_player.m_6915_();
				// Duration is 200 ticks plus 20 per roll of Mth.m_14072_ between 1 and 10 (a roll
				// of 4 gives 200 + 80 = 280), with amplifier 9, i.e. level 10. A new Random is
				// built for each effect, so the four durations are rolled separately.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, (200 + Mth.m_14072_(new Random(), 1, 10) * 20), 9, false, false));
				// Same duration formula, with amplifier 0, i.e. level 1.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, (200 + Mth.m_14072_(new Random(), 1, 10) * 20), 0, false, false));
				// Rolls between 1 and 15 here, so a roll of 15 gives 200 + 300 = 500 ticks, with
				// amplifier 4.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, (200 + Mth.m_14072_(new Random(), 1, 15) * 20), 4, false, false));
				// Longest base: 400 plus 20 per roll, so a roll of 10 gives 600 ticks, with
				// amplifier 9.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (400 + Mth.m_14072_(new Random(), 1, 10) * 20), 9, false, false));
				// Unlike the Glanewt branch, the first line comes after the menu closes and the
				// effects are applied.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent(("<Dente> \u55EF\uFF1F\u8FD9\u662F\u4EC0\u4E48\uFF1F...\u54E6~\u522B\u62C5\u5FC3\uFF0C\u4EA4\u7ED9\u6211\u5C31\u597D\uFF0C\u624B\u672F\u5F88\u6210\u529F\u554A")), false);
				{
					final int _tick = 5;
					final Entity _ent = entity;
					DelayTickingSetupProcedure.queueServerWork(_tick, () -> {
						if (_ent instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent(("<Dente> \u554A\u54C8\u54C8\u54C8~\u4E0D\u8FC7\u770B\u6765\u4F60\u8FD8\u8981\u9002\u5E94\u4E00\u4F1A")), false);
					});
				}
			} else if (((KamenridergavvModVariables.PlayerVariables) entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).PurebredGlanewt) {
				// PurebredGlanewt set: the result matches the Valen branch, with the flags written
				// in a different order; only the first chat line differs.
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					((Slot) _slots.get(0)).m_6201_(1);
					_player.f_36096_.m_38946_();
				}
				{
					boolean _setval = true;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Glanewt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PurebredGlanewt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.BitterGavv = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Valen = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player)
					_player.m_6915_();
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, (200 + Mth.m_14072_(new Random(), 1, 10) * 20), 9, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, (200 + Mth.m_14072_(new Random(), 1, 10) * 20), 0, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, (200 + Mth.m_14072_(new Random(), 1, 15) * 20), 4, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (400 + Mth.m_14072_(new Random(), 1, 10) * 20), 9, false, false));
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent(("<Dente> \u554A~\u4EA4\u7ED9\u6211\u5427")), false);
				{
					final int _tick = 5;
					final Entity _ent = entity;
					DelayTickingSetupProcedure.queueServerWork(_tick, () -> {
						if (_ent instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent(("<Dente> \u554A\u54C8\u54C8\u54C8~\u4E0D\u8FC7\u770B\u6765\u4F60\u8FD8\u8981\u9002\u5E94\u4E00\u4F1A")), false);
					});
				}
			} else {
				// Same conversion, effects and follow-up line as the two branches above; only the
				// opening chat line differs.
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					((Slot) _slots.get(0)).m_6201_(1);
					_player.f_36096_.m_38946_();
				}
				{
					// Reached when none of the three flags is set. Like the other branches, this
					// one takes one item from slot 0.
					boolean _setval = true;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Glanewt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Valen = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PurebredGlanewt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = false;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.BitterGavv = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// As in the other conversion branches, the menu closes before the effects and chat
				// lines.
				if (entity instanceof Player _player)
					_player.m_6915_();
				// The same four effects and duration formulas as the Valen branch, each with a
				// fresh roll.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, (200 + Mth.m_14072_(new Random(), 1, 10) * 20), 9, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, (200 + Mth.m_14072_(new Random(), 1, 10) * 20), 0, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, (200 + Mth.m_14072_(new Random(), 1, 15) * 20), 4, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (400 + Mth.m_14072_(new Random(), 1, 10) * 20), 9, false, false));
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent(("<Dente> \u54E6~\u624B\u672F\u5F88\u6210\u529F\u554A")), false);
				{
					final int _tick = 5;
					final Entity _ent = entity;
					// Same five-tick follow-up line as the two branches above.
					DelayTickingSetupProcedure.queueServerWork(_tick, () -> {
						if (_ent instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent(("<Dente> \u554A\u54C8\u54C8\u54C8~\u4E0D\u8FC7\u770B\u6765\u4F60\u8FD8\u8981\u9002\u5E94\u4E00\u4F1A")), false);
					});
				}
			}
		}
	}
}
