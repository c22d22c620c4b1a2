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

/** Advancements by id, read on first lookup from data/<namespace>/advancements/<path>.json on the class path. */
public class ServerAdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

	@Nullable
	public synchronized Advancement m_136041_(ResourceLocation id) {
		if (advancements.containsKey(id))
			return advancements.get(id);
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
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			List<String> criteria = new ArrayList<>();
			if (json.has("criteria"))
				criteria.addAll(json.getAsJsonObject("criteria").keySet());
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
			return new Advancement(id, criteria, requirements);
		} catch (Exception e) {
			return null;
		}
	}
}
