/*
 * Runs for the Valen blaster stack held by an entity. It clears the stack's chocodon or doumaru
 * tag flag once the holder no longer wears the matching chestplate and the AnimatedTick player
 * flag is off. While drip_fall_chocodon is set, it runs a particle command at the holder from the
 * server side.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ValenBlasterTickProcedure {
   public static void execute(Entity entity, ItemStack itemstack) {
      if (entity != null) {
         // A non-living holder counts as wearing nothing in the chest slot, so with the flag set
         // and AnimatedTick off, the tag is cleared.
         if ((entity instanceof LivingEntity ? ((LivingEntity)entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() != KamenridergavvModItems.VALEN_ARMOR_CHESTPLATE.get() && itemstack.m_41784_().m_128471_("chocodon") && !((KamenridergavvModVariables.PlayerVariables)entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).AnimatedTick) {
            itemstack.m_41784_().m_128379_("chocodon", false);
         }

         // This is the same rule for doumaru, tied to the donut chestplate instead.
         if ((entity instanceof LivingEntity ? ((LivingEntity)entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() != KamenridergavvModItems.VALEN_DONUT_ARMOR_CHESTPLATE.get() && itemstack.m_41784_().m_128471_("doumaru") && !((KamenridergavvModVariables.PlayerVariables)entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).AnimatedTick) {
            itemstack.m_41784_().m_128379_("doumaru", false);
         }

         if (itemstack.m_41784_().m_128471_("drip_fall_chocodon")) {
            Entity entityRef = entity;
            if (!entityRef.f_19853_.m_5776_() && entityRef.m_20194_() != null) {
               // The command runs from the entity's own source at permission level 4. It draws 30
               // particles about 1.19 above the feet, forced to show for all players.
               entityRef.m_20194_().m_129892_().m_82117_(entityRef.m_20203_().m_81324_().m_81325_(4), "execute at @s rotated ~ 0 anchored feet positioned ^0 ^1.19 ^0 run particle kamenridergavv:drip_fall_chocodon ~ ~ ~ 0.28 0.15 0.19 0.1 30 force @a");
            }
         }

      }
   }
}
