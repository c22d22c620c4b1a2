/*
 * Takes one item of the given stack's type away from a player whose chest slot holds neither the
 * Poppin Gummy form nor the Master form chestplate, and does nothing for null or non-player
 * entities.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class BoxingGummiesFistHaveProcedure {
    public static void execute(Entity entity, ItemStack itemstack) {
        if (entity == null) {
            return;
        }
        // A non-living entity is tested through the empty stack, which matches neither chestplate,
        // so only the Player test keeps it out. The removal matches by item type alone, takes at
        // most one, and also searches the crafting grid.
        if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() != KamenridergavvModItems.POPPIN_GUMMY_FORM_CHESTPLATE.get() && (entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() != KamenridergavvModItems.MASTER_FORM_CHESTPLATE.get() && (entity instanceof Player)) {
            Player player = (Player) entity;
            ItemStack stackToRemove = itemstack;
            player.m_150109_().m_36022_(p -> {
                return stackToRemove.m_41720_() == p.m_41720_();
            }, 1, player.f_36095_.m_39730_());
        }
    }
}
