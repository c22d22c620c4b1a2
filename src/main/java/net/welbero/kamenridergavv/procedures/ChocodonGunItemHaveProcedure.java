/*
 * Takes an item away from a player who is wearing neither of two chestplates. If the entity's
 * chest slot holds neither CHOCODON_ASSIST_FORM_ARMOR_CHESTPLATE nor MASTER_FORM_CHESTPLATE, and
 * the entity is a Player, m_36022_ is called on its inventory with a count of 1. That call is
 * given a test that matches the passed stack's item.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChocodonGunItemHaveProcedure {
    public static void execute(Entity entity, ItemStack itemStack) {
        if (entity == null) return;
        ItemStack itemToRemove = itemStack;
        // A non-living entity gets the empty stack here, which matches neither chestplate, but the
        // final Player check still stops anything from happening for it.
        if (!(((entity instanceof LivingEntity livingEntity) ? livingEntity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
                .m_41720_() == KamenridergavvModItems.CHOCODON_ASSIST_FORM_ARMOR_CHESTPLATE.get())
                && !(((entity instanceof LivingEntity livingEntity) ? livingEntity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
                .m_41720_() == KamenridergavvModItems.MASTER_FORM_CHESTPLATE.get())
                && entity instanceof Player player) {
            // Stacks are matched by item type alone, so any stack of the same item counts whatever
            // its tag holds.
            player.m_150109_().m_36022_(
                    stack -> itemToRemove.m_41720_() == stack.m_41720_(), 1,
                    player.f_36095_.m_39730_()
            );
        }
    }
}
