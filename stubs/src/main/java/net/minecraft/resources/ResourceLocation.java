// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
	protected final String namespace;
	protected final String path;

	public ResourceLocation(String id) {
		int i = id.indexOf(':');
		// No character validation here, unlike vanilla, which throws for invalid namespace or path
		// characters, so m_135820_ does not reject malformed ids.
		this.namespace = i >= 0 ? (i == 0 ? "minecraft" : id.substring(0, i)) : "minecraft";
		this.path = i >= 0 ? id.substring(i + 1) : id;
	}

	public ResourceLocation(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	public String m_135815_() {
		return path;
	}

	public String m_135827_() {
		return namespace;
	}

	public static ResourceLocation m_135820_(String id) {
		try {
			return new ResourceLocation(id);
		} catch (RuntimeException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public int compareTo(ResourceLocation o) {
		int c = path.compareTo(o.path);
		return c != 0 ? c : namespace.compareTo(o.namespace);
	}
}
