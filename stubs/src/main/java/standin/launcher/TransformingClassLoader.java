// Stand-in for the Forge mod launcher (host side): boots Mixin and loads game classes through its transformer.
package standin.launcher;

import java.io.IOException;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Loads game classes (Minecraft, Forge, the mod, the stand-in mods and the host) itself, passing each class's
 * bytes through the mixin transformer; the JDK, Mixin, ASM, libraries, the launcher and test frameworks come
 * from the parent.
 */
public class TransformingClassLoader extends ClassLoader {
	static {
		registerAsParallelCapable();
	}

	private static final String[] PARENT_PREFIXES = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.asm.", "standin.launcher.", "org.junit.", "org.opentest4j.", "org.apiguardian.",
			"com.google.", "org.apache.", "io.netty.", "org.lwjgl.", "org.jetbrains.", "org.intellij.", "org.slf4j.", "org.checkerframework."};

	private final IMixinTransformer transformer;

	public TransformingClassLoader(ClassLoader parent, IMixinTransformer transformer) {
		super("standin-game", parent);
		this.transformer = transformer;
	}

	private static boolean fromParent(String name) {
		for (String p : PARENT_PREFIXES)
			if (name.startsWith(p))
				return true;
		return false;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (fromParent(name))
			return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c == null) {
				byte[] bytes;
				try {
					bytes = StandinMixinService.readClassBytes(name);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
				bytes = transformer.transformClassBytes(name, name, bytes);
				if (bytes == null)
					throw new ClassNotFoundException(name);
				c = defineClass(name, bytes, 0, bytes.length);
			}
			if (resolve)
				resolveClass(c);
			return c;
		}
	}
}
