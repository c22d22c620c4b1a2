// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.server;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

/**
 * Advancements by id, read on first lookup from data/<namespace>/advancements/<path>.json on the class path (standinAll()
 * reads them all, for the triggers).
 */
public class ServerAdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();
	private boolean scanned;

	@Nullable
	public synchronized Advancement m_136041_(ResourceLocation id) {
		if (advancements.containsKey(id))
			return advancements.get(id);
		// Loaded on first lookup and cached, null included for a missing or unreadable file;
		// vanilla loads every advancement when data packs load.
		Advancement adv = load(id);
		advancements.put(id, adv);
		return adv;
	}

	public synchronized Collection<Advancement> m_136028_() {
		List<Advancement> l = new ArrayList<>();
		for (Advancement a : advancements.values())
			if (a != null)
				l.add(a);
		return l;
	}

	/** Every advancement file on the class path (data/<namespace>/advancements/**.json), loaded once. */
	public synchronized Collection<Advancement> standinAll() {
		if (!scanned) {
			scanned = true;
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			if (cl == null)
				cl = ServerAdvancementManager.class.getClassLoader();
			java.util.Set<String> ids = new java.util.TreeSet<>();
			try {
				for (java.util.Enumeration<java.net.URL> e = cl.getResources("data/"); e.hasMoreElements();)
					collect(e.nextElement(), ids);
			} catch (java.io.IOException ignored) {
			}
			for (String id : ids)
				this.m_136041_(new ResourceLocation(id));
		}
		return this.m_136028_();
	}

	private static void collect(java.net.URL url, java.util.Set<String> ids) {
		try {
			if ("file".equals(url.getProtocol())) {
				java.nio.file.Path root = java.nio.file.Paths.get(url.toURI());
				try (java.util.stream.Stream<java.nio.file.Path> walk = java.nio.file.Files.walk(root)) {
					walk.forEach(p -> addId(root.relativize(p).toString().replace('\\', '/'), ids));
				}
			} else if ("jar".equals(url.getProtocol())) {
				java.net.JarURLConnection c = (java.net.JarURLConnection) url.openConnection();
				try (java.util.jar.JarFile jar = c.getJarFile()) {
					jar.stream().forEach(en -> {
						if (en.getName().startsWith("data/"))
							addId(en.getName().substring(5), ids);
					});
				}
			}
		} catch (Exception ignored) {
		}
	}

	/** "ns/advancements/path.json" -> "ns:path". */
	private static void addId(String rel, java.util.Set<String> ids) {
		int slash = rel.indexOf('/');
		if (slash < 0 || !rel.endsWith(".json") || !rel.startsWith("advancements/", slash + 1))
			return;
		ids.add(rel.substring(0, slash) + ":" + rel.substring(slash + 1 + "advancements/".length(), rel.length() - 5));
	}

	@Nullable
	private static Advancement load(ResourceLocation id) {
		String s = id.toString();
		int colon = s.indexOf(':');
		String path = "data/" + s.substring(0, colon) + "/advancements/" + s.substring(colon + 1) + ".json";
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		if (cl == null)
			cl = ServerAdvancementManager.class.getClassLoader();
		try (InputStream in = cl.getResourceAsStream(path)) {
			if (in == null)
				return null;
			// Only criteria and requirements are read; vanilla also builds the parent, display and
			// rewards.
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			List<String> criteria = new ArrayList<>();
			Map<String, JsonObject> criterionJson = new LinkedHashMap<>();
			if (json.has("criteria"))
				for (Map.Entry<String, JsonElement> c : json.getAsJsonObject("criteria").entrySet()) {
					criteria.add(c.getKey());
					if (c.getValue().isJsonObject())
						criterionJson.put(c.getKey(), c.getValue().getAsJsonObject());
				}
			String[][] requirements;
			if (json.has("requirements")) {
				JsonArray groups = json.getAsJsonArray("requirements");
				requirements = new String[groups.size()][];
				for (int i = 0; i < groups.size(); i++) {
					JsonArray g = groups.get(i).getAsJsonArray();
					requirements[i] = new String[g.size()];
					int j = 0;
					for (JsonElement e : g)
						requirements[i][j++] = e.getAsString();
				}
			} else {
				requirements = new String[criteria.size()][];
				for (int i = 0; i < criteria.size(); i++)
					requirements[i] = new String[] { criteria.get(i) };
			}
			return new Advancement(id, criteria, requirements, criterionJson);
		} catch (Exception e) {
			// Parse failures give null silently; vanilla logs the error and skips that
			// advancement.
			return null;
		}
	}
}
