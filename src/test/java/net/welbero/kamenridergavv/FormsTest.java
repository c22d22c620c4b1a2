/*
 * These tests drive the single shared game console through Game.run and start from fresh(). They
 * read results from the status text with Game.line, which returns the first line that starts with
 * a prefix. Most form tests take one path: give a belt or driver and use it to wear it, use a
 * gochizo to load it, then press R, wait five ticks, release it, and tick long enough for the
 * henshin to finish. Status is then checked for armor slots, effects, inventory or NBT.
 * kickLandsOnAVillagerAndGTakesTheFormOff is shared by the two kick tests and ends with the form
 * taken off.
 */
package net.welbero.kamenridergavv;

import static net.welbero.kamenridergavv.Game.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * OrderAnnotation gives unannotated methods a default order below Integer.MAX_VALUE, so the one
 * method ordered at Integer.MAX_VALUE runs after all the others.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FormsTest {
	@Test
	void beltGochizoAndRPutOnTheFormWhoseArmorTickRunsItsProcedure() {
		fresh();
		// R is held for five ticks before its release; PlayerSystemsTest shows that a press
		// released within the R cooldown does nothing.
		run("/give @s kamenridergavv:enshinbeltgavv_leggings", "use", "/give @s kamenridergavv:bushel", "use", "key R press", "tick 5", "key R release", "tick 60");
		String status = run("status");
		// line returns "" when no slot line is present, so a missing line also fails contains, and
		// the full status is the failure message.
		assertTrue(line(status, "head:").contains("kamenridergavv:bushel_form_helmet"), status);
		assertTrue(line(status, "chest:").contains("kamenridergavv:bushel_form_chestplate"), status);
		assertTrue(line(status, "feet:").contains("kamenridergavv:bushel_form_boots"), status);
		assertTrue(line(status, "effects:").contains("kamenridergavv:stealth"), status);
	}

	@Test
	void poppinGummyInTheBeltAndRPutOnThePoppinForm() {
		fresh();
		// With the press, release and status all in one run call, the henshin gets 130 ticks
		// before the status is read.
		String status = run("/give @s kamenridergavv:enshinbeltgavv_leggings", "use", "/give @s kamenridergavv:poppin_gummy_gochizo", "use", "key R press", "tick 5", "key R release", "tick 130", "status");
		assertTrue(line(status, "head:").contains("kamenridergavv:poppin_gummy_form_helmet"), status);
		assertTrue(line(status, "chest:").contains("kamenridergavv:poppin_gummy_form_chestplate"), status);
		assertTrue(line(status, "feet:").contains("kamenridergavv:poppin_gummy_form_boots"), status);
	}

	@Test
	void chocodanPutsOnChocodonAssistWithItsGunWhichTheFormKeeps() {
		fresh();
		String status = run("/give @s kamenridergavv:enshinbeltgavv_leggings", "use", "/give @s kamenridergavv:chocodan", "use", "key R press", "tick 5", "key R release", "tick 130", "status");
		assertTrue(line(status, "chest:").contains("kamenridergavv:chocodon_assist_form_armor_chestplate"), status);
		// assertEquals on the whole line makes the gun the only inventory entry, at slot 0, so the
		// chocodan is no longer in the inventory.
		assertEquals("inventory: 0=kamenridergavv:chocodon_gun x1", line(status, "inventory:"), status);
	}

	@Test
	void thePoppinAndZakuzakuFormsShowTheirEffectsAndKickinGummysKickLandsOnAMob() {
		// Each row holds a gochizo id and then the texts the status must show in that form; the
		// protection entry is matched as it appears in item NBT.
		for (String[] form : new String[][] {{"poppin_gummy_gochizo", "minecraft:jump_boost amplifier 2", "{id:\"minecraft:protection\",lvl:12s}"}, {"zaku_zaku_chips", "minecraft:strength amplifier 0"}}) {
			// fresh() runs inside the loop, so the second form starts without the first form's
			// armor, effects or kickin gummies.
			fresh();
			// both hands are full through the henshin (the kickin gummies in the off hand): the zakuzaku form puts its swords into empty hands, and a held slasher on cooldown cancels its wearer's hits
			run("/give @s kamenridergavv:enshinbeltgavv_leggings", "use", "/give @s kamenridergavv:" + form[0], "use", "/give @s kamenridergavv:kickin_gummy 2", "key F press", "/give @s kamenridergavv:sugar_packets");
			String status = run("key R press", "tick 5", "key R release", "tick 130", "status");
			// Index 0 is the gochizo id, so the checks start at index 1.
			for (int i = 1; i < form.length; i++)
				assertTrue(status.contains(form[i]), status);
			// A further use and R sequence in the form applies a kickin gummy, and the boots'
			// kick:1b flag shows that it took.
			status = run("use", "key R press", "tick 5", "key R release", "tick 60", "status");
			assertTrue(line(status, "feet:").contains("kick:1b"), status);
			// run joins its lines with "\n", so one string holding newlines acts as several
			// console lines; here it is a use, an R press and five ticks, and G is pressed twice.
			kickLandsOnAVillagerAndGTakesTheFormOff("use\nkey R press\ntick 5", 2);
		}
	}

	@Test
	void aPurebredGlanewtWithTheVramDriverUsesPurujellyIntoVramCherry() {
		fresh();
		// The Vram rider flag sets PurebredGlanewt, as manageToGavvSetsEachRiderFlag shows; this
		// henshin needs only the two uses and 200 ticks, with no R press.
		run("/manageToGavv Rider Vram Dev true", "/give @s kamenridergavv:vram_driver_leggings", "use", "/give @s kamenridergavv:purujelly", "use", "tick 200");
		String status = run("status");
		assertTrue(line(status, "head:").contains("kamenridergavv:vram_cherry_armor_helmet"), status);
		assertTrue(line(status, "feet:").contains("kamenridergavv:vram_cherry_armor_boots"), status);
		assertTrue(line(status, "effects:").contains("kamenridergavv:stealth"), status);
		// Another purujelly used in the form takes the driver's stored one's place, which comes back.
		status = run("/clear @s kamenridergavv:vram_breaker", "/give @s kamenridergavv:purujelly", "use", "status");
		// contains is used because other items can sit in the inventory beside the returned
		// purujelly.
		assertTrue(line(status, "inventory:").contains("kamenridergavv:purujelly x1"), status);
	}

	@Test
	void vramCherrysPurujellySkillRunsClearJellyAndInvisibilityUntilHEndsThem() {
		fresh();
		run("/manageToGavv Rider Vram Dev true", "/give @s kamenridergavv:vram_driver_leggings", "use", "/give @s kamenridergavv:purujelly", "use", "tick 200");
		// R is held and released twice, 100 ticks apart, and then 300 ticks pass before the
		// effects line is read.
		String effects = line(run("key R press", "tick 5", "key R release", "tick 100", "key R press", "tick 5", "key R release", "tick 300", "status"), "effects:");
		assertTrue(effects.contains("kamenridergavv:clear_jelly") && effects.contains("minecraft:invisibility"), effects);
		// H takes no hold time; 40 ticks after it, neither effect is on the effects line.
		effects = line(run("key H press", "key H release", "tick 40", "status"), "effects:");
		assertTrue(!effects.contains("kamenridergavv:clear_jelly") && !effects.contains("minecraft:invisibility"), effects);
	}

	@Test
	void aValenWithTheVramDriverLoadsFrappeisAndRIntoValenFrappeCustom() {
		fresh();
		run("/manageToGavv Rider Valen Dev true", "/give @s kamenridergavv:vram_driver_leggings", "use", "/give @s kamenridergavv:frappeis", "use");
		// The Valen flag and the loaded frappeis come first, then a single R hold and 250 ticks.
		String status = run("key R press", "tick 5", "key R release", "tick 250", "status");
		assertTrue(line(status, "head:").contains("kamenridergavv:valen_frappe_custom_helmet"), status);
		assertTrue(line(status, "feet:").contains("kamenridergavv:valen_frappe_custom_boots"), status);
		assertTrue(line(status, "effects:").contains("kamenridergavv:stealth"), status);
	}

	@Test
	void gGivesTheFrappeisLoadedInTheVramDriverOneCover() {
		fresh();
		run("/manageToGavv Rider Valen Dev true", "/give @s kamenridergavv:vram_driver_leggings", "use", "/give @s kamenridergavv:frappeis", "use");
		// G is pressed twice, 20 ticks apart, and the exact inventory line must then hold only one
		// frappeis_cover.
		String status = run("key G press", "key G release", "tick 20", "key G press", "key G release", "tick 20", "status");
		assertEquals("inventory: 0=kamenridergavv:frappeis_cover x1", line(status, "inventory:"), status);
	}

	@Test
	void masterWheelOpensFromHAndTheSkillItsButtonArmsIsUsedByTheNextH() {
		fresh();
		// Each piece is given and used to wear it, with the belt first; the master form pieces
		// follow it.
		for (String piece : new String[] {"enshinbeltgavv_leggings", "master_form_boots", "master_form_helmet", "master_form_chestplate"})
			run("/give @s kamenridergavv:" + piece, "use");
		// The tick before H lets the worn set take effect before the key is read.
		run("tick", "key H press", "key H release", "tick");
		assertEquals("screen: MasterGuiScreen", line(run("status"), "screen:"));
		// Clicking the wheel's first button arms a skill, shown by master_bz:1.0d in the
		// chestplate's NBT.
		String status = run("click 0", "tick", "status");
		assertTrue(line(status, "chest:").contains("master_bz:1.0d"), status);
		// After 60 ticks the next H uses the armed skill: the flag goes back to 0.0d and the
		// boxing gummies fist is in the inventory.
		status = run("tick 60", "key H press", "key H release", "tick 5", "status");
		assertTrue(line(status, "chest:").contains("master_bz:0.0d"), status);
		assertTrue(line(status, "inventory:").contains("kamenridergavv:boxing_gummies_fist"), status);
	}

	@Test
	void rInTheMasterFormWithAStoredSkillSummonsTheBottleRing() {
		fresh();
		// This belt is given with a gochipod already stored in its gochizo NBT.
		for (String piece : new String[] {"enshinbeltgavv_leggings{gochizo:{id:\"kamenridergavv:gochipod\",Count:1b}}", "master_form_boots", "master_form_helmet", "master_form_chestplate"})
			run("/give @s kamenridergavv:" + piece, "use");
		String status = run("tick", "key H press", "key H release", "tick", "click 0", "tick 60", "key R press", "key R release", "tick 5", "status");
		// split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
		// number of matches; the spaces on both sides match only whole entity ids, so exactly
		// eight bottle entities must be listed.
		assertEquals(8, status.split(" kamenridergavv:gavv_master_bottle ", -1).length - 1, status);
	}

	@Test
	void theMasterFormEmptiesTheGochipodStoredInTheBelt() {
		fresh();
		// The stored gochipod starts at gochizo:100, and after five ticks the belt's NBT must show
		// gochizo:0.
		for (String piece : new String[] {"enshinbeltgavv_leggings{gochizo:{id:\"kamenridergavv:gochipod\",Count:1b,tag:{gochizo:100}}}", "master_form_boots", "master_form_helmet", "master_form_chestplate"})
			run("/give @s kamenridergavv:" + piece, "use");
		String status = run("tick 5", "status");
		assertTrue(line(status, "legs:").contains("tag:{gochizo:0}"), status);
	}

	@Test
	void aBitterGavvGetsHisBeltFromGAndHenshinsWithSparkinGummyWhoseKickLandsOnAMob() {
		fresh();
		// The sparkin gummy is given before the BitterGavv flag is set, and G then gives the belt,
		// as the legs check below shows.
		run("/give @s kamenridergavv:sparkin_gummy", "/manageToGavv Rider BitterGavv Dev true", "key G press", "key G release", "tick");
		run("use", "key R press", "tick 5", "key R release", "tick 140");
		String status = run("status");
		assertTrue(line(status, "legs:").contains("kamenridergavv:henshin_belt_bitter_gavv_leggings"), status);
		assertTrue(line(status, "chest:").contains("kamenridergavv:bitter_gavv_chestplate"), status);
		// line is called twice on the same status, once for each effect, so both must appear on
		// the effects line.
		assertTrue(line(status, "effects:").contains("minecraft:strength amplifier 5") && line(status, "effects:").contains("minecraft:regeneration"), status);
		// The wave's particle bone, from its animation file, reaches the server as particles.
		assertTrue(line(status, "particles:").contains("kamenridergavv:coco"), status);
		// the gummy stays in the belt; R is held until the press's cooldown of 11 ticks has run out
		kickLandsOnAVillagerAndGTakesTheFormOff("key R press\ntick 12", 1);
	}

	/** In a form, beside a villager: the kick the lines start lifts the player, its landing hurts the villager, and G (pressed g times) takes the belt and so the form off. */
	private static void kickLandsOnAVillagerAndGTakesTheFormOff(String kick, int g) {
		// The player stands at 0.5 64 0.5, so ~2 ~ ~ places the villager at 2.5 64 0.5, the spot
		// checked below.
		assertTrue(run("/summon minecraft:villager ~2 ~ ~").contains("Summoned"));
		// The kick lines come first and R is released after them; 108 ticks then pass before
		// status is read.
		String status = run(kick, "key R release", "tick 108", "status");
		// The regex keeps the second token after "pos", the player's y; above 65 means the kick
		// lifted the player from the start height of 64.
		assertTrue(Double.parseDouble(line(status, "player Dev").replaceAll(".* pos \\S+ (\\S+) .*", "$1")) > 65, status);
		// At this point the villager must still be at its spawn spot with full health, so the kick
		// has not landed yet.
		assertTrue(status.contains("minecraft:villager pos 2.50 64.00 0.50 health 20.0/20.0"), status);
		status = run("tick 20", "status");
		// (?s) lets the match run across the whole status, while [^\n]* keeps it on the villager's
		// own line; no villager may still show 20.0 health.
		assertFalse(status.matches("(?s).*villager[^\n]* health 20\\.0/.*"), status);
		// Two ticks pass after each G press, so repeated presses are handled one at a time.
		for (int i = 0; i < g; i++)
			run("key G press", "key G release", "tick 2");
		status = run("tick 60", "status");
		assertEquals("head: empty", line(status, "head:"), status);
		// The effects line may contain neither stealth nor any vanilla minecraft: effect once the
		// form is off.
		assertFalse(line(status, "effects:").matches(".*(stealth|minecraft:).*"), status);
	}

	@Test
	void theGochipodTakesGochizosFromTheInventoryUpToAHundred() {
		fresh();
		// Two stacks of 64 make 128 bushels; the gochipod takes 100, so the stack in slot 1 is
		// used up and slot 2 keeps 128 - 100 = 28.
		String status = run("/give @s kamenridergavv:gochipod", "/give @s kamenridergavv:bushel 64", "/give @s kamenridergavv:bushel 64", "use", "status");
		assertEquals("inventory: 0=kamenridergavv:gochipod x1 {gochizo:100}, 2=kamenridergavv:bushel x28", line(status, "inventory:"), status);
	}

	@Test
	void aFullGochipodPutInTheBeltFromTheOffHandHenshinsIntoOverForm() {
		fresh();
		// 64 + 36 = 100 bushels fill the gochipod exactly, and F moves it to the off hand.
		run("/give @s kamenridergavv:gochipod", "/give @s kamenridergavv:bushel 64", "/give @s kamenridergavv:bushel 36", "use", "key F press");
		// The first use wears the belt and the second puts the off-hand gochipod into it.
		run("/give @s kamenridergavv:enshinbeltgavv_leggings", "use", "use", "tick 200", "key R press", "tick 5", "key R release", "tick 200");
		String status = run("status");
		assertTrue(line(status, "head:").contains("kamenridergavv:over_form_helmet"), status);
		assertTrue(line(status, "effects:").contains("kamenridergavv:gochipod_energy"), status);
		// var reads both values from the server-side capability line, so the form starts with full
		// gochipod energy.
		assertEquals(var("GochipodEnergyMax"), var("GochipodEnergy"));
	}

	@Test
	void bakucanArmsTheGurucanFormsCannonThatHFires() {
		fresh();
		run("/give @s kamenridergavv:enshinbeltgavv_leggings", "use", "/give @s kamenridergavv:gurucan", "use", "key R press", "tick 5", "key R release", "tick 130");
		// The bakucan is used and R is held again while the gurucan form is already on.
		run("/give @s kamenridergavv:bakucan", "use", "key R press", "tick 5", "key R release", "tick 100");
		// Status is read while H is still held, one tick after it was pressed, and H is released
		// afterwards.
		String status = run("key H press", "tick", "status", "key H release");
		assertTrue(line(status, "chest:").contains("kamenridergavv:gurucan_form_armor_chestplate") && line(status, "chest:").contains("boom:98.0d"), status);
		// The same split count as above: exactly two bakucan boom projectiles must be listed.
		assertEquals(2, status.split(" kamenridergavv:projectile_bakucan_boom_shoot ", -1).length - 1, status);
	}

	@Test
	void theWheelWithHHeldInTheBlizzardSorbetFormsIceBuildModeSetsTheIceBuildDistance() {
		fresh();
		run("/give @s kamenridergavv:enshinbeltgavv_leggings", "use", "/give @s kamenridergavv:bilzarrd_sorbei", "use", "key R press", "tick 5", "key R release", "tick 200");
		// H is held through the scroll of -3 and one tick, and the chestplate then shows an ice
		// build distance of 3.0d.
		String status = run("key H press", "scroll -3", "tick", "key H release", "status");
		assertTrue(line(status, "chest:").contains("ice_build_distance:3.0d"), status);
	}

	@Test
	void aFormPieceWornOutsideItsSetIsTakenOff() {
		fresh();
		// A single form helmet worn with no belt and no other pieces is gone within two ticks.
		assertEquals("head: empty", line(run("/give @s kamenridergavv:bushel_form_helmet", "use", "tick 2", "status"), "head:"));
	}

	@Test
	void deathTakesTheFormOffAndLeavesTheBelt() {
		fresh();
		for (String piece : new String[] {"enshinbeltgavv_leggings", "master_form_boots", "master_form_helmet", "master_form_chestplate"})
			run("/give @s kamenridergavv:" + piece, "use");
		// The player is killed after the master set has taken one tick, and status is read 25
		// ticks later.
		String status = run("tick", "/kill @s", "tick 25", "status");
		assertEquals("head: empty", line(status, "head:"), status);
		assertEquals("chest: empty", line(status, "chest:"), status);
		assertEquals("feet: empty", line(status, "feet:"), status);
		// Only the three form pieces go; the belt stays in the legs slot.
		assertTrue(line(status, "legs:").contains("kamenridergavv:enshinbeltgavv_leggings"), status);
	}

	@Test
	void formWeaponsAreTakenAwayOutsideTheirForm() {
		fresh();
		// Both weapons are given with no form worn, and after two ticks the inventory is empty.
		assertEquals("inventory: empty", line(run("/give @s kamenridergavv:xmax", "/give @s kamenridergavv:boxing_gummies_fist", "tick 2", "status"), "inventory:"));
	}

	@Test
	void valenblasterLoadsTheOffHandChocodonAndHenshinsOnlyAValen() {
		fresh();
		// Without the Valen flag, using the blaster with the chocodon in the off hand leaves the
		// head slot empty after 200 ticks.
		String status = run("/give @s kamenridergavv:chocodon", "key F press", "/give @s kamenridergavv:valenblaster", "use", "tick 200", "status");
		assertEquals("head: empty", line(status, "head:"), status);
		// After the flag is set, the same use of the blaster henshins.
		status = run("/manageToGavv Rider Valen Dev true", "use", "tick 200", "status");
		assertTrue(line(status, "head:").contains("kamenridergavv:valen_armor_helmet"), status);
		assertTrue(line(status, "feet:").contains("kamenridergavv:valen_armor_boots"), status);
		assertTrue(line(status, "effects:").contains("kamenridergavv:stealth"), status);
	}

	@Test
	void bakeMagnumLoadedWithABreacookieTransformsAfterItsFourthClose() {
		fresh();
		run("/give @s kamenridergavv:breacookie", "key F press", "/give @s kamenridergavv:bake_magnum");
		// The magnum is used eight times, with 60 ticks after each use.
		for (int i = 0; i < 8; i++)
			run("use", "tick 60");
		String status = run("status");
		// The player line must still show full health at the start position after the shots.
		assertTrue(line(status, "player ").matches(".* health 20\\.0/20\\.0 .* pos 0\\.50 64\\.00 0\\.50 .*"), "the henshin shot leaves its wielder unhurt: " + status);
		status = run("tick 300", "status");
		assertTrue(line(status, "head:").contains("kamenridergavv:bake_helmet"), status);
		assertTrue(line(status, "legs:").contains("kamenridergavv:bake_leggings"), status);
		assertTrue(line(status, "effects:").contains("kamenridergavv:stealth"), status);
	}

	@Test
	void theCakeKingFormGetsItsOwnResistance() {
		fresh();
		for (String piece : new String[] {"enshinbeltgavv_leggings", "cake_king_form_boots", "cake_king_form_helmet", "cake_king_form_chestplate"})
			run("/give @s kamenridergavv:" + piece, "use");
		String status = run("tick 2", "status");
		// The trailing space keeps amplifier 2 from matching an amplifier such as 20.
		assertTrue(line(status, "effects:").contains("minecraft:resistance amplifier 2 "), status);
	}

	// Last in this class: only Kenzo turns the change back, and the Valen blaster refuses a changed player.
	@Test
	@Order(Integer.MAX_VALUE)
	void aPurebredGlanewtsFirstGTurnsHimWithHisEffects() {
		fresh();
		// With the Vram flag set, one G press gives human dolls.
		String status = run("/manageToGavv Rider Vram Dev true", "key G press", "key G release", "tick 2", "status");
		assertTrue(line(status, "inventory:").contains("kamenridergavv:human_dolls"), status);
		// This reads the server-side capability line; the client's line starts with "client", so
		// it does not match this prefix.
		assertTrue(line(status, "capability kamenridergavv:player_variables").contains("PurebredGlanewtChange=true"), status);
		assertTrue(line(status, "effects:").contains("minecraft:strength"), status);
	}
}
