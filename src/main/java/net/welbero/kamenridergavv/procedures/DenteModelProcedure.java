/*
 * Creates a new DenteEntity of the registered DENTE type in the given world and returns it without
 * adding it to the world. If the accessor is not a Level, it returns null.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.entity.DenteEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class DenteModelProcedure {
    public static Entity execute(LevelAccessor world) {
        return world instanceof Level _level ? new DenteEntity(KamenridergavvModEntities.DENTE.get(), _level) : null;
    }
}
