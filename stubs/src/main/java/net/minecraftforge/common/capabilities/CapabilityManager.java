// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public enum CapabilityManager {
	INSTANCE;

	private final Map<String, Capability<?>> providers = new HashMap<>();

	@SuppressWarnings("unchecked")
	public static <T> Capability<T> get(CapabilityToken<T> type) {
		return (Capability<T>) INSTANCE.get(type.getType().replace('/', '.'), false);
	}

	/** Every capability asked for or registered so far (the host lists a player's capabilities with them). */
	public synchronized java.util.List<Capability<?>> getCapabilities() {
		return new java.util.ArrayList<>(providers.values());
	}

	synchronized Capability<?> get(String realName, boolean registering) {
		Capability<?> cap = providers.computeIfAbsent(realName.intern(), Capability::new);
		return cap;
	}

	/** Called by RegisterCapabilitiesEvent.register. */
	<T> Capability<T> register(Class<T> type) {
		@SuppressWarnings("unchecked")
		Capability<T> cap = (Capability<T>) get(type.getName(), true);
		if (!cap.isRegistered())
			cap.onRegister(type);
		return cap;
	}
}
