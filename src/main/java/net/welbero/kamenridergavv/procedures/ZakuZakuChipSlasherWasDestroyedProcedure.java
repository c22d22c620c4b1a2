/*
 * Lets an attacker's slasher break when it is used while a form chestplate is worn. On each hurt
 * event, an attacker wearing either the ZakuZaku chips chestplate or the master form chestplate
 * and holding the slasher in a hand makes the event get cancelled at once. Marking waits for
 * queueServerWork with delay 0. Each slasher that gets marked has "break" set to 1 and a 40-tick
 * cooldown put on its item. During that cooldown, ZakuZakuChipSlasherBreakMissProcedure zeroes its
 * hits. ZakuZakuChipSlasherSwordHaveProcedure removes a marked slasher in master form, and
 * ZakuZakuChipSlasherBreakRestoredProcedure clears the mark.
 */
package net.welbero.kamenridergavv.procedures;

import javax.annotation.Nullable;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ZakuZakuChipSlasherWasDestroyedProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity(), event.getSource().m_7639_());
		}
	}

	/**
	 * Entry point with no event. The same checks and marking run, but nothing is cancelled because
	 * event is null.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	/**
	 * Returns early when either entity is null, for example when the damage source yields no
	 * entity.
	 */
	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ZAKUZAKU_CHIPS_FORM_CHESTPLATE.get()
				|| (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.MASTER_FORM_CHESTPLATE.get())
				&& ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ZAKUZAKUCHIPSLASHERSWORD.get()
						|| (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ZAKUZAKUCHIPSLASHERSWORD.get())
				&& (sourceentity.m_20096_() && Math.random() <= 6)) {
			// Cancelling happens right away, while the marking runs later inside the queued task.
			if (event != null && event.isCancelable()) {
				event.setCanceled(true);
			}
			// On the next tick, mark each held slasher without Unbreaking as broken and put it on cooldown
			DelayTickingSetupProcedure.queueServerWork(0, () -> {
				// A hand is marked only when its item is not already on cooldown, so a hit during
				// the 40 ticks neither restarts the cooldown nor marks the stack again.
				if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ZAKUZAKUCHIPSLASHERSWORD.get()
						&& !(sourceentity instanceof Player _plr ? _plr.m_36335_().m_41519_((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_()) : false)
						&& (EnchantmentHelper.m_44843_(Enchantments.f_44981_, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0)) {
					if (sourceentity instanceof Player _player)
						_player.m_36335_().m_41524_((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_(), 40);
					(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("break", 1);
				}
				// Cooldowns are kept per item. After the main hand is marked, the off-hand
				// slasher's item is already cooling down, so for a player this check fails and the
				// off-hand stack stays unmarked.
				if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ZAKUZAKUCHIPSLASHERSWORD.get()
						&& !(sourceentity instanceof Player _plr ? _plr.m_36335_().m_41519_((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_()) : false)
						&& (EnchantmentHelper.m_44843_(Enchantments.f_44981_, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)) == 0)) {
					if (sourceentity instanceof Player _player)
						_player.m_36335_().m_41524_((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_(), 40);
					(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("break", 1);
				}
			});
		}
	}
}
