package net.welbero.kamenridergavv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.launcher.Launcher;

/** The one console of this JVM (the host starts once), shared by every test class. */
final class Game {
	private static final Function<String, String> CONSOLE = Launcher.console();
	/** What the host printed while it started. */
	static final String BOOT = CONSOLE.apply("");

	static String run(String... lines) {
		return CONSOLE.apply(String.join("\n", lines));
	}

	/** No screen open, no entity near, no cooldown; the player at the start, full health, empty inventory and armor, no effects, no rider flag. */
	static void fresh() {
		if (!line(run("status"), "screen:").equals("screen: none"))
			run("key E press", "key E release");
		// Killed twice, as a boss may rise again after its first death; what still stands is sent far away.
		for (int round = 0; round < 3; round++)
			for (Matcher m = Pattern.compile("(?m)^  id (\\d+) ").matcher(run("tick", "status")); m.find();)
				run(round < 2 ? "/kill " + m.group(1) : "/tp " + m.group(1) + " 0 64 100000");
		// Work the last test queued runs out, and so do the key cooldowns.
		String noFlags = String.join("\n", "/manageToGavv Rider Gavv Dev false", "/manageToGavv Rider Valen Dev false", "/manageToGavv Rider Vram Dev false", "/manageToGavv Rider BitterGavv Dev false", "/manageToGavv bitterGavvSpawn false");
		String out = run(noFlags, "tick 200", noFlags, "/tp @s 0.5 64 0.5", "/clear", "/effect give @s minecraft:instant_health 1 5", "tick", "/effect clear @s", "tick 20");
		assertFalse(out.contains("error"), out);
		assertEquals("screen: none", line(run("status"), "screen:"));
	}

	/** Summons a mod entity (at the player unless a position is given) and returns its id. */
	static int summon(String type, String... pos) {
		String out = run("/summon kamenridergavv:" + type + (pos.length > 0 ? " " + pos[0] : ""));
		Matcher m = Pattern.compile("Summoned \\S+ id (\\d+)").matcher(out);
		assertTrue(m.find(), out);
		return Integer.parseInt(m.group(1));
	}

	/** The line of `out` that starts with the prefix, or "" when there is none. */
	static String line(String out, String prefix) {
		for (String l : out.split("\n"))
			if (l.startsWith(prefix))
				return l;
		return "";
	}

	/** A player variable as `status` shows it on the server side. */
	static String var(String name) {
		Matcher m = Pattern.compile(" " + name + "=(\\S+)").matcher(line(run("status"), "capability kamenridergavv:player_variables"));
		return m.find() ? m.group(1) : null;
	}
}
