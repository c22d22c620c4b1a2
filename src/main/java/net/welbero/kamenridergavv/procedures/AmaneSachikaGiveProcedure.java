/*
 * Chooses the entity's response when a player interacts with it. A player already carrying
 * ICE_CREAM or ICE_CAKE only gets a chat line. A server player whose kamenridergavv:cac_king_get
 * progress check passes may get a dessert after a WaitToRun delay of 20. This needs a Glanewt
 * flag, health below 5 and the entity's give timer at zero or less. Any other player gets a
 * greeting. The entity's persistent give counter and its give timer decide which dessert comes and
 * how long until the next.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.WaitToRun;

import net.welbero.kamenridergavv.entity.AmaneSachikaEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class AmaneSachikaGiveProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (
				(sourceentity instanceof Player _plrCldHasItm
				&& _plrCldHasItm.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.ICE_CREAM.get())))
				|| (sourceentity instanceof Player _plrCldHasItm1
				&& _plrCldHasItm1.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.ICE_CAKE.get())))) {
			if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("<" + entity.m_5446_().getString() + "> " + "\u5FEB\u5403\u5427\uFF0C\u5F85\u4F1A\u5316\u6389\u4E86\u8981"), false);
		} else if (sourceentity instanceof ServerPlayer _plr
				&& _plr.f_19853_ instanceof ServerLevel
				&& _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_().m_136041_(new ResourceLocation("kamenridergavv:cac_king_get"))).m_8193_()) {
			// If the advancement check passes but any of these fail, the player gets no message at
			// all, since the greeting sits only in the last else.
			if (entity instanceof AmaneSachikaEntity amaneSachika && amaneSachika.getGiveTime() <= 0
					&& (sourceentity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).Glanewt
					&& (sourceentity instanceof LivingEntity _livEnt
					? _livEnt.m_21223_() : -1) < 5) {
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("<" + entity.m_5446_().getString() + "> " + "\u554A\uFF1F\u4F60\u600E\u4E48\u4F24\u7684\u8FD9\u4E48\u91CD\uFF1F\u5FEB\u5403\u70B9\u4E1C\u897F\u6062\u590D\u6062\u590D\u5427"), false);
				// The timer is set at once, so a second interaction before the delayed task runs
				// finds it above zero and is refused.
				amaneSachika.setGiveTime((int) 6000);
				// after more than five gifts the cake is handed out instead of the ice cream
				new WaitToRun(()->{
				// The counter is read when the task runs, after the increment below: gifts 1 to 5
				// see counts 1 to 5 and give ice cream, and from the sixth gift on the count is 6
				// or more and the cake is given.
				if (entity.getPersistentData().m_128459_("give") > 5) {
					if (sourceentity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(KamenridergavvModItems.ICE_CAKE.get());
						_setstack.m_41764_((int) 1);
						// The cake is stamped with a melt value of 3600, twice the ice cream's
						// 1800.
						_setstack.m_41784_().m_128347_("melt", 3600);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					// (int) 6000 * 3 is 18000, so the wait after a cake is three times the 6000
					// set after ice cream.
					amaneSachika.setGiveTime((int) 6000 * 3);
				} else {
					if (sourceentity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(KamenridergavvModItems.ICE_CREAM.get());
						_setstack.m_41764_((int) 1);
						_setstack.m_41784_().m_128347_("melt", 1800);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					amaneSachika.setGiveTime((int) 6000);
				}},20);
				// The increment runs immediately, before the delayed task reads the counter.
				entity.getPersistentData().m_128347_("give", entity.getPersistentData().m_128459_("give") + 1);
			}
		} else if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_()) {
			_player.m_5661_(new TextComponent("<" + entity.m_5446_().getString() + "> " + "\u65E9\u4E0A\u4E2D\u5348\u665A\u4E0A\u597D~"), false);
		}
	}
}
