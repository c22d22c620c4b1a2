/*
 * Runs the mod through a console-driven game harness and checks the printed text. The startup
 * output must show the mod constructed, its registries filled to exact counts and each JEI
 * category listing recipes. Console commands must take effect and show up in the status dump, and
 * five bad inputs must each give one "error: " line while the console keeps answering.
 */
package net.welbero.kamenridergavv;

import static net.welbero.kamenridergavv.Game.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void theModIsConstructedItsRegistriesFilledAndStatusAnswers() {
		assertTrue(BOOT.contains("constructed mod kamenridergavv"), BOOT);
		String registries = line(BOOT, "registries:");
		// The entry must have a space or comma before it and a comma or semicolon after it, so
		// "item 212" does not match "item 2120" or "block_item 212".
		for (String entry : new String[] {"item 212", "entity_type 47", "block 9", "mob_effect 9", "sound_event 159", "menu 5", "particle_type 22", "fluid 8", "worldgen/feature 2"})
			assertTrue(Pattern.compile("[ ,]" + entry + "[,;]").matcher(registries).find(), entry + " in: " + registries);
		fresh();
		assertTrue(run("/give @s kamenridergavv:gavv_hair").contains("Gave 1 kamenridergavv:gavv_hair"));
		summon("dente");
		assertTrue(run("/effect give @s kamenridergavv:candyfull 5").contains("to 1 target"));
		String status = run("status");
		assertTrue(status.startsWith("player Dev id "), status);
		assertTrue(line(status, "inventory:").contains("kamenridergavv:gavv_hair"), status);
		assertTrue(line(status, "effects:").contains("kamenridergavv:candyfull"), status);
		assertTrue(status.contains("kamenridergavv:dente"), status);
		assertTrue(line(status, "capability kamenridergavv:player_variables").contains("Glanewt=false"), status);
	}

	@Test
	void errorsInTheInputGetAPlainMessageAndTheConsoleGoesOn() {
		// Each of the first five inputs should fail. The status reply at the end shows that the
		// console went on after them.
		String out = run("/give @s kamenridergavv:no_such_item", "interact 999999", "/summon kamenridergavv:no_such_entity", "fly away", "key R", "status");
		assertEquals(5, out.lines().filter(l -> l.startsWith("error: ")).count(), out);
		assertTrue(out.contains("\nplayer Dev id "), out);
	}

	@Test
	void jeiListsTheModsCategoriesWithRecipes() {
		assertFalse(BOOT.contains("jei: error"), BOOT);
		for (String category : new String[] {"stir_type", "right_click", "place", "gavv_eat", "bitter_gavv_eat"}) {
			// Since "." does not match a line break, the count comes from that category's own
			// line, and the greedy ".*" takes the last recipes= figure on it.
			Matcher m = Pattern.compile("jei: category kamenridergavv:" + category + " .* recipes=(\\d+)").matcher(BOOT);
			assertTrue(m.find() && Integer.parseInt(m.group(1)) > 0, category + " in: " + BOOT);
		}
	}
}
