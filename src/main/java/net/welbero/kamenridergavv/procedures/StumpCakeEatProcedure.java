/*
 * When the player's Glanewt flag is set, eating drops one BUSHEL item one block above (x, y, z).
 * Nothing drops on the client or in a world that is not a Level.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class StumpCakeEatProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity != null) {
         if (((KamenridergavvModVariables.PlayerVariables)entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).Glanewt && world instanceof Level) {
            Level _level = (Level)world;
            if (!_level.m_5776_()) {
               ItemEntity entityToSpawn = new ItemEntity(_level, x, y + 1.0D, z, new ItemStack((ItemLike)KamenridergavvModItems.BUSHEL.get()));
               // The new item entity gets a pickup delay of 5 and is then added to the level.
               entityToSpawn.m_32010_(5);
               entityToSpawn.m_149678_();
               _level.m_7967_(entityToSpawn);
            }
         }
      }

   }
}
