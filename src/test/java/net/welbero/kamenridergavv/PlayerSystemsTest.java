/*
 * These tests check key input, rider flags and player variables, commands, effects, riding and ore
 * generation through the shared console. var reads a player variable from the server-side
 * capability line, and two tests also read the client line to compare both sides. Three tests skip
 * fresh(): the two command tests read back only the values they set themselves, and the ore test
 * only reads the world.
 */
package net.welbero.kamenridergavv;

import static net.welbero.kamenridergavv.Game.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class PlayerSystemsTest {
	@Test
	void keysReachTheServerAndTheVariablesArriveSyncedOnTheClient() {
		fresh();
		// With the Gavv flag set, one G press puts the belt into the legs slot.
		String status = run("/manageToGavv Rider Gavv Dev true", "key G press", "key G release", "tick", "status");
		assertTrue(line(status, "legs:").contains("kamenridergavv:enshinbeltgavv_leggings"), status);
		run("key R press", "key R release", "tick");
		// A positive RKeyCooling after one R press shows that the key reached the server.
		assertTrue(Double.parseDouble(var("RKeyCooling")) > 0);
		status = run("status");
		String server = line(status, "capability kamenridergavv:player_variables");
		String client = line(status, "client capability kamenridergavv:player_variables");
		// Only the text after "):" is compared; when the client line is missing, the whole status
		// takes its place, so the failure shows it.
		assertEquals(server.substring(server.indexOf("):")), client.isEmpty() ? status : client.substring(client.indexOf("):")));
	}

	@Test
	void rReleasedWithinItsCooldownDoesNothing() {
		fresh();
		// The first R on an empty belt starts the cooldown, and the second R, pressed and released
		// at once after loading, falls within it.
		String status = run("/give @s kamenridergavv:enshinbeltgavv_leggings", "use", "key R press", "key R release", "tick", "/give @s kamenridergavv:bushel", "use", "key R press", "key R release", "tick 60", "status");
		assertEquals("head: empty", line(status, "head:"), status);
		// Held for five ticks this time, R henshins into the bushel form.
		status = run("key R press", "tick 5", "key R release", "tick 60", "status");
		assertTrue(line(status, "head:").contains("kamenridergavv:bushel_form_helmet"), status);
	}

	@Test
	void manageToGavvSetsEachRiderFlag() {
		fresh();
		// Each pair holds the rider name in the command and the variable it sets.
		String[][] flags = {{"Gavv", "Glanewt"}, {"Valen", "Valen"}, {"Vram", "PurebredGlanewt"}, {"BitterGavv", "BitterGavv"}};
		for (String[] f : flags) {
			run("/manageToGavv Rider " + f[0] + " Dev true");
			// The rider name is the failure message, so a failing pair is named.
			assertEquals("true", var(f[1]), f[0]);
			run("/manageToGavv Rider " + f[0] + " Dev false");
			assertEquals("false", var(f[1]), f[0]);
		}
	}

	@Test
	void eyeModeCommandsSetGavvEyes() {
		run("/setToGavv eyes isGlanewt");
		// isGlanewt gives 1.0, a number set with manageToGavv is stored as given, and OnlyHenxin
		// gives 0.0.
		assertEquals("1.0", var("GavvEyes"));
		run("/manageToGavv eyes Dev 2");
		assertEquals("2.0", var("GavvEyes"));
		run("/setToGavv eyes OnlyHenxin");
		assertEquals("0.0", var("GavvEyes"));
	}

	@Test
	void manageToGavvSetsAddsAndReportsGochipodEnergy() {
		// The energy is set to 50 and then 20 is added, for 70.
		run("/manageToGavv gochipod Dev 50", "/manageToGavv gochipod Dev add 20");
		assertEquals("70.0", var("GochipodEnergy"));
		assertTrue(run("/manageToGavv gochipod Dev").contains("70"));
	}

	@Test
	void willInvadeNearAVillageStartsTheFirstWave() {
		fresh();
		// Six villagers stand three blocks from the player, one per z offset from 0 to 5.
		for (int i = 0; i < 6; i++)
			run("/summon minecraft:villager ~3 ~ ~" + i);
		String status = run("/effect give @s kamenridergavv:will_invade 10", "tick 5", "status");
		// Leaving for 200 64 0 and coming back happens before both kills, whose outputs report how
		// many were left.
		String left = run("/tp @s 200 64 0", "tick", "/tp @s 0.5 64 0.5", "/kill @e[type=minecraft:villager]", "/kill @e[type=kamenridergavv:agent_w]");
		assertTrue(!line(status, "effects:").contains("will_invade") && status.contains(" kamenridergavv:agent_w ") && status.contains(" kamenridergavv:agent_m "), status);
		// Six villagers are killed but no agent_w, so leaving took the wave away.
		assertTrue(left.contains("Killed 6 target") && left.contains("Killed 0 target"), "leaving the village loses the invasion and takes its wave away, the villagers stay: " + left);
	}

	@Test
	void cameraOutWidensTheViewUntilItEndsAndAgainTheNextTime() {
		fresh();
		for (int i = 0; i < 2; i++) {
			// Twelve ticks into the effect, the fov is widened to 106.0; 60 ticks later it is back
			// at 70.0, and the loop checks both a second time.
			assertEquals("fov: 106.0", line(run("/effect give @s kamenridergavv:camera_out 3", "tick 12", "status"), "fov:"), "time " + i);
			assertEquals("fov: 70.0", line(run("tick 60", "status"), "fov:"), "time " + i);
		}
	}

	@Test
	void aGlanewtKilledOnHisBuggyComesBackOffItStillAGlanewt() {
		fresh();
		// A type 3 UUID of "OfflinePlayer:" plus the player name is the id an offline server gives
		// that player, so the buggy is owned by this player.
		String owner = UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes(StandardCharsets.UTF_8)).toString();
		int buggy = summon("vrocanbuggy", "~ ~ ~1 {Owner:\"" + owner + "\"}");
		run("/manageToGavv Rider Gavv Dev true", "interact " + buggy, "tick");
		assertEquals("true", var("Riding"));
		String status = run("/kill @s", "tick 25", "status");
		for (String side : new String[] {"capability", "client capability"})
			assertTrue(line(status, side).contains(" Glanewt=true ") && line(status, side).contains(" Riding=false "), status);
	}

	@Test
	void theClientPlayerRidesTheBuggyWithTheServerPlayerAndSneakingGetsBothOff() {
		fresh();
		String owner = UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes(StandardCharsets.UTF_8)).toString();
		String riding = run("interact " + summon("vrocanbuggy", "~ ~ ~1 {Owner:\"" + owner + "\"}"), "tick 10", "status");
		// Sneaking is kept on for three ticks and turned off after the status is read.
		String off = run("sneak on", "tick 3", "status", "sneak off");
		assertTrue(line(riding, "client capability").contains(" Riding=true ") && line(riding, "client animations:").contains("kamenridergavv:ride"), riding);
		for (String side : new String[] {"capability", "client capability"})
			assertTrue(line(off, side).contains(" Riding=false "), off);
		assertTrue(line(off, "client animations:").contains("kamenridergavv:idle"), off);
	}

	@Test
	void clearJellyWithoutItsSkillJustEnds() {
		fresh();
		String out = run("/effect give @s kamenridergavv:clear_jelly 10", "tick", "status");
		// The effect given without its skill must be gone after one tick, and the output must
		// contain no error.
		assertTrue(!out.contains("error") && !line(out, "effects:").contains("clear_jelly"), out);
	}

	@Test
	void wearingABeltLocksHenshinUntilItIsTakenOff() {
		fresh();
		run("/give @s kamenridergavv:enshinbeltgavv_leggings", "use", "tick");
		assertEquals("true", var("HenxinLock"));
		run("/clear", "tick");
		// Clearing the inventory also takes the belt off, and after one tick the lock is gone.
		assertEquals("false", var("HenxinLock"));
	}

	@Test
	void duringAHenshinMoveCantTakeTheArmorOffButAfterItItCan() {
		fresh();
		String status = run("/give @s kamenridergavv:enshinbeltgavv_leggings", "use", "tick", "move 7", "status");
		// The move is refused during the belt's henshin, so the belt stays; the Vram driver's
		// armor can be moved off.
		assertTrue(status.contains("refused") && line(status, "legs:").contains("kamenridergavv:enshinbeltgavv_leggings"), status);
		status = run("/clear", "/give @s kamenridergavv:vram_driver_leggings", "use", "tick", "move 7", "status");
		assertEquals("legs: empty", line(status, "legs:"), status);
	}

	@Test
	void theGlanewtOresLieInTheGroundWithinTheirFeaturesHeights() {
		for (String[] ore : new String[][] {{"glanewt_stone", "0", "64"}, {"glanewt_deepslate", "-64", "0"}}) {
			String out = run("find kamenridergavv:" + ore[0]);
			Matcher m = Pattern.compile(": (\\d+) at y (-?\\d+) to (-?\\d+) ").matcher(out);
			// Group 1 is the count of blocks found, and groups 2 and 3 are the lowest and highest
			// y.
			assertTrue(m.find() && Integer.parseInt(m.group(1)) > 0, out);
			assertTrue(Integer.parseInt(m.group(2)) >= Integer.parseInt(ore[1]) && Integer.parseInt(m.group(3)) <= Integer.parseInt(ore[2]), out);
		}
	}
}
