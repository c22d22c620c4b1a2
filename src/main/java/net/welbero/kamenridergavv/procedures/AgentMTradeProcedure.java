/*
 * Trades HITO_PRESS_VILLAGER items held by a player for YAMI_KASHI snacks given by the entity.
 * Only players flagged PurebredGlanewt who hold a press qualify, and their item-handler slots are
 * totalled. With five or more, the presses are taken and, after a WaitToRun delay of 30, the
 * player gets one snack per five and a chat line, and the entity is removed. With fewer than five,
 * the player gets a different chat line and the entity is still removed after the same delay.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.WaitToRun;

import java.util.concurrent.atomic.AtomicReference;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

public class AgentMTradeProcedure {
  public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
    if (entity == null || sourceentity == null)
      return;
    double num = 0;
    if (

        (sourceentity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new KamenridergavvModVariables.PlayerVariables())).PurebredGlanewt
            &&

            sourceentity instanceof Player _plrCldHasItm
            && _plrCldHasItm.m_150109_().m_36063_(

                new ItemStack(KamenridergavvModItems.HITO_PRESS_VILLAGER.get()))) {
      // The AtomicReference lets the lambda store the handler; if the capability is absent it
      // stays null, num stays 0 and the too-few branch runs.
      AtomicReference<IItemHandler> this_inv = new AtomicReference<>();
      sourceentity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
          .ifPresent(capability -> this_inv.set((IItemHandler) capability));
      if (this_inv.get() != null) {
                for (
                    int idx = 0;
                    idx < this_inv.get().getSlots();
                    idx++) {
          ItemStack itemstackiterator = this_inv.get().getStackInSlot(idx).m_41777_();
          // Every slot is summed, not just the first match, e.g. stacks of 3 and 4 give num 7.
          num = (double) 
                  (itemstackiterator.m_41720_() == KamenridergavvModItems.HITO_PRESS_VILLAGER.get() ? num + itemstackiterator.m_41613_() : num);
          
        }
      }
      // Five is the minimum; a count of 12 passes all 12 to the removal call but pays only 12 / 5
      // = 2 snacks.
      if (num >= 5) {
        if (sourceentity instanceof Player _player) {
          ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.HITO_PRESS_VILLAGER.get());
          _player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) num, _player.f_36095_.m_39730_());
        }
        // num is reassigned in the loop, so the lambda needs this effectively final copy.
        double finalNum = num;
        new WaitToRun(() -> {
          if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
            _player.m_5661_(new TextComponent("<" + entity.m_5446_().getString() + "> " + "\u5E72\u5F97\u4E0D\u9519~ \u60F3\u8981\u66F4\u591A\u9ED1\u6697\u96F6\u98DF,\u5C31\u591A\u6293\u4E00\u4E9B\u5427"), false);
          if (sourceentity instanceof Player _player) {
            ItemStack _setstack = new ItemStack(KamenridergavvModItems.YAMI_KASHI.get());
            // one snack for every five presses handed in
            _setstack.m_41764_((int) (finalNum / 5));
            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
          }
          // Removal sits inside the same delayed task, so it happens after the reward is given.
          if (!entity.f_19853_.m_5776_())
            entity.m_146870_();
        },30);
      } else {
        if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
          _player.m_5661_(new TextComponent("<" + entity.m_5446_().getString() + "> " + "\u5475?\u5C31\u8FD9\u70B9\u554A,\u60F3\u8981\u9ED1\u6697\u96F6\u98DF\u7684\u8BDD,\u518D\u591A\u52AA\u529B\u5427"), false);
        // A failed trade also removes the entity after the delay, so each entity allows only one
        // attempt.
        new WaitToRun(() -> {
        if (!entity.f_19853_.m_5776_())
          entity.m_146870_();
        },30);
      }
    }
  }
}
