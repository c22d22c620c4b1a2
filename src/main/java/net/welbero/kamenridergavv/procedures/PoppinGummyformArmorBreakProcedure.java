/*
 * Adjusts the damage taken by an entity wearing POPPIN_GUMMY_FORM boots, chestplate and helmet
 * together with ENSHINBELTGAVV leggings, and leaves any other wearer's damage unchanged. Forge
 * calls onEntityAttacked for each LivingHurtEvent, and it passes the event and its amount to
 * execute. Hits of 5 or less are cut to 70%. A larger hit picks a random numbered spot whose flag
 * is kept in the armor's item tags: a fresh spot absorbs 20% and is then marked, while a spot
 * already marked takes 10% more. The marks and an "armor" number stored on the head, chest and
 * feet pieces carry over between hits, so each result depends on earlier damage.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.Random;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PoppinGummyformArmorBreakProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity(), event.getAmount());
		}
	}

	/**
	 * amount is the value captured when the event arrived; the multipliers below read
	 * event.getAmount() again, so they scale the event's current amount rather than this
	 * parameter.
	 */
	private static void execute(LivingHurtEvent event, Entity entity, double amount) {
		if (entity == null)
			return;
		int Randomact = 0;
		if (event.getEntity() != null) {
			// Each slot falls back to the empty stack when the entity is not living, so a
			// non-living target never matches and its hit is left as is.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
					.m_41720_() == KamenridergavvModItems.POPPIN_GUMMY_FORM_BOOTS.get()
					&& (entity instanceof LivingEntity _entGetArmor
							? _entGetArmor.m_6844_(EquipmentSlot.LEGS)
							: ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()
					&& (entity instanceof LivingEntity _entGetArmor
							? _entGetArmor.m_6844_(EquipmentSlot.CHEST)
							: ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.POPPIN_GUMMY_FORM_CHESTPLATE.get()
					&& (entity instanceof LivingEntity _entGetArmor
							? _entGetArmor.m_6844_(EquipmentSlot.HEAD)
							: ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.POPPIN_GUMMY_FORM_HELMET.get()) {
				// The test is strictly greater than 5, so a hit of exactly 5 takes the 0.7 branch
				// and becomes 3.5.
				if (amount > 5) {
					// Picks a spot number from 0 to 12, which gives the keys bobo0 through bobo12.
					Randomact = Math.round(Mth.m_14072_(new Random(), 0, 12));
					// a spot that was already hit takes extra damage, a fresh one is marked and absorbs part of the hit
					if ((entity instanceof LivingEntity _entGetArmor
							? _entGetArmor.m_6844_(EquipmentSlot.CHEST)
							: ItemStack.f_41583_).m_41784_().m_128471_("bobo" + Randomact)) {
						event.setAmount((float) (event.getAmount() * 1.1));
					} else {
						// Fresh spot: a 10-point hit becomes 8, the spot is flagged on the head,
						// chest and feet pieces, and each of those pieces loses 1 from its "armor"
						// number, while the leggings get neither change; if the same spot is hit
						// again, only the chest flag is read and 10 becomes 11.
						event.setAmount((float) (event.getAmount() * 0.8));
						(entity instanceof LivingEntity _entGetArmor
								? _entGetArmor.m_6844_(EquipmentSlot.HEAD)
								: ItemStack.f_41583_).m_41784_().m_128379_(("bobo" + Randomact), true);
						(entity instanceof LivingEntity _entGetArmor
								? _entGetArmor.m_6844_(EquipmentSlot.CHEST)
								: ItemStack.f_41583_).m_41784_().m_128379_(("bobo" + Randomact), true);
						(entity instanceof LivingEntity _entGetArmor
								? _entGetArmor.m_6844_(EquipmentSlot.FEET)
								: ItemStack.f_41583_).m_41784_().m_128379_(("bobo" + Randomact), true);
						(entity instanceof LivingEntity _entGetArmor
								? _entGetArmor.m_6844_(EquipmentSlot.HEAD)
								: ItemStack.f_41583_).m_41784_()
										.m_128347_(
												"armor",
												(entity instanceof LivingEntity _entGetArmor
														? _entGetArmor.m_6844_(EquipmentSlot.HEAD)
														: ItemStack.f_41583_).m_41784_().m_128459_("armor")
														- 1);
						(entity instanceof LivingEntity _entGetArmor
								? _entGetArmor.m_6844_(EquipmentSlot.CHEST)
								: ItemStack.f_41583_).m_41784_()
										.m_128347_(
												"armor",
												(entity instanceof LivingEntity _entGetArmor
														? _entGetArmor.m_6844_(EquipmentSlot.CHEST)
														: ItemStack.f_41583_).m_41784_().m_128459_("armor")
														- 1);
						(entity instanceof LivingEntity _entGetArmor
								? _entGetArmor.m_6844_(EquipmentSlot.FEET)
								: ItemStack.f_41583_).m_41784_()
										.m_128347_(
												"armor",
												(entity instanceof LivingEntity _entGetArmor
														? _entGetArmor.m_6844_(EquipmentSlot.FEET)
														: ItemStack.f_41583_).m_41784_().m_128459_("armor")
														- 1);
					}
				} else {
					event.setAmount((float) (event.getAmount() * 0.7));
				}
			}
		}
	}
}
