package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge bus, so this runs for every LivingHurtEvent, not only for hits made with
 * the slasher.
 */
@Mod.EventBusSubscriber
public class ZakuZakuChipSlasherBreakMissProcedure {
	private static float amount;

	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		amount = event.getAmount();
		if (event != null && event.getEntity() != null) {
			execute(event, event.getSource().m_7639_());
		}
		event.setAmount(amount);
	}

	// Hits with a slasher that is still on cooldown deal no damage
	private static void execute(LivingHurtEvent event, Entity sourceentity) {
		if (sourceentity == null)
			return;
		// The checks are independent. Either hand may hold the slasher, and only the slasher's own
		// cooldown counts.
		if (((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ZAKUZAKUCHIPSLASHERSWORD.get()
				|| (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ZAKUZAKUCHIPSLASHERSWORD.get())
				&& (sourceentity instanceof Player _plr0 ? _plr0.m_36335_().m_41519_(KamenridergavvModItems.ZAKUZAKUCHIPSLASHERSWORD.get()) : false)) {
			amount = 0;
		}
	}
}
