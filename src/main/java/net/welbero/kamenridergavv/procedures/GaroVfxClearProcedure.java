/*
 * On the server only, the entity is removed from the world; client calls do nothing.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraft.world.entity.Entity;

public class GaroVfxClearProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!entity.f_19853_.m_5776_())
			entity.m_146870_();
	}
}
