/*
 * Turns gravity off for the direct source entity. On the server it removes that entity once it is
 * on the ground, in water or in lava.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraft.world.entity.Entity;

public class ShootToTTProcedure {
	public static void execute(Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		{
			Entity _ent = immediatesourceentity;
			_ent.m_20242_(true);
		}
		// Removal runs on the server only. The client copy goes away when the server removes the
		// entity.
		if ((immediatesourceentity.m_20096_() || (immediatesourceentity.m_20069_() ? true : false) || immediatesourceentity.m_20077_())
				&& !immediatesourceentity.f_19853_.m_5776_())
			immediatesourceentity.m_146870_();
	}
}
