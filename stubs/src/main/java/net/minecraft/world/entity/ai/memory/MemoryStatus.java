// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.memory;

public enum MemoryStatus {
	VALUE_PRESENT, VALUE_ABSENT, REGISTERED;
}
