// Stand-in for Forge 40 (Minecraft 1.18.2): keeps the registered key mappings.
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

public class ClientRegistry {
	private static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();

	/**
	 * Forge appends to the game options' keys, with no duplicate check.
	 */
	public static synchronized void registerKeyBinding(KeyMapping key) {
		if (!KEY_MAPPINGS.contains(key))
			KEY_MAPPINGS.add(key);
	}

	public static synchronized List<KeyMapping> keyBindings() {
		return new ArrayList<>(KEY_MAPPINGS);
	}
}
