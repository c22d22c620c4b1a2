/*
 * Drops a FRAPPEIS item one block above the given point when the entity's player variables have
 * Glanewt set. The new stack gets a "melt" value of 3600 in its tag, and the drop is spawned only
 * on a Level whose m_5776_ is false. An entity without the capability is judged by a fresh
 * PlayerVariables instead.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ChocolateSmoothiesDrinkProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) return;
        ItemStack itemStack = ItemStack.f_41583_;
        if (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new KamenridergavvModVariables.PlayerVariables()).Glanewt) {
            itemStack = new ItemStack(KamenridergavvModItems.FRAPPEIS.get());
            // The value is written into the stack before the ItemEntity is built, so the dropped
            // item carries it from the start.
            itemStack.m_41784_().m_128347_("melt", 3600);
            if (world instanceof Level _level) {
                if (!_level.m_5776_()) {
                    // The spawn height is y + 1, so a call at y = 64 places the item at 65.
                    ItemEntity entityToSpawn = new ItemEntity(_level, x, y + 1, z, itemStack);
                    // m_32010_(5) and m_149678_ are both applied before m_7967_ adds the entity to
                    // the level.
                    entityToSpawn.m_32010_(5);
                    entityToSpawn.m_149678_();
                    _level.m_7967_(entityToSpawn);
                }
            }
        }
    }
}
