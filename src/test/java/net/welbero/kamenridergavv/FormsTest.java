package net.welbero.kamenridergavv;

import static net.welbero.kamenridergavv.Game.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FormsTest {
	@Test
	void beltGochizoAndRPutOnTheFormWhoseArmorTickRunsItsProcedure() {
		fresh();
		run("/give @s kamenridergavv:enshinbeltgavv_leggings", "use", "/give @s kamenridergavv:bushel", "use", "key R press", "tick 5", "key R release", "tick 60");
		String status = run("status");
		assertTrue(line(status, "head:").contains("kamenridergavv:bushel_form_helmet"), status);
		assertTrue(line(status, "chest:").contains("kamenridergavv:bushel_form_chestplate"), status);
		assertTrue(line(status, "feet:").contains("kamenridergavv:bushel_form_boots"), status);
		assertTrue(line(status, "effects:").contains("kamenridergavv:stealth"), status);
	}

	@Test
	void poppinGummyInTheBeltAndRPutOnThePoppinForm() {
		fresh();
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
		assertEquals("inventory: 0=kamenridergavv:chocodon_gun x1", line(status, "inventory:"), status);
	}

	@Test
	void kickinGummyArmsThePoppinBootsAndThenStartsTheRiderKick() {
		fresh();
		run("/give @s kamenridergavv:enshinbeltgavv_leggings", "use", "/give @s kamenridergavv:poppin_gummy_gochizo", "use", "key R press", "tick 5", "key R release", "tick 130");
		String status = run("/give @s kamenridergavv:kickin_gummy 2", "use", "key R press", "tick 5", "key R release", "tick 60", "status");
		assertTrue(line(status, "feet:").contains("kick:1b"), status);
		status = run("use", "key R press", "tick 5", "key R release", "tick 110", "status");
		assertTrue(line(status, "feet:").contains("jump:1b"), status);
		assertTrue(Double.parseDouble(var("RiderKickCooling")) > 0, status);
	}

	@Test
	void aPurebredGlanewtWithTheVramDriverUsesPurujellyIntoVramCherry() {
		fresh();
		run("/manageToGavv Rider Vram Dev true", "/give @s kamenridergavv:vram_driver_leggings", "use", "/give @s kamenridergavv:purujelly", "use", "tick 200");
		String status = run("status");
		assertTrue(line(status, "head:").contains("kamenridergavv:vram_cherry_armor_helmet"), status);
		assertTrue(line(status, "feet:").contains("kamenridergavv:vram_cherry_armor_boots"), status);
		assertTrue(line(status, "effects:").contains("kamenridergavv:stealth"), status);
	}

	@Test
	void aValenWithTheVramDriverLoadsFrappeisAndRIntoValenFrappeCustom() {
		fresh();
		run("/manageToGavv Rider Valen Dev true", "/give @s kamenridergavv:vram_driver_leggings", "use", "/give @s kamenridergavv:frappeis", "use");
		String status = run("key R press", "tick 5", "key R release", "tick 250", "status");
		assertTrue(line(status, "head:").contains("kamenridergavv:valen_frappe_custom_helmet"), status);
		assertTrue(line(status, "feet:").contains("kamenridergavv:valen_frappe_custom_boots"), status);
		assertTrue(line(status, "effects:").contains("kamenridergavv:stealth"), status);
	}

	@Test
	void gGivesTheFrappeisLoadedInTheVramDriverOneCover() {
		fresh();
		run("/manageToGavv Rider Valen Dev true", "/give @s kamenridergavv:vram_driver_leggings", "use", "/give @s kamenridergavv:frappeis", "use");
		String status = run("key G press", "key G release", "tick 20", "key G press", "key G release", "tick 20", "status");
		assertEquals("inventory: 0=kamenridergavv:frappeis_cover x1", line(status, "inventory:"), status);
	}

	@Test
	void masterWheelOpensFromHAndTheSkillItsButtonArmsIsUsedByTheNextH() {
		fresh();
		for (String piece : new String[] {"enshinbeltgavv_leggings", "master_form_boots", "master_form_helmet", "master_form_chestplate"})
			run("/give @s kamenridergavv:" + piece, "use");
		run("tick", "key H press", "key H release");
		assertEquals("screen: MasterGuiScreen", line(run("status"), "screen:"));
		String status = run("click 0", "tick", "status");
		assertTrue(line(status, "chest:").contains("master_bz:1.0d"), status);
		status = run("tick 60", "key H press", "key H release", "tick 5", "status");
		assertTrue(line(status, "chest:").contains("master_bz:0.0d"), status);
		assertTrue(line(status, "inventory:").contains("kamenridergavv:boxing_gummies_fist"), status);
	}

	@Test
	void aBitterGavvGetsHisBeltFromGAndHenshinsWithSparkinGummy() {
		fresh();
		run("/give @s kamenridergavv:sparkin_gummy", "/manageToGavv Rider BitterGavv Dev true", "key G press", "key G release", "tick");
		run("use", "key R press", "tick 5", "key R release", "tick 140");
		String status = run("status");
		assertTrue(line(status, "legs:").contains("kamenridergavv:henshin_belt_bitter_gavv_leggings"), status);
		assertTrue(line(status, "chest:").contains("kamenridergavv:bitter_gavv_chestplate"), status);
		// The wave's particle bone, from its animation file, reaches the server as particles.
		assertTrue(line(status, "particles:").contains("kamenridergavv:coco"), status);
	}

	@Test
	void theGochipodTakesGochizosFromTheInventoryUpToAHundred() {
		fresh();
		String status = run("/give @s kamenridergavv:gochipod", "/give @s kamenridergavv:bushel 64", "/give @s kamenridergavv:bushel 64", "use", "status");
		assertEquals("inventory: 0=kamenridergavv:gochipod x1 {gochizo:100}, 2=kamenridergavv:bushel x28", line(status, "inventory:"), status);
	}

	@Test
	void aFullGochipodPutInTheBeltFromTheOffHandHenshinsIntoOverForm() {
		fresh();
		run("/give @s kamenridergavv:gochipod", "/give @s kamenridergavv:bushel 64", "/give @s kamenridergavv:bushel 36", "use", "key F press");
		run("/give @s kamenridergavv:enshinbeltgavv_leggings", "use", "use", "tick 200", "key R press", "tick 5", "key R release", "tick 200");
		String status = run("status");
		assertTrue(line(status, "head:").contains("kamenridergavv:over_form_helmet"), status);
		assertTrue(line(status, "effects:").contains("kamenridergavv:gochipod_energy"), status);
		assertEquals(var("GochipodEnergyMax"), var("GochipodEnergy"));
	}

	@Test
	void bakucanArmsTheGurucanFormsCannonThatHFires() {
		fresh();
		run("/give @s kamenridergavv:enshinbeltgavv_leggings", "use", "/give @s kamenridergavv:gurucan", "use", "key R press", "tick 5", "key R release", "tick 130");
		run("/give @s kamenridergavv:bakucan", "use", "key R press", "tick 5", "key R release", "tick 100");
		String status = run("key H press", "status", "key H release");
		assertTrue(line(status, "chest:").contains("kamenridergavv:gurucan_form_armor_chestplate") && line(status, "chest:").contains("boom:98.0d"), status);
		assertEquals(2, status.split(" kamenridergavv:projectile_bakucan_boom_shoot ", -1).length - 1, status);
	}

	@Test
	void aFormPieceWornOutsideItsSetIsTakenOff() {
		fresh();
		assertEquals("head: empty", line(run("/give @s kamenridergavv:bushel_form_helmet", "use", "tick 2", "status"), "head:"));
	}

	@Test
	void deathTakesTheFormOffAndLeavesTheBelt() {
		fresh();
		for (String piece : new String[] {"enshinbeltgavv_leggings", "master_form_boots", "master_form_helmet", "master_form_chestplate"})
			run("/give @s kamenridergavv:" + piece, "use");
		String status = run("tick", "/kill @s", "tick 25", "status");
		assertEquals("head: empty", line(status, "head:"), status);
		assertEquals("chest: empty", line(status, "chest:"), status);
		assertEquals("feet: empty", line(status, "feet:"), status);
		assertTrue(line(status, "legs:").contains("kamenridergavv:enshinbeltgavv_leggings"), status);
	}

	@Test
	void formWeaponsAreTakenAwayOutsideTheirForm() {
		fresh();
		assertEquals("inventory: empty", line(run("/give @s kamenridergavv:xmax", "/give @s kamenridergavv:boxing_gummies_fist", "tick 2", "status"), "inventory:"));
	}

	@Test
	void valenblasterLoadsTheOffHandChocodonAndHenshinsOnlyAValen() {
		fresh();
		String status = run("/give @s kamenridergavv:chocodon", "key F press", "/give @s kamenridergavv:valenblaster", "use", "tick 200", "status");
		assertEquals("head: empty", line(status, "head:"), status);
		status = run("/manageToGavv Rider Valen Dev true", "use", "tick 200", "status");
		assertTrue(line(status, "head:").contains("kamenridergavv:valen_armor_helmet"), status);
		assertTrue(line(status, "feet:").contains("kamenridergavv:valen_armor_boots"), status);
		assertTrue(line(status, "effects:").contains("kamenridergavv:stealth"), status);
	}

	@Test
	void bakeMagnumLoadedWithABreacookieTransformsAfterItsFourthClose() {
		fresh();
		run("/give @s kamenridergavv:breacookie", "key F press", "/give @s kamenridergavv:bake_magnum");
		for (int i = 0; i < 8; i++)
			run("use", "tick 60");
		String status = run("tick 300", "status");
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
		assertTrue(line(status, "effects:").contains("minecraft:resistance amplifier 2 "), status);
	}

	// Last in this class: nothing the console can do turns the change back, and the Valen blaster refuses a changed player.
	@Test
	@Order(Integer.MAX_VALUE)
	void aPurebredGlanewtsFirstGTurnsHimWithHisEffects() {
		fresh();
		String status = run("/manageToGavv Rider Vram Dev true", "key G press", "key G release", "tick 2", "status");
		assertTrue(line(status, "inventory:").contains("kamenridergavv:human_dolls"), status);
		assertTrue(line(status, "capability kamenridergavv:player_variables").contains("PurebredGlanewtChange=true"), status);
		assertTrue(line(status, "effects:").contains("minecraft:strength"), status);
	}
}
