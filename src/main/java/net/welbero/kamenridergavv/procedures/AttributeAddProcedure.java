/*
 * Registers a static subscriber for entity attribute modification events on the Forge event bus;
 * its handler makes no changes.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AttributeAddProcedure {
	@SubscribeEvent
	public static void addAttributeModifier(EntityAttributeModificationEvent event) {
	}
}
