// Stand-in for Minecraft 1.18.2 (host): recipes are read from data/<namespace>/recipes/*.json on the class path through the registered serializers.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
	private static final Logger LOGGER = LogManager.getLogger();
	private static RecipeManager shared;
	private final Map<ResourceLocation, Recipe<?>> byName = new LinkedHashMap<>();
	private boolean loaded;

	public RecipeManager() {
	}

	/** The one recipe set of the process (server and client share it, as vanilla syncs it). */
	public static synchronized RecipeManager shared() {
		if (shared == null)
			shared = new RecipeManager();
		return shared;
	}

	private synchronized void ensureLoaded() {
		if (!loaded) {
			loaded = true;
			load(Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : RecipeManager.class.getClassLoader());
		}
	}

	/** Reads every data/<ns>/recipes/**.json found on the class path; recipes of unknown serializers are skipped. */
	public synchronized void load(ClassLoader loader) {
		loaded = true;
		Map<ResourceLocation, JsonObject> jsons = new TreeMap<>();
		try {
			Enumeration<URL> roots = loader.getResources("data");
			while (roots.hasMoreElements())
				scan(roots.nextElement(), jsons);
		} catch (IOException e) {
			LOGGER.error("Couldn't list recipes", e);
		}
		// Each json goes to its serializer as it is: a Forge "conditions" array is never checked,
		// where Forge skips recipes whose conditions fail.
		for (Map.Entry<ResourceLocation, JsonObject> e : jsons.entrySet()) {
			try {
				Recipe<?> recipe = m_44045_(e.getKey(), e.getValue());
				if (recipe != null)
					byName.putIfAbsent(e.getKey(), recipe);
			} catch (RuntimeException ex) {
				LOGGER.error("Parsing error loading recipe {}: {}", e.getKey(), ex.getMessage());
			}
		}
		LOGGER.info("Loaded {} recipes", byName.size());
	}

	private static void scan(URL root, Map<ResourceLocation, JsonObject> out) throws IOException {
		if ("file".equals(root.getProtocol())) {
			Path dir;
			try {
				dir = Paths.get(root.toURI());
			} catch (URISyntaxException e) {
				return;
			}
			try (Stream<Path> files = Files.walk(dir)) {
				for (Path p : (Iterable<Path>) files::iterator) {
					String rel = dir.relativize(p).toString().replace('\\', '/');
					if (Files.isRegularFile(p))
						add(rel, () -> Files.newInputStream(p), out);
				}
			}
		} else if ("jar".equals(root.getProtocol())) {
			JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
			Enumeration<JarEntry> entries = jar.entries();
			while (entries.hasMoreElements()) {
				JarEntry entry = entries.nextElement();
				if (!entry.isDirectory() && entry.getName().startsWith("data/"))
					add(entry.getName().substring("data/".length()), () -> jar.getInputStream(entry), out);
			}
		}
	}

	private interface Opener {
		InputStream open() throws IOException;
	}

	private static void add(String rel, Opener opener, Map<ResourceLocation, JsonObject> out) {
		int slash = rel.indexOf('/');
		if (slash < 0 || !rel.endsWith(".json"))
			return;
		String ns = rel.substring(0, slash);
		String rest = rel.substring(slash + 1);
		if (!rest.startsWith("recipes/"))
			return;
		String path = rest.substring("recipes/".length(), rest.length() - ".json".length());
		try (Reader r = new InputStreamReader(opener.open(), StandardCharsets.UTF_8)) {
			out.put(new ResourceLocation(ns, path), JsonParser.parseReader(r).getAsJsonObject());
		} catch (IOException | RuntimeException e) {
			LOGGER.error("Couldn't read recipe {}:{}", ns, path, e);
		}
	}

	public static Recipe<?> m_44045_(ResourceLocation id, JsonObject json) {
		String type = json.get("type").getAsString();
		RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
		// An unregistered serializer id gives null with a debug line here, where vanilla throws a
		// JsonSyntaxException; a missing "type" key fails with a NullPointerException instead.
		if (serializer == null) {
			LOGGER.debug("Skipping recipe {}: no serializer '{}'", id, type);
			return null;
		}
		return serializer.m_6729_(id, json);
	}

	/** Adds (or replaces, by id) one recipe; a manager filled this way does not scan the class path itself. */
	public synchronized void addRecipe(Recipe<?> recipe) {
		loaded = true;
		byName.put(recipe.m_6423_(), recipe);
	}

	@SuppressWarnings("unchecked")
	public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
		ensureLoaded();
		List<T> list = new ArrayList<>();
		for (Recipe<?> r : byName.values())
			if (r.m_6671_() == type)
				list.add((T) r);
		return list;
	}

	/**
	 * The first matching recipe in the map's insertion order wins, and recipes read from the class
	 * path go in sorted by id.
	 */
	public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
		for (T r : m_44013_(type))
			if (r.m_5818_(container, level))
				return Optional.of(r);
		return Optional.empty();
	}

	public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) {
		ensureLoaded();
		return Optional.ofNullable(byName.get(id));
	}

	/**
	 * Returns the map's live values view, which later addRecipe calls change, where vanilla
	 * returns a new set.
	 */
	public Collection<Recipe<?>> m_44051_() {
		ensureLoaded();
		return byName.values();
	}

	public Stream<ResourceLocation> m_44073_() {
		ensureLoaded();
		return byName.keySet().stream();
	}
}
