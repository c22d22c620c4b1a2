// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation name;
	private final IForgeRegistry<?> registry;
	private T value;

	RegistryObject(ResourceLocation name, IForgeRegistry<?> registry) {
		this.name = name;
		this.registry = registry;
	}

	@SuppressWarnings("unchecked")
	public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry) {
		RegistryObject<U> ro = new RegistryObject<>(name, registry);
		// Looked up once: unlike Forge, a later registration does not refresh an object made here,
		// so it stays empty if the id was absent.
		ro.value = (U) registry.getValue(name);
		return ro;
	}

	@SuppressWarnings("unchecked")
	void updateReference() {
		value = (T) ((IForgeRegistry<Object>) registry).getValue(name);
	}

	@Override
	public T get() {
		T ret = value;
		Objects.requireNonNull(ret, () -> "Registry Object not present: " + name);
		return ret;
	}

	public ResourceLocation getId() {
		return name;
	}

	public boolean isPresent() {
		return value != null;
	}

	public Optional<T> map(java.util.function.Function<T, T> f) {
		return isPresent() ? Optional.ofNullable(f.apply(value)) : Optional.empty();
	}

	public T orElse(T other) {
		return isPresent() ? value : other;
	}

	@Override
	public String toString() {
		return "RegistryObject[" + name + "]";
	}
}
