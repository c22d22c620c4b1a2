// Stand-in for Minecraft 1.18.2 (host): the default skins chosen by UUID as vanilla does.
package net.minecraft.client.resources;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

public class DefaultPlayerSkin {
	private static final ResourceLocation STEVE_SKIN_LOCATION = new ResourceLocation("textures/entity/steve.png");
	private static final ResourceLocation ALEX_SKIN_LOCATION = new ResourceLocation("textures/entity/alex.png");

	public static ResourceLocation m_118626_() {
		return STEVE_SKIN_LOCATION;
	}

	public static ResourceLocation m_118627_(UUID id) {
		return m_118631_(id) ? ALEX_SKIN_LOCATION : STEVE_SKIN_LOCATION;
	}

	public static String m_118629_(UUID id) {
		return m_118631_(id) ? "slim" : "default";
	}

	private static boolean m_118631_(UUID id) {
		return (id.hashCode() & 1) == 1;
	}
}
