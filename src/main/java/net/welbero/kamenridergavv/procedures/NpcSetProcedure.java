/*
 * Rebuilds the entity's m_5446_() text as a plain TextComponent from its string and passes it to
 * m_6593_.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;

public class NpcSetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.m_6593_(new TextComponent(entity.m_5446_().getString()));
	}
}
