/*
 * When the player's Glanewt flag is set, eating drops either a VROCAN or a GURUCAN item one block
 * above (x, y, z), chosen at random; with the flag unset nothing drops. The drop is spawned only
 * in a Level that is not client-side.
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

public class SwirlSugarEatProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity != null) {
         if (((KamenridergavvModVariables.PlayerVariables)entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).Glanewt) {
            // Math.random() returns a value in [0, 1), so values up to 0.5 give VROCAN and the
            // rest give GURUCAN, about even odds. For example, 0.31 gives VROCAN and 0.74 gives
            // GURUCAN.
            if (Math.random() <= 0.5D) {
               if (world instanceof Level) {
                  Level _level = (Level)world;
                  if (!_level.m_5776_()) {
                     ItemEntity entityToSpawn = new ItemEntity(_level, x, y + 1.0D, z, new ItemStack((ItemLike)KamenridergavvModItems.VROCAN.get()));
                     entityToSpawn.m_32010_(5);
                     entityToSpawn.m_149678_();
                     _level.m_7967_(entityToSpawn);
                  }
               }
            } else if (world instanceof Level) {
               Level _level = (Level)world;
               if (!_level.m_5776_()) {
                  ItemEntity entityToSpawn = new ItemEntity(_level, x, y + 1.0D, z, new ItemStack((ItemLike)KamenridergavvModItems.GURUCAN.get()));
                  // Uses the same drop setup as the other branch: a pickup delay of 5, then the
                  // item is added to the level.
                  entityToSpawn.m_32010_(5);
                  entityToSpawn.m_149678_();
                  _level.m_7967_(entityToSpawn);
               }
            }
         }
      }

   }
}
