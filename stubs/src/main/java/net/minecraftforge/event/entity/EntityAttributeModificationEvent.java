// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.event.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {
	public record Addition(EntityType<? extends LivingEntity> type, Attribute attribute, Double value) {
	}

	private final List<EntityType<? extends LivingEntity>> types;
	private final List<Addition> additions = new ArrayList<>();

	public EntityAttributeModificationEvent(List<EntityType<? extends LivingEntity>> types) {
		this.types = types;
	}

	public void add(EntityType<? extends LivingEntity> type, Attribute attribute, double value) {
		// Only recorded for getAdditions in this stub, unlike Forge, which adds it straight to the
		// type's attribute builder.
		additions.add(new Addition(type, attribute, value));
	}

	public void add(EntityType<? extends LivingEntity> type, Attribute attribute) {
		additions.add(new Addition(type, attribute, null));
	}

	public List<Addition> getAdditions() {
		return additions;
	}

	public List<EntityType<? extends LivingEntity>> getTypes() {
		return types;
	}
}
