// Stand-in for Forge 40 (Minecraft 1.18.2): posted on the mod bus when particle providers may be registered.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ParticleFactoryRegisterEvent extends Event {
	public ParticleFactoryRegisterEvent() {
	}
}
