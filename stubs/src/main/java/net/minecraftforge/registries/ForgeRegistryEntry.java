// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.registries;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import net.minecraft.resources.ResourceLocation;

public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {
	private ResourceLocation registryName = null;

	@SuppressWarnings("unchecked")
	@Override
	public V setRegistryName(ResourceLocation name) {
		if (registryName != null)
			throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
		registryName = name;
		return (V) this;
	}

	public V setRegistryName(String name) {
		// A name without a namespace becomes minecraft: here, whereas Forge prefixes it with the
		// active mod's id.
		return setRegistryName(new ResourceLocation(name));
	}

	public V setRegistryName(String modID, String name) {
		return setRegistryName(new ResourceLocation(modID, name));
	}

	@Override
	public ResourceLocation getRegistryName() {
		return registryName;
	}

	/** The type argument given to ForgeRegistryEntry by the top-most class (e.g. Item for every item). */
	@SuppressWarnings("unchecked")
	@Override
	public Class<V> getRegistryType() {
		for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
			Type t = c.getGenericSuperclass();
			if (t instanceof ParameterizedType p && p.getRawType() == ForgeRegistryEntry.class) {
				Type a = p.getActualTypeArguments()[0];
				return (Class<V>) (a instanceof ParameterizedType pa ? pa.getRawType() : a);
			}
		}
		return (Class<V>) getClass();
	}
}
