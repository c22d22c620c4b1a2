// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft;

import java.util.UUID;
import java.util.function.Consumer;

public class Util {
	public static final UUID f_137441_ = new UUID(0L, 0L);

	public static long m_137550_() {
		return System.nanoTime() / 1000000L;
	}

	public static long m_137551_() {
		return System.nanoTime();
	}

	public static <T> T m_137469_(T value, Consumer<T> init) {
		init.accept(value);
		return value;
	}
}
