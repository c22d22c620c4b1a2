// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraftforge.fml.config.IConfigSpec;

/** Values with paths, defaults and comments; loaded from and saved to a small TOML file. */
public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
	private final List<ConfigValue<?>> values;
	private boolean loaded;

	private ForgeConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
		for (ConfigValue<?> v : values)
			v.spec = this;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public List<ConfigValue<?>> getValues() {
		return values;
	}

	@Override
	public void load(Path file) {
		Map<String, String> raw = new LinkedHashMap<>();
		try {
			String section = "";
			for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				if (line.startsWith("[") && line.endsWith("]")) {
					section = String.join(".", splitKey(line.substring(1, line.length() - 1))) + ".";
					continue;
				}
				int eq = keyEnd(line);
				if (eq < 0)
					continue;
				raw.put(section + String.join(".", splitKey(line.substring(0, eq))), line.substring(eq + 1).trim());
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		for (ConfigValue<?> v : values) {
			String text = raw.get(String.join(".", v.path));
			if (text != null)
				v.setFromText(text);
		}
		loaded = true;
	}

	private static int keyEnd(String line) {
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (c == '"')
				quoted = !quoted;
			else if (c == '=' && !quoted)
				return i;
		}
		return -1;
	}

	private static List<String> splitKey(String key) {
		List<String> parts = new ArrayList<>();
		StringBuilder cur = new StringBuilder();
		boolean quoted = false;
		for (char c : key.trim().toCharArray()) {
			if (c == '"')
				quoted = !quoted;
			else if (c == '.' && !quoted) {
				parts.add(cur.toString().trim());
				cur.setLength(0);
			} else
				cur.append(c);
		}
		parts.add(cur.toString().trim());
		return parts;
	}

	private static String quoteKey(String k) {
		return k.matches("[A-Za-z0-9_-]+") ? k : "\"" + k.replace("\"", "\\\"") + "\"";
	}

	@Override
	public void save(Path file) {
		StringBuilder sb = new StringBuilder();
		String section = null;
		for (ConfigValue<?> v : values) {
			List<String> sec = v.path.subList(0, v.path.size() - 1);
			String s = String.join(".", sec.stream().map(ForgeConfigSpec::quoteKey).toList());
			if (!s.equals(section == null ? "" : section)) {
				sb.append('\n').append('[').append(s).append("]\n");
			}
			section = s;
			for (String c : v.comment)
				for (String l : c.split("\n"))
					sb.append("#").append(l).append('\n');
			sb.append(quoteKey(v.path.get(v.path.size() - 1))).append(" = ").append(toText(v.get())).append('\n');
		}
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, sb.toString().trim() + "\n", StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		loaded = true;
	}

	private static String toText(Object o) {
		if (o instanceof String s)
			return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
		if (o instanceof List<?> l)
			return "[" + String.join(", ", l.stream().map(ForgeConfigSpec::toText).toList()) + "]";
		if (o instanceof Enum<?> e)
			return "\"" + e.name() + "\"";
		return String.valueOf(o);
	}

	private static Object parse(String text) {
		text = text.trim();
		int hash = text.startsWith("\"") ? -1 : text.indexOf(" #");
		if (hash >= 0)
			text = text.substring(0, hash).trim();
		if (text.startsWith("\"") && text.endsWith("\"") && text.length() >= 2)
			return text.substring(1, text.length() - 1).replace("\\\"", "\"").replace("\\\\", "\\");
		if (text.equals("true") || text.equals("false"))
			return Boolean.parseBoolean(text);
		if (text.startsWith("[") && text.endsWith("]")) {
			List<Object> list = new ArrayList<>();
			String inner = text.substring(1, text.length() - 1).trim();
			if (!inner.isEmpty())
				for (String part : inner.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)"))
					list.add(parse(part));
			return list;
		}
		try {
			if (text.matches("[+-]?\\d+"))
				return Long.parseLong(text);
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return text;
		}
	}

	public static class Builder {
		private final List<String> currentPath = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String[] comment = new String[0];

		public Builder comment(String comment) {
			this.comment = new String[] {comment};
			return this;
		}

		public Builder comment(String... comment) {
			this.comment = comment;
			return this;
		}

		public Builder translation(String key) {
			// Ignored here; Forge records the key as the next value's translation key.
			return this;
		}

		public Builder worldRestart() {
			// Ignored here; Forge marks the next value as needing a world restart.
			return this;
		}

		public Builder push(String path) {
			currentPath.addAll(Arrays.asList(path.split("\\.")));
			// A pending comment is dropped here; Forge attaches it to the section being pushed.
			comment = new String[0];
			return this;
		}

		public Builder push(List<String> path) {
			currentPath.addAll(path);
			comment = new String[0];
			return this;
		}

		public Builder pop() {
			return pop(1);
		}

		public Builder pop(int count) {
			for (int i = 0; i < count; i++)
				currentPath.remove(currentPath.size() - 1);
			return this;
		}

		private <V, C extends ConfigValue<V>> C add(C value) {
			values.add(value);
			comment = new String[0];
			return value;
		}

		private List<String> path(String name) {
			List<String> p = new ArrayList<>(currentPath);
			p.addAll(Arrays.asList(name.split("\\.")));
			return p;
		}

		public <T> ConfigValue<T> define(String path, T defaultValue) {
			return add(new ConfigValue<>(path(path), () -> defaultValue, comment, o -> o != null && defaultValue.getClass().isInstance(o)));
		}

		public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
			return add(new ConfigValue<>(path(path), () -> defaultValue, comment, validator));
		}

		public <T> ConfigValue<T> define(String path, Supplier<T> defaultSupplier, Predicate<Object> validator) {
			return add(new ConfigValue<>(path(path), defaultSupplier, comment, validator));
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return add(new BooleanValue(path(path), () -> defaultValue, comment));
		}

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			return add(new IntValue(path(path), () -> defaultValue, comment, min, max));
		}

		public LongValue defineInRange(String path, long defaultValue, long min, long max) {
			return add(new LongValue(path(path), () -> defaultValue, comment, min, max));
		}

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return add(new DoubleValue(path(path), () -> defaultValue, comment, min, max));
		}

		public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
			return add(new ConfigValue<List<? extends T>>(path(path), () -> defaultValue, comment, o -> o instanceof List<?> l && l.stream().allMatch(elementValidator)));
		}

		public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
			return add(new EnumValue<>(path(path), () -> defaultValue, comment));
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(new ArrayList<>(values));
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		private final List<String> path;
		private final Supplier<T> defaultSupplier;
		private final String[] comment;
		private final Predicate<Object> validator;
		private ForgeConfigSpec spec;
		private T value;

		ConfigValue(List<String> path, Supplier<T> defaultSupplier, String[] comment, Predicate<Object> validator) {
			this.path = path;
			this.defaultSupplier = defaultSupplier;
			this.comment = comment;
			this.validator = validator;
		}

		public List<String> getPath() {
			return new ArrayList<>(path);
		}

		public T getDefault() {
			return defaultSupplier.get();
		}

		@Override
		public T get() {
			return value != null ? value : getDefault();
		}

		public void set(T value) {
			this.value = value;
		}

		public void save() {
		}

		public void clearCache() {
		}

		/** The file's text for this key; converted to the default's type, kept only when valid. */
		@SuppressWarnings("unchecked")
		void setFromText(String text) {
			Object o = convert(parse(text), getDefault());
			// An invalid value is skipped, the default stays and the file is left as it is; Forge
			// corrects the file by writing the default back.
			if (o != null && validator.test(o))
				value = (T) o;
		}

		Object convert(Object o, Object def) {
			if (def instanceof Double && o instanceof Number n)
				return n.doubleValue();
			if (def instanceof Integer && o instanceof Number n)
				return n.intValue();
			if (def instanceof Long && o instanceof Number n)
				return n.longValue();
			if (def instanceof Float && o instanceof Number n)
				return n.floatValue();
			return o;
		}

		@Override
		public String toString() {
			return String.join(".", path) + "=" + get();
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(List<String> path, Supplier<Boolean> def, String[] comment) {
			super(path, def, comment, o -> o instanceof Boolean);
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(List<String> path, Supplier<Integer> def, String[] comment, int min, int max) {
			super(path, def, comment, o -> o instanceof Integer i && i >= min && i <= max);
		}
	}

	public static class LongValue extends ConfigValue<Long> {
		LongValue(List<String> path, Supplier<Long> def, String[] comment, long min, long max) {
			super(path, def, comment, o -> o instanceof Long i && i >= min && i <= max);
		}
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(List<String> path, Supplier<Double> def, String[] comment, double min, double max) {
			super(path, def, comment, o -> o instanceof Double d && d >= min && d <= max);
		}
	}

	public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
		EnumValue(List<String> path, Supplier<T> def, String[] comment) {
			super(path, def, comment, o -> o != null && def.get().getClass().isInstance(o));
		}

		@SuppressWarnings({"unchecked", "rawtypes"})
		@Override
		Object convert(Object o, Object def) {
			// Only exact-case names resolve here; Forge's defineEnum by default also accepts names
			// in other case.
			if (o instanceof String s)
				try {
					return Enum.valueOf((Class) ((Enum<?>) def).getDeclaringClass(), s);
				} catch (IllegalArgumentException e) {
					return null;
				}
			return o;
		}
	}
}
