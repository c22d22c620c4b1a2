// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

/** A registry: ids to values in registration order. Vanilla entries come from the class named as bootstrap (loaded on first use). */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceLocation name;
	private final Class<V> superType;
	private final String bootstrapClass;
	private final Function<ResourceLocation, V> vanillaFactory;
	private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
	private boolean bootstrapped;

	@SuppressWarnings("unchecked")
	public ForgeRegistry(String name, Class<?> superType, String bootstrapClass, Function<ResourceLocation, V> vanillaFactory) {
		this.name = new ResourceLocation("minecraft", name);
		this.superType = (Class<V>) superType;
		this.bootstrapClass = bootstrapClass;
		this.vanillaFactory = vanillaFactory;
	}

	private void bootstrap() {
		if (bootstrapped || bootstrapClass == null)
			return;
		bootstrapped = true;
		try {
			Class.forName(bootstrapClass, true, ForgeRegistry.class.getClassLoader());
		} catch (ClassNotFoundException | LinkageError e) {
			// the stand-in holds no such class: only registered entries exist
		}
	}

	@Override
	public ResourceLocation getRegistryName() {
		return name;
	}

	@Override
	public Class<V> getRegistrySuperType() {
		return superType;
	}

	@Override
	public void register(V value) {
		if (!(value instanceof IForgeRegistryEntry<?> entry) || entry.getRegistryName() == null)
			throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
		register(entry.getRegistryName(), value);
	}

	/** Registers a value under an id (a value that is a registry entry without a name gets it). */
	@SuppressWarnings("unchecked")
	public synchronized void register(ResourceLocation id, V value) {
		if (value instanceof IForgeRegistryEntry<?> entry && entry.getRegistryName() == null)
			((IForgeRegistryEntry<Object>) entry).setRegistryName(id);
		V old = byId.put(id, value);
		if (old != null)
			byValue.remove(old);
		byValue.put(value, id);
	}

	/** For the stand-in's vanilla classes: registers a value as minecraft:path and returns it. */
	public <T extends V> T registerVanilla(String path, T value) {
		register(new ResourceLocation("minecraft", path), value);
		return value;
	}

	@SafeVarargs
	@Override
	public final void registerAll(V... values) {
		for (V v : values)
			register(v);
	}

	@Override
	public boolean containsKey(ResourceLocation key) {
		bootstrap();
		return byId.containsKey(key);
	}

	@Override
	public boolean containsValue(V value) {
		bootstrap();
		return byValue.containsKey(value);
	}

	@Override
	public boolean isEmpty() {
		bootstrap();
		return byId.isEmpty();
	}

	@Override
	public synchronized V getValue(ResourceLocation key) {
		if (key == null)
			return null;
		bootstrap();
		V v = byId.get(key);
		// Forge never adds entries on lookup; here an unknown minecraft: id in a registry with a
		// vanilla factory is created and registered, so later getKeys and getValues include it.
		if (v == null && vanillaFactory != null && key.toString().startsWith("minecraft:")) {
			v = vanillaFactory.apply(key);
			if (v != null)
				register(key, v);
		}
		// An unknown id gives null here, where Forge gives the registry's default value, such as
		// air for blocks and items.
		return v;
	}

	@Override
	public ResourceLocation getKey(V value) {
		bootstrap();
		ResourceLocation id = byValue.get(value);
		// Unlike Forge, an unregistered entry still gets a key here: its own registry name.
		if (id == null && value instanceof IForgeRegistryEntry<?> entry)
			id = entry.getRegistryName();
		return id;
	}

	@Override
	public Set<ResourceLocation> getKeys() {
		bootstrap();
		return java.util.Collections.unmodifiableSet(byId.keySet());
	}

	@Override
	public Collection<V> getValues() {
		bootstrap();
		return java.util.Collections.unmodifiableCollection(byId.values());
	}

	@Override
	public Set<Map.Entry<ResourceLocation, V>> getEntries() {
		bootstrap();
		return java.util.Collections.unmodifiableSet(byId.entrySet());
	}

	@Override
	public Iterator<V> iterator() {
		return getValues().iterator();
	}

	@Override
	public String toString() {
		return "Registry[" + name + "]";
	}
}
