// Stand-in for the Forge mod launcher (host side): boots Mixin and loads game classes through its transformer.
package standin.launcher;

import java.lang.reflect.Method;
import java.util.function.Function;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Main of the stand-in host: boots Mixin once per JVM, adds the mod's mixin config, and runs the host's console
 * (standin.host.Console, loaded through the transforming loader) on standard input and output.
 */
public class Launcher {
	public static final String MIXIN_CONFIG = "kamenridergavv.mixins.json";
	static volatile TransformingClassLoader loader;

	/** Boots Mixin and makes the transforming loader (once per JVM). */
	public static synchronized ClassLoader boot() {
		if (loader != null)
			return loader;
		MixinBootstrap.init();
		Mixins.addConfiguration(MIXIN_CONFIG);
		if (StandinMixinService.phaseConsumer == null)
			throw new IllegalStateException("Mixin did not wire the stand-in service");
		StandinMixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
		if (StandinMixinService.transformerFactory == null)
			throw new IllegalStateException("Mixin offered no transformer factory");
		loader = new TransformingClassLoader(Launcher.class.getClassLoader(), StandinMixinService.transformerFactory.createTransformer());
		return loader;
	}

	private static Method hostMethod(String name, Class<?>... params) throws ReflectiveOperationException {
		ClassLoader l = boot();
		Thread.currentThread().setContextClassLoader(l);
		return Class.forName("standin.host.Console", true, l).getMethod(name, params);
	}

	/**
	 * For tests: a function that runs console input (one or more lines) in the host of this JVM (started on first
	 * use) and returns the output lines as one string; the first answer of each such function begins with what the
	 * host printed while it started.
	 */
	public static Function<String, String> console() {
		try {
			Method run = hostMethod("run", String.class);
			Method boot = hostMethod("bootText");
			boolean[] first = {true};
			return input -> {
				try {
					String answer = (String) run.invoke(null, input);
					if (first[0]) {
						first[0] = false;
						String bootText = (String) boot.invoke(null);
						if (!answer.startsWith(bootText))
							answer = answer.isEmpty() ? bootText : bootText + "\n" + answer;
					}
					return answer;
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
				}
			};
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static void main(String[] args) throws Throwable {
		try {
			hostMethod("main", String[].class).invoke(null, (Object) args);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
