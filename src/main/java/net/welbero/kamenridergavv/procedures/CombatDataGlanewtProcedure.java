/*
 * Builds a display line of a fixed label, the entity's CombatDataGlanewt value and a "%" sign. A
 * null entity gives an empty string.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.Entity;

public class CombatDataGlanewtProcedure {
    public static String execute(Entity entity) {
        if (entity == null) return "";
        // A missing capability falls back to a fresh PlayerVariables, so that default's value is
        // shown.
        return "砂糖人战斗数据:" + (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new KamenridergavvModVariables.PlayerVariables()).CombatDataGlanewt) + "%";
    }
}
