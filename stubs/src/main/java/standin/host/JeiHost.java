// Stand-in for JEI's start of plugins (host side): makes the @JeiPlugin classes and hands them to the JEI stand-in's runner.
package standin.host;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Finds the @JeiPlugin classes and runs them through the JEI stand-in's runner when it has one. */
public class JeiHost {
	/** The JEI stand-in's host-side runner: a static method taking the plugin instances (List<Object>). */
	static final String RUNNER = "mezz.jei.api.JeiPluginRunner";

	static void run(Host h, List<ModScanner.Found> found, ClassLoader cl) {
		List<Object> plugins = new ArrayList<>();
		for (ModScanner.Found f : found) {
			if (!f.annotations().contains(ModScanner.JEI_PLUGIN))
				continue;
			try {
				plugins.add(Class.forName(f.className(), true, cl).getConstructor().newInstance());
			} catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
				h.println("error: jei plugin " + f.className() + ": " + Host.describe(e));
			}
		}
		if (plugins.isEmpty())
			return;
		Method run;
		try {
			run = Class.forName(RUNNER, true, cl).getMethod("runPlugins", List.class);
		} catch (ReflectiveOperationException e) {
			h.println("jei: " + plugins.size() + " plugin(s) found, no JEI runner in the stand-in");
			return;
		}
		try {
			run.invoke(null, plugins);
			h.println("jei: ran " + plugins.size() + " plugin(s)");
			Object described = run.getDeclaringClass().getMethod("describe").invoke(null);
			if (described instanceof List<?> lines)
				for (Object l : lines)
					h.println("jei: " + l);
		} catch (ReflectiveOperationException | RuntimeException e) {
			h.println("error: jei: " + Host.describe(e));
		}
	}
}
