/*
 * Listens for Forge living-hurt events and changes the damage based on the chest item the attacker
 * wears. The handler copies the event amount into the static set_amount, lets execute overwrite
 * it, then writes it back, so set_amount must be seeded before execute runs. A chest item of
 * OVER_FORM doubles the damage, and MASTER_FORM zeroes the target's f_19802_.
 */
package net.welbero.kamenridergavv.procedures;

import javax.annotation.Nullable;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class OverAddProcedure {
	/**
	 * This is shared between the handler and execute, and it keeps the last value between events.
	 */
	private static float set_amount;

	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			set_amount = event.getAmount();
			// m_7639_ on the damage source supplies the attacker; if it is null, execute returns
			// early and the amount is written back unchanged.
			execute(event, event.getEntity(), event.getSource().m_7639_(), event.getAmount());
			event.setAmount(set_amount);
		}
	}

	public static void execute(Entity entity, Entity sourceentity, double amount) {
		// This overload passes no event; it still sets set_amount, but nothing here copies that
		// value anywhere.
		execute(null, entity, sourceentity, amount);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity, double amount) {
		if (entity == null || sourceentity == null)
			return;
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.OVER_FORM_CHESTPLATE.get()) {
			// The cast truncates after doubling: 7.5 becomes 15 and 3.3 becomes (int) 6.6 = 6.
			set_amount = (int) (amount * 2);
		} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.MASTER_FORM_CHESTPLATE.get()) {
			// This branch leaves the damage amount unchanged.
			entity.f_19802_ = 0;
		}
	}
}
