package net.welbero.kamenridergavv.procedures;

import net.minecraft.world.entity.Entity;

public class ChiliPepperEatProcedure {

	public static void execute(Entity entity) {
		// A null entity is ignored. The 5 is passed as is, with no scaling.
		if (entity == null) return;
		// en:Set on fire for 5 seconds
		// ru:Поджечь на 5 секунд
		entity.m_20254_(5);
	}
}
