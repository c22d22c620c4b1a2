// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Entries are created and registered when the registry's RegistryEvent.Register fires on the bus given to register(bus). */
public class DeferredRegister<T> {
	private final IForgeRegistry<T> registry;
	private final String modid;
	private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private final List<RegistryObject<T>> entriesView = new ArrayList<>();
	private boolean seenRegisterEvent;

	private DeferredRegister(IForgeRegistry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <B> DeferredRegister<B> create(IForgeRegistry<B> reg, String modid) {
		return new DeferredRegister<>(reg, modid);
	}

	@SuppressWarnings("unchecked")
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
		if (seenRegisterEvent)
			throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegistryEvent.Register has been fired.");
		RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name), registry);
		if (entries.putIfAbsent(ro, sup) != null)
			throw new IllegalArgumentException("Duplicate registration " + name);
		entriesView.add((RegistryObject<T>) ro);
		return ro;
	}

	public void register(IEventBus bus) {
		bus.register(new Object() {
			@SubscribeEvent
			public void handleEvent(RegistryEvent.Register<?> event) {
				if (event.getRegistry() == registry)
					addEntries();
			}
		});
	}

	@SuppressWarnings("unchecked")
	private void addEntries() {
		seenRegisterEvent = true;
		for (Map.Entry<RegistryObject<? extends T>, Supplier<? extends T>> e : entries.entrySet()) {
			T value = e.getValue().get();
			// Forge sets the RegistryObject's id as each value's registry name and fails if one is
			// already set; here a value keeps any name it has and is still filed under that id.
			if (registry instanceof ForgeRegistry<T> fr)
				fr.register(e.getKey().getId(), value);
			else
				registry.register(value);
			e.getKey().updateReference();
		}
	}

	public Collection<RegistryObject<T>> getEntries() {
		return Collections.unmodifiableList(entriesView);
	}

	public IForgeRegistry<T> getRegistry() {
		return registry;
	}
}
