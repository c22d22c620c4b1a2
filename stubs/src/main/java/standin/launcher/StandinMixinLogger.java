// Stand-in for the Forge mod launcher (host side): boots Mixin and loads game classes through its transformer.
package standin.launcher;

import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;

/** Mixin's log: warnings and errors to standard error (all levels with -Dstandin.mixin.debug=true); standard output stays the console's. */
public class StandinMixinLogger extends LoggerAdapterAbstract {
	private static final boolean DEBUG = Boolean.getBoolean("standin.mixin.debug");

	public StandinMixinLogger(String id) {
		super(id);
	}

	@Override
	public String getType() {
		return "Standin Console Logger";
	}

	private boolean shown(Level level) {
		return DEBUG || level == Level.WARN || level == Level.ERROR || level == Level.FATAL;
	}

	@Override
	public void catching(Level level, Throwable t) {
		if (shown(level))
			t.printStackTrace();
	}

	@Override
	public void log(Level level, String message, Object... params) {
		if (!shown(level))
			return;
		StringBuilder sb = new StringBuilder();
		int p = 0;
		Throwable thrown = null;
		for (int i = 0; i < message.length(); i++) {
			if (message.startsWith("{}", i) && p < params.length) {
				sb.append(params[p++]);
				i++;
			} else
				sb.append(message.charAt(i));
		}
		if (params.length > p && params[params.length - 1] instanceof Throwable t)
			thrown = t;
		System.err.println("[mixin/" + level + "] " + sb);
		if (thrown != null)
			thrown.printStackTrace();
	}

	@Override
	public void log(Level level, String message, Throwable t) {
		if (!shown(level))
			return;
		System.err.println("[mixin/" + level + "] " + message);
		if (t != null)
			t.printStackTrace();
	}

	@Override
	public <T extends Throwable> T throwing(T t) {
		return t;
	}
}
