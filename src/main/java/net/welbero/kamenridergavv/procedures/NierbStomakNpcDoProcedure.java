/*
 * Handles a source's interaction with this entity in one of two branches. If the hand read by
 * m_21205_ holds BITTER_GAVV_BELT, the source gets a chat line, a freeze and four effects and
 * loses one belt. After 260 it is unfrozen and its capability flags are reset. Otherwise, a source
 * with PurebredGlanewt set steps through the entity's persistent try and give flags: the first
 * talk sets try, and the second sets give and hands out three items.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.WaitToRun;

import java.util.Random;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class NierbStomakNpcDoProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.BITTER_GAVV_BELT.get()) {
			if (sourceentity instanceof Player _plr && !_plr.f_19853_.m_5776_())
				_plr.m_5661_(new TextComponent(("<NierbStomak> \u543c\uff1f\u4f60\u4e5f\u60f3\u5f97\u5230\u8fd9\u80a1\u529b\u91cf\u5417")), (false));
			// FreezeTick true here pairs with FreezeTick false at the start of the delayed task,
			// so the source stays frozen for the 260 delay.
			SimpleControl.FreezeTick(sourceentity, true);
			if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, (int) (340 + Mth.m_14072_(new Random(), 1, 10) * 20), 9, false, false));
			if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, (int) (340 + Mth.m_14072_(new Random(), 1, 10) * 20), 0, false, false));
			if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, (int) (340 + Mth.m_14072_(new Random(), 1, 15) * 20), 4, false, false));
			if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (int) (340 + Mth.m_14072_(new Random(), 1, 10) * 20), 9, false, false));
			// The belt is taken from the sourceentity whose hand was checked. At most one is removed.
			if (sourceentity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.BITTER_GAVV_BELT.get());
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			// Each flag uses its own capability lookup and is synced right after it is set.
			// BitterGavv becomes true while Glanewt, Valen and PurebredGlanewt become false, so
			// afterwards this source fails the PurebredGlanewt check of the other branch.
			new WaitToRun(() -> {
				SimpleControl.FreezeTick(sourceentity, false);
				{
					boolean _setval = (boolean) (true);
					sourceentity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.BitterGavv = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				{
					boolean _setval = (boolean) (false);
					sourceentity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Glanewt = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				{
					boolean _setval = (boolean) (false);
					sourceentity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Valen = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				{
					boolean _setval = (boolean) (false);
					sourceentity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PurebredGlanewt = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
			}, (int) (260));
		} else if (((KamenridergavvModVariables.PlayerVariables) sourceentity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new KamenridergavvModVariables.PlayerVariables())).PurebredGlanewt && !(entity.getPersistentData().m_128471_("give"))) {
			if (entity.getPersistentData().m_128471_("try")) {
				if (sourceentity instanceof Player _plr && !_plr.f_19853_.m_5776_())
					_plr.m_5661_(new TextComponent(("<NierbStomak> \u8dc3\u8dc3\u6b32\u8bd5\u5462~\u8bfa~")), (false));
				// give is set before the delayed hand-out, so a repeat within the 20 delay cannot
				// schedule a second set of items.
				entity.getPersistentData().m_128379_("give", true);
				new WaitToRun(() -> {
					// Each of the three items is a separate stack of count 1, given through
					// giveItemToPlayer.
					if (sourceentity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get());
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					if (sourceentity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(KamenridergavvModItems.DOPPUDDING.get());
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					if (sourceentity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(KamenridergavvModItems.PURUJELLY.get());
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}, (int) (20));
			} else {
				if (sourceentity instanceof Player _plr && !_plr.f_19853_.m_5776_())
					_plr.m_5661_(new TextComponent(("<NierbStomak> \u54df~\u4f60\u5e72\u5f97\u8fd8\u4e0d\u9519\u561b,\u8981\u4e0d\u8981\u8bd5\u8bd5\u6211\u521a\u5236\u4f5c\u7684\u9a91\u58eb\u7cfb\u7edf?")), (false));
				// Only try is set on this first talk, so the next qualifying interaction takes the
				// give path above.
				entity.getPersistentData().m_128379_("try", true);
			}
		}
	}
}
