// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.resources.ResourceLocation;

/** Resources are files on the class path: assets/<ns>/<path> (client) or data/<ns>/<path> (server). */
public interface ResourceManager {
	ResourceManager CLASSPATH_ASSETS = location -> ResourceManager.open("assets", location);
	ResourceManager CLASSPATH_DATA = location -> ResourceManager.open("data", location);

	/**
	 * Only single lookups exist here; Minecraft's manager also lists namespaces, all matches
	 * across packs, and resources under a path.
	 */
	Resource m_142591_(ResourceLocation location) throws IOException;

	default boolean m_7165_(ResourceLocation location) {
		try {
			m_142591_(location).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	static Resource open(String root, ResourceLocation location) throws IOException {
		String path = root + "/" + location.m_135827_() + "/" + location.m_135815_();
		ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : ResourceManager.class.getClassLoader();
		InputStream in = loader.getResourceAsStream(path);
		if (in == null)
			throw new FileNotFoundException(location.toString());
		return new Resource() {
			@Override
			public ResourceLocation m_7843_() {
				return location;
			}

			@Override
			public InputStream m_6679_() {
				return in;
			}

			@Override
			public void close() throws IOException {
				in.close();
			}
		};
	}
}
