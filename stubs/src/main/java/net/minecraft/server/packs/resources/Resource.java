// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.server.packs.resources;

import java.io.Closeable;
import java.io.InputStream;

import net.minecraft.resources.ResourceLocation;

/**
 * Has no metadata or pack name, unlike Minecraft's.
 */
public interface Resource extends Closeable {
	ResourceLocation m_7843_();

	InputStream m_6679_();
}
