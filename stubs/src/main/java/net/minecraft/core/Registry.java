// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTestType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A map-backed registry: id to value and back. Entries registered through Forge are found by their registry name too. */
public class Registry<T> implements Iterable<T> {
	public static final Registry<SoundEvent> f_122821_ = new Registry<>("sound_event");
	public static final Registry<Fluid> f_122822_ = new Registry<>("fluid");
	public static final Registry<MobEffect> f_122823_ = new Registry<>("mob_effect");
	public static final Registry<Block> f_122824_ = new Registry<>("block");
	public static final Registry<Enchantment> f_122825_ = new Registry<>("enchantment");
	public static final Registry<EntityType<?>> f_122826_ = new Registry<>("entity_type");
	public static final Registry<Item> f_122827_ = new Registry<>("item");
	public static final Registry<ParticleType<?>> f_122829_ = new Registry<>("particle_type");
	public static final Registry<RuleTestType<?>> f_122861_ = new Registry<>("rule_test");
	public static final Registry<RecipeType<?>> f_122864_ = new Registry<>("recipe_type");

	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> toId = new LinkedHashMap<>();

	public Registry(String name) {
		this.key = ResourceKey.m_135788_(new ResourceLocation(name));
	}

	public ResourceKey<? extends Registry<T>> m_123023_() {
		return key;
	}

	public static <V, T extends V> T m_122961_(Registry<V> registry, String id, T value) {
		return m_122965_(registry, new ResourceLocation(id), value);
	}

	public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
		registry.byId.put(id, value);
		registry.toId.put(value, id);
		return value;
	}

	@Nullable
	public ResourceLocation m_7981_(T value) {
		ResourceLocation id = toId.get(value);
		if (id == null && value instanceof IForgeRegistryEntry<?> entry)
			id = entry.getRegistryName();
		return id;
	}

	@Nullable
	public T m_7745_(@Nullable ResourceLocation id) {
		// An unknown or null id gives null from every registry here; in Minecraft the block, item,
		// fluid and entity type registries are defaulted and return their default entry instead.
		return byId.get(id);
	}

	public Optional<T> m_6612_(@Nullable ResourceLocation id) {
		return Optional.ofNullable(m_7745_(id));
	}

	public boolean m_7804_(ResourceLocation id) {
		return byId.containsKey(id);
	}

	public Set<ResourceLocation> m_6566_() {
		// The live key set is returned, so removing from it changes the registry; Minecraft's
		// registry hands out an unmodifiable view.
		return byId.keySet();
	}

	@Override
	public Iterator<T> iterator() {
		return byId.values().iterator();
	}
}
