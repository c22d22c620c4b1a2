/*
 * Attaches a modifier named "armor" to the given stack for the slot where its item is worn. The
 * amount comes from the stack's own "armor" tag value and the modifier id is the wearer's UUID.
 * Slots are checked head, chest, then feet, and the first slot whose item type matches wins.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public class ArmorAttributeModifierProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		UUID uuid = entity.m_142081_();
		// With the wearer's UUID as the id, repeated calls for the same wearer produce modifiers
		// with the same id.
		AttributeModifier attributemodifier = new AttributeModifier(uuid, "armor", itemstack.m_41784_().m_128459_("armor"), AttributeModifier.Operation.ADDITION);
		// Matching is by item type, not by stack identity, so any stack of the same item in that
		// slot selects it; the legs slot is not among those checked.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
			itemstack.m_41643_(Attributes.f_22284_, attributemodifier, EquipmentSlot.HEAD);
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
			itemstack.m_41643_(Attributes.f_22284_, attributemodifier, EquipmentSlot.CHEST);
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
			itemstack.m_41643_(Attributes.f_22284_, attributemodifier, EquipmentSlot.FEET);
		}
	}
}
