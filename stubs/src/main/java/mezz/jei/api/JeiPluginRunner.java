// Stand-in for the JEI API (1.18.2): JeiPluginRunner is the host-side runtime (not part of the real API). At client start the host
// calls JeiPluginRunner.run(classes) (or runScanning(loader, packagePrefix)); it makes every @JeiPlugin IModPlugin and calls
// registerCategories, registerRecipes and registerRecipeCatalysts, keeping what they register; describe() lists it.
package mezz.jei.api;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public final class JeiPluginRunner {
	private static final String ANNOTATION = "L" + JeiPlugin.class.getName().replace('.', '/') + ";";
	private static final List<IModPlugin> PLUGINS = new ArrayList<>();
	private static final Map<RecipeType<?>, IRecipeCategory<?>> CATEGORIES = new LinkedHashMap<>();
	private static final Map<RecipeType<?>, List<Object>> RECIPES = new LinkedHashMap<>();
	private static final Map<RecipeType<?>, List<ItemStack>> CATALYSTS = new LinkedHashMap<>();
	private static final List<InfoPage> INFO_PAGES = new ArrayList<>();
	private static final List<String> ERRORS = new ArrayList<>();

	private JeiPluginRunner() {
	}

	public record InfoPage(List<?> ingredients, List<Component> text) {
	}

	/** Finds the classes under packagePrefix (dots) that carry @JeiPlugin, reading class bytes first. */
	public static List<Class<?>> scan(ClassLoader loader, String packagePrefix) throws IOException {
		// JEI finds @JeiPlugin classes through Forge's annotation scan data; here class files are
		// read and searched for the annotation's descriptor.
		String path = packagePrefix.replace('.', '/');
		List<String> names = new ArrayList<>();
		Enumeration<URL> roots = loader.getResources(path);
		while (roots.hasMoreElements()) {
			URL url = roots.nextElement();
			if ("file".equals(url.getProtocol())) {
				Path dir = Paths.get(java.net.URI.create(url.toString()));
				Path base = dir;
				if (!path.isEmpty())
					for (String ignored : path.split("/"))
						base = base.getParent();
				final Path root = base;
				try (Stream<Path> files = Files.walk(dir)) {
					for (Path p : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList()))
						if (hasAnnotation(Files.readAllBytes(p)))
							names.add(root.relativize(p).toString().replace('\\', '/').replace('/', '.').replaceAll("\\.class$", ""));
				}
			} else if ("jar".equals(url.getProtocol())) {
				String file = url.getPath().substring(5, url.getPath().indexOf('!'));
				try (JarFile jar = new JarFile(java.net.URLDecoder.decode(file, StandardCharsets.UTF_8))) {
					for (JarEntry e : java.util.Collections.list(jar.entries()))
						if (e.getName().startsWith(path) && e.getName().endsWith(".class"))
							try (InputStream in = jar.getInputStream(e)) {
								if (hasAnnotation(in.readAllBytes()))
									names.add(e.getName().replace('/', '.').replaceAll("\\.class$", ""));
							}
				}
			}
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names)
			try {
				classes.add(Class.forName(name, false, loader));
			} catch (ClassNotFoundException | LinkageError e) {
				ERRORS.add("load " + name + ": " + e);
			}
		return classes;
	}

	private static boolean hasAnnotation(byte[] bytes) {
		return new String(bytes, StandardCharsets.ISO_8859_1).contains(ANNOTATION);
	}

	public static void runScanning(ClassLoader loader, String packagePrefix) throws IOException {
		run(scan(loader, packagePrefix));
	}

	/** Makes every @JeiPlugin IModPlugin among the classes and runs its registrations in JEI's order. */
	public static synchronized void run(Collection<Class<?>> classes) {
		List<IModPlugin> plugins = new ArrayList<>();
		for (Class<?> c : classes) {
			if (!c.isAnnotationPresent(JeiPlugin.class) || !IModPlugin.class.isAssignableFrom(c))
				continue;
			try {
				plugins.add((IModPlugin) c.getDeclaredConstructor().newInstance());
			} catch (ReflectiveOperationException | RuntimeException e) {
				ERRORS.add("create " + c.getName() + ": " + e);
			}
		}
		runPlugins(plugins);
	}

	/**
	 * Only these three hooks are called; JEI also calls a plugin's other registration hooks, such
	 * as item subtypes and GUI handlers, and onRuntimeAvailable.
	 */
	public static synchronized void runPlugins(List<IModPlugin> plugins) {
		PLUGINS.addAll(plugins);
		Registrations reg = new Registrations();
		for (IModPlugin p : plugins)
			guard(p, "registerCategories", () -> p.registerCategories(reg));
		for (IModPlugin p : plugins)
			guard(p, "registerRecipes", () -> p.registerRecipes(reg));
		for (IModPlugin p : plugins)
			guard(p, "registerRecipeCatalysts", () -> p.registerRecipeCatalysts(reg));
	}

	private static void guard(IModPlugin plugin, String stage, Runnable r) {
		try {
			r.run();
		} catch (RuntimeException | LinkageError e) {
			ERRORS.add(stage + " " + plugin.getPluginUid() + ": " + e);
		}
	}

	public static synchronized void clear() {
		PLUGINS.clear();
		CATEGORIES.clear();
		RECIPES.clear();
		CATALYSTS.clear();
		INFO_PAGES.clear();
		ERRORS.clear();
	}

	public static List<IModPlugin> plugins() {
		return PLUGINS;
	}

	public static Map<RecipeType<?>, IRecipeCategory<?>> categories() {
		return CATEGORIES;
	}

	public static Map<RecipeType<?>, List<Object>> recipes() {
		return RECIPES;
	}

	public static Map<RecipeType<?>, List<ItemStack>> catalysts() {
		return CATALYSTS;
	}

	public static List<InfoPage> infoPages() {
		return INFO_PAGES;
	}

	public static List<String> errors() {
		return ERRORS;
	}

	/** The slots a category lays out for one recipe: "ROLE@x,y [items]". */
	@SuppressWarnings("unchecked")
	public static <T> List<String> layout(RecipeType<T> type, T recipe) {
		IRecipeCategory<T> category = (IRecipeCategory<T>) CATEGORIES.get(type);
		List<String> slots = new ArrayList<>();
		if (category == null)
			return slots;
		LayoutBuilder builder = new LayoutBuilder();
		category.setRecipe(builder, recipe, IFocusGroup.EMPTY);
		for (SlotBuilder s : builder.slots)
			slots.add(s.toString());
		return slots;
	}

	/** Lines for the console: plugins, categories with recipe and catalyst counts, info pages, errors. */
	public static synchronized List<String> describe() {
		List<String> lines = new ArrayList<>();
		for (IModPlugin p : PLUGINS)
			lines.add("plugin " + p.getPluginUid());
		for (Map.Entry<RecipeType<?>, IRecipeCategory<?>> e : CATEGORIES.entrySet()) {
			String title;
			try {
				title = e.getValue().getTitle().getString();
			} catch (RuntimeException ex) {
				title = "?";
			}
			lines.add("category " + e.getKey().getUid() + " \"" + title + "\" recipes=" + RECIPES.getOrDefault(e.getKey(), List.of()).size() + " catalysts=" + CATALYSTS.getOrDefault(e.getKey(), List.of()).stream().map(JeiPluginRunner::name).collect(Collectors.toList()));
		}
		for (Map.Entry<RecipeType<?>, List<Object>> e : RECIPES.entrySet())
			if (!CATEGORIES.containsKey(e.getKey()))
				lines.add("recipes without category " + e.getKey().getUid() + ": " + e.getValue().size());
		for (InfoPage page : INFO_PAGES)
			lines.add("info " + page.ingredients().stream().map(JeiPluginRunner::name).collect(Collectors.toList()) + " " + page.text().stream().map(JeiPluginRunner::text).collect(Collectors.toList()));
		for (String err : ERRORS)
			lines.add("error " + err);
		return lines;
	}

	private static String text(Component c) {
		try {
			return c.getString();
		} catch (RuntimeException e) {
			return String.valueOf(c);
		}
	}

	static String name(Object ingredient) {
		if (ingredient instanceof ItemStack stack) {
			ResourceLocation id = Registry.f_122827_.m_7981_(stack.m_41720_());
			return id == null ? String.valueOf(stack) : id.toString();
		}
		return String.valueOf(ingredient);
	}

	private static final class Registrations implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers {
		private final IGuiHelper guiHelper = new GuiHelper();

		@Override
		public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
			for (IRecipeCategory<?> c : recipeCategories) {
				RecipeType<?> type = c.getRecipeType();
				if (CATEGORIES.containsKey(type))
					throw new IllegalArgumentException("Recipe category registered twice: " + type.getUid());
				CATEGORIES.put(type, c);
			}
		}

		@Override
		public IJeiHelpers getJeiHelpers() {
			return this;
		}

		@Override
		public IGuiHelper getGuiHelper() {
			return guiHelper;
		}

		@Override
		public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
			RECIPES.computeIfAbsent(recipeType, k -> new ArrayList<>()).addAll(recipes);
		}

		@Override
		public <T> void addIngredientInfo(T ingredient, IIngredientType<T> ingredientType, Component... descriptionComponents) {
			addIngredientInfo(List.of(ingredient), ingredientType, descriptionComponents);
		}

		@Override
		public <T> void addIngredientInfo(List<T> ingredients, IIngredientType<T> ingredientType, Component... descriptionComponents) {
			INFO_PAGES.add(new InfoPage(List.copyOf(ingredients), Arrays.asList(descriptionComponents)));
		}

		@Override
		public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
			for (RecipeType<?> t : recipeTypes)
				CATALYSTS.computeIfAbsent(t, k -> new ArrayList<>()).add(ingredient);
		}

		@Override
		public <T> void addRecipeCatalyst(IIngredientType<T> ingredientType, T ingredient, RecipeType<?>... recipeTypes) {
			// Catalysts of any ingredient type other than ItemStack are dropped here, while JEI
			// registers them for that type.
			if (ingredient instanceof ItemStack stack)
				addRecipeCatalyst(stack, recipeTypes);
		}
	}

	private static final class GuiHelper implements IGuiHelper {
		/**
		 * The texture and u, v are ignored and nothing is drawn, unlike JEI, which draws that
		 * region of the texture.
		 */
		@Override
		public IDrawableStatic createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height) {
			return new Drawable(width, height);
		}

		@Override
		public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
			return new Drawable(16, 16);
		}

		@Override
		public IDrawableStatic createBlankDrawable(int width, int height) {
			return new Drawable(width, height);
		}
	}

	private record Drawable(int width, int height) implements IDrawableStatic {
		@Override
		public int getWidth() {
			return width;
		}

		@Override
		public int getHeight() {
			return height;
		}

		@Override
		public void draw(PoseStack poseStack, int xOffset, int yOffset) {
		}
	}

	private static final class LayoutBuilder implements IRecipeLayoutBuilder {
		final List<SlotBuilder> slots = new ArrayList<>();

		@Override
		public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
			SlotBuilder s = new SlotBuilder(role, x, y);
			slots.add(s);
			return s;
		}

		/**
		 * Does nothing, while JEI marks the recipe as shapeless with an icon in the layout.
		 */
		@Override
		public void setShapeless() {
		}
	}

	private static final class SlotBuilder implements IRecipeSlotBuilder {
		final RecipeIngredientRole role;
		final int x;
		final int y;
		final List<Object> items = new ArrayList<>();

		SlotBuilder(RecipeIngredientRole role, int x, int y) {
			this.role = role;
			this.x = x;
			this.y = y;
		}

		@Override
		public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
			items.addAll(Arrays.asList(ingredient.m_43908_()));
			return this;
		}

		@Override
		public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
			items.add(itemStack);
			return this;
		}

		@Override
		public IRecipeSlotBuilder addItemStacks(List<ItemStack> itemStacks) {
			items.addAll(itemStacks);
			return this;
		}

		@Override
		public <I> IRecipeSlotBuilder addIngredient(IIngredientType<I> ingredientType, I ingredient) {
			items.add(ingredient);
			return this;
		}

		@Override
		public <I> IRecipeSlotBuilder addIngredients(IIngredientType<I> ingredientType, List<I> ingredients) {
			items.addAll(ingredients);
			return this;
		}

		/**
		 * The name is dropped; JEI keeps it so the slot can be looked up by name.
		 */
		@Override
		public IRecipeSlotBuilder setSlotName(String slotName) {
			return this;
		}

		@Override
		public String toString() {
			return role + "@" + x + "," + y + " " + items.stream().map(JeiPluginRunner::name).collect(Collectors.toList());
		}
	}
}
