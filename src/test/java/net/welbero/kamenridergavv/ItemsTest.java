/*
 * These tests check item, block, food and crafting behaviour through the shared console, each
 * starting from fresh(). summon gives the entity ids used by attack, "useon x y z" uses the held
 * item on a block, and "craft" takes a list of ingredients; each test then searches the printed
 * text. The last two methods run after all the others because a raised YamiKashi counter outlasts
 * fresh(), and the second of them reaches that state again before it eats an apple.
 */
package net.welbero.kamenridergavv;

import static net.welbero.kamenridergavv.Game.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Unannotated methods take the default order, which is below Integer.MAX_VALUE, so both tests
 * ordered at Integer.MAX_VALUE run after them.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ItemsTest {
	@Test
	void aSnackEatenByAGlanewtDropsItsGochizo() {
		fresh();
		// Without a rider flag, the eaten poppin leaves nothing in the inventory.
		String status = run("/give @s kamenridergavv:poppin", "use", "tick 5", "status");
		assertEquals("inventory: empty", line(status, "inventory:"), status);
		run("/manageToGavv Rider Gavv Dev true", "/give @s kamenridergavv:poppin");
		// With the Gavv flag set, the use output must report that the item was used.
		assertTrue(run("use").contains("used for"));
		status = run("tick 5", "status");
		assertTrue(line(status, "inventory:").contains("kamenridergavv:poppin_gummy_gochizo"), status);
	}

	@Test
	void eatRecipesGiveAGlanewtAndABitterGavvTheirGochizo() {
		fresh();
		// Hunger at amplifier 255 for 100 ticks empties the food bar, so ordinary food can be
		// eaten; the effect is cleared before the chips are used.
		String status = run("/manageToGavv Rider Gavv Dev true", "/effect give @s minecraft:hunger 10 255", "tick 100", "/effect clear @s", "/give @s kamenridergavv:photato_chips", "use", "tick 5", "status");
		assertEquals("inventory: 0=kamenridergavv:zaku_zaku_chips x1", line(status, "inventory:"), status);
		// The Gavv flag stays set here, and the BitterGavv flag is added before the poppin is
		// eaten.
		status = run("/clear", "/manageToGavv Rider BitterGavv Dev true", "/give @s kamenridergavv:poppin", "use", "tick 5", "status");
		assertEquals("inventory: 0=kamenridergavv:sparkin_gummy x1", line(status, "inventory:"), status);
	}

	@Test
	void aGochizoGoesOnlyIntoABeltThatHenshinsWithIt() {
		fresh();
		String status = run("/give @s kamenridergavv:vram_driver_leggings", "use", "/give @s kamenridergavv:poppin_gummy_gochizo", "use", "status");
		// The whole legs line must stay the bare driver, and the gochizo stays in slot 0 of the
		// inventory.
		assertEquals("legs: kamenridergavv:vram_driver_leggings x1", line(status, "legs:"), status);
		assertEquals("inventory: 0=kamenridergavv:poppin_gummy_gochizo x1", line(status, "inventory:"), status);
	}

	@Test
	void theBitterGavvGabladeFeedsOnTheOffHandGochizo() {
		fresh();
		// Three bushels are moved to the off hand; one use of the gablade must set power to 1.0d
		// and leave two bushels.
		String status = run("/give @s kamenridergavv:bushel 3", "key F press", "/give @s kamenridergavv:bitter_gavv_gablade", "use", "status");
		assertTrue(line(status, "mainhand:").contains("power:1.0d"), status);
		assertEquals("offhand: kamenridergavv:bushel x2", line(status, "offhand:"), status);
	}

	@Test
	void aGunFiresItsProjectile() {
		fresh();
		String out = run("/give @s kamenridergavv:chocodon_gun", "use", "tick", "status");
		// The leading and trailing spaces match only the projectile entity's id, one tick after
		// the gun is used.
		assertTrue(out.contains(" kamenridergavv:projectile_chocodon_gun "), out);
	}

	@Test
	void aVrocanGatlingAtItsLimitReloadsByUsingUpAMagazineAndStopsWithoutOne() {
		fresh();
		// The gatling is given running, in mode 1, with one magazine and Damage 96, its limit in
		// this test.
		String status = run("/give @s kamenridergavv:vrocan_gatling{runing:1b,ChangeMode:1b,Magazines:1.0d,Damage:96}", "use", "status");
		// One use spends the magazine and sets Damage back to 0.
		assertTrue(line(status, "mainhand:").contains("Magazines:0.0d,Damage:0"), status);
		status = run("tick 5", "/clear", "/give @s kamenridergavv:vrocan_gatling{runing:1b,ChangeMode:1b,Magazines:0.0d,Damage:96}", "use", "tick 20", "status");
		// Without a magazine, the use sets runing to 0b and Damage stays at 96.
		assertTrue(line(status, "mainhand:").contains("runing:0b,ChangeMode:1b,Magazines:0.0d,Damage:96"), status);
	}

	@Test
	void aZakuZakuChipSlasherOnCooldownDealsNoDamage() {
		fresh();
		// Only the slasher's own cooldown counts: the Gavv Whipir's, in the other hand, doesn't.
		String hit = run("/give @s kamenridergavv:gavv_whipir", "use", "key F press", "key F release", "/give @s kamenridergavv:zakuzakuchipslashersword", "attack " + summon("copy_player", "~2 ~ ~"), "/clear");
		// The copy_player has 800 health, so one point lost shows that the hit landed.
		assertTrue(hit.contains("health 799.0/800.0"), hit);
		for (String piece : new String[] {"enshinbeltgavv_leggings", "zakuzaku_chips_form_boots", "zakuzaku_chips_form_helmet", "zakuzaku_chips_form_chestplate"})
			run("/give @s kamenridergavv:" + piece, "use");
		// A fresh copy_player is summoned so the later health check starts from full health.
		int id = summon("copy_player", "~2 ~ ~");
		// In the form, a hit on the ground breaks the slasher, which puts it on cooldown; out of the form it is held for one hit.
		run("/give @s kamenridergavv:zakuzakuchipslashersword", "tick 2", "attack " + id, "tick 15", "/clear");
		String out = run("/give @s kamenridergavv:zakuzakuchipslashersword", "attack " + id);
		// Full health after the hit shows that the slasher on cooldown dealt no damage.
		assertTrue(out.contains("health 800.0/800.0"), out);
	}

	@Test
	void theIceCreamBucketPlacesIceCreamAndEmpties() {
		fresh();
		// The bucket is used on the ground block below 0 64 3, so the ice cream lands at that
		// spot.
		run("/give @s kamenridergavv:ice_cream_bucket", "useon 0 63 3");
		// Using the now empty bucket on 0 64 3 reports the block there, and the main hand must
		// hold a plain bucket.
		String out = run("useon 0 64 3", "status");
		assertTrue(out.contains("(kamenridergavv:ice_ice_cream)"), out);
		assertTrue(line(out, "mainhand:").contains("minecraft:bucket"), out);
	}

	@Test
	void iceCreamsFluidBoxedInIceFreezesIntoIceIceCream() {
		fresh();
		// Five ice blocks box in the cell that the fluid is poured into.
		run("/give @s minecraft:ice 5", "useon 10 64 10", "useon 11 65 10", "useon 9 65 10", "useon 10 65 11", "useon 10 65 9");
		// The player pours from above, returns to the start with a cleared inventory, caps the box
		// with one more ice block, and clears again.
		run("/give @s kamenridergavv:ice_creams_bucket", "/tp @s 10.5 67 10.5", "useon 10 64 10", "/tp @s 0.5 64 0.5", "/clear", "/give @s minecraft:ice", "useon 10 66 10", "/clear");
		// An empty-hand useon prints the block above 10 64 10, so the fluid can be checked before
		// and after it freezes.
		String out = run("useon 10 64 10");
		assertTrue(out.contains("above kamenridergavv:ice_creams"), out);
		// A random tick comes to a block about once in 1365 ticks.
		for (int i = 0; i < 24 && !out.contains("above kamenridergavv:ice_ice_cream"); i++)
			out = run("tick 500", "useon 10 64 10");
		assertTrue(out.contains("above kamenridergavv:ice_ice_cream"), out);
	}

	@Test
	void anIceCreamMeltsAwayWhenItsMeltTimeRunsOut() {
		fresh();
		// Starting at melt 20.0 with a stack of three, 19 ticks leave melt 1.0, one per tick, and
		// the stack keeps all three items.
		String status = run("/give @s kamenridergavv:ice_cream{melt:20.0d} 3", "tick 19", "status");
		assertEquals("inventory: 0=kamenridergavv:ice_cream x3 {melt:1.0d}", line(status, "inventory:"), status);
		// One more tick makes the whole stack melt away at once.
		assertEquals("inventory: empty", line(run("tick", "status"), "inventory:"));
	}

	@Test
	void iceCreamEatenByAGlanewtGivesASorbetGochizoThatMelts() {
		fresh();
		run("/manageToGavv Rider Gavv Dev true", "/effect give @s minecraft:hunger 10 255", "tick 100", "/effect clear @s", "/give @s kamenridergavv:ice_cream", "use");
		// The group captures the melt number of the sorbei gochizo from its NBT text.
		Pattern melt = Pattern.compile("kamenridergavv:bilzarrd_sorbei x1 \\{.*melt:([0-9.]+)d");
		String status = run("status");
		Matcher before = melt.matcher(status);
		assertTrue(before.find(), status);
		run("tick 20");
		Matcher after = melt.matcher(run("status"));
		assertTrue(after.find());
		// After 20 ticks the value must be exactly 20 lower, one per tick.
		assertEquals(Double.parseDouble(before.group(1)) - 20, Double.parseDouble(after.group(1)));
	}

	@Test
	void theLastIceCakeEatenByAGlanewtStillGivesTheCakeSorbet() {
		fresh();
		String status = run("/manageToGavv Rider Gavv Dev true", "/effect give @s minecraft:hunger 10 255", "tick 100", "/effect clear @s", "/give @s kamenridergavv:ice_cake", "use", "status");
		// A single ice cake must give a sorbei marked cake:1b with melt 7199.0d.
		assertTrue(line(status, "inventory:").contains("kamenridergavv:bilzarrd_sorbei x1 {cake:1b,melt:7199.0d}"), status);
	}

	@Test
	void aCakeEatenAfterYamiKashiMakesNauseousByTheCountAndResetsIt() {
		fresh();
		// The cake is placed on top of the block at -3 63 0 and then eaten by using it at -3 64 0.
		String status = run("/give @s kamenridergavv:yami_kashi", "use", "/give @s minecraft:cake", "useon -3 63 0", "useon -3 64 0", "status");
		// The amplifier must be a single digit from 1 to 9, so the count makes the player
		// nauseous.
		assertTrue(line(status, "effects:").matches(".*minecraft:nausea amplifier [1-9].*"), status);
		// Eating the cake sets the YamiKashi counter back to 0.0.
		assertEquals("0.0", var("YamiKashi"));
	}

	// Last in this class: nothing but a cake lowers YamiKashi again, and while it is above 0 other food is not eaten.
	@Test
	@Order(Integer.MAX_VALUE)
	void yamiKashiEndsTheGlanewtAndAwardsItsAdvancement() {
		fresh();
		run("/manageToGavv Rider Gavv Dev true", "/give @s kamenridergavv:yami_kashi", "use");
		String status = run("status");
		// The advancement is read from the status text of the player who ate it.
		assertTrue(line(status, "advancements:").contains("kamenridergavv:eat_yami_kashi"), status);
		String vars = line(status, "capability kamenridergavv:player_variables");
		assertTrue(vars.contains("Glanewt=false"), vars);
		// The counter must be at least 1 after one yami kashi.
		assertTrue(Double.parseDouble(var("YamiKashi")) >= 1, vars);
	}

	// Last too, for the same reason.
	@Test
	@Order(Integer.MAX_VALUE)
	void afterYamiKashiOtherFoodTakesOneItemAndLeavesTheRest() {
		fresh();
		// The player is made hungry after the yami kashi so that an apple could normally be eaten.
		run("/manageToGavv Rider Gavv Dev true", "/give @s kamenridergavv:yami_kashi", "use", "/effect clear @s", "/effect give @s minecraft:hunger 10 255", "tick 100", "/effect clear @s");
		String status = run("/give @s minecraft:apple 3", "use", "status");
		// Of three apples, one use leaves exactly two.
		assertEquals("inventory: 0=minecraft:apple x2", line(status, "inventory:"), status);
	}

	@Test
	void toothExtractorsOnAHumanWearAndMakeHimSpeak() {
		fresh();
		// The tooth extractors hit a human_1 summoned two blocks away.
		String out = run("/give @s kamenridergavv:tooth_extractors", "attack " + summon("human_1", "~2 ~ ~"), "status");
		assertTrue(out.contains("[chat] <"), out);
		// Damage:1 in the extractors' NBT shows one point of wear from the single hit.
		assertTrue(line(out, "mainhand:").contains("Damage:1"), out);
	}

	@Test
	void aFluidBucketPlacesItsFluidAndTakesItBack() {
		fresh();
		String out = run("/give @s kamenridergavv:chocolate_fluid_bucket", "useon 2 63 -2", "status");
		// After placing the fluid, the hand holds an empty bucket.
		assertTrue(out.contains("above kamenridergavv:chocolate_fluid"), out);
		assertTrue(line(out, "mainhand:").contains("minecraft:bucket"), out);
		out = run("useon 2 64 -2", "status");
		// Using the empty bucket on the placed fluid fills it back into a chocolate fluid bucket.
		assertTrue(line(out, "mainhand:").contains("kamenridergavv:chocolate_fluid_bucket"), out);
	}

	@Test
	void theDnaReplicationMachineIsPlacedAndOpensItsScreen() {
		fresh();
		// The first useon places the machine on top of 5 63 5 and the second uses the placed
		// machine, which opens its screen.
		String out = run("/give @s kamenridergavv:dna_replication_machine", "useon 5 63 5", "useon 5 64 5", "status");
		assertTrue(out.contains("(kamenridergavv:dna_replication_machine) with empty"), out);
		assertEquals("screen: DnaReplicationMachineGuiScreen", line(out, "screen:"), out);
	}

	@Test
	void eachStirLeavesTheCounterOneLowerUntilItIsDone() {
		fresh();
		run("/give @s minecraft:milk_bucket 3", "/give @s minecraft:bowl", "/give @s minecraft:egg", "/give @s minecraft:sugar", "/give @s minecraft:stick 3");
		// A craft of two sticks alone must match no recipe, so the stirring crafts below need
		// their counter item.
		assertTrue(run("craft stick stick").contains("no crafting recipe"));
		// Each row holds the counter item, the ingredients that craft it, and the finished item it
		// becomes.
		String[][] counters = {{"better_bucket", "milk_bucket stick", "butter"}, {"making_cream_bowl", "bowl milk_bucket", "cream"}, {"unfinished_egg_milk_bucket", "milk_bucket egg sugar", "egg_milk_bucket"}};
		for (String[] c : counters) {
			String out = run("craft " + c[1]);
			// Every counter item is crafted with Damage 8.
			assertTrue(out.contains("crafted kamenridergavv:" + c[0] + " x1 {Damage:8,durability:1b}"), out);
			for (int i = 7; i >= 1; i--)
				assertTrue(run("craft kamenridergavv:" + c[0] + " stick").endsWith("left kamenridergavv:" + c[0] + " x1 {Damage:" + i + ",durability:1b}"));
			out = run("craft kamenridergavv:" + c[0] + " stick");
			// The eighth stir turns the counter item into the finished item.
			assertTrue(out.endsWith("left kamenridergavv:" + c[2] + " x1"), out);
		}
		String status = run("status");
		// Two of the three sticks remain after all the crafts.
		assertTrue(line(status, "inventory:").contains("minecraft:stick x2, "), status);
	}

	@Test
	void craftedSnacksRunTheirCraftHookAndGelatinLiquidLeavesItsBowl() {
		fresh();
		run("/give @s kamenridergavv:ice_cream", "/give @s minecraft:cake", "/give @s minecraft:glass_bottle", "/give @s kamenridergavv:cocoa_powder", "/give @s minecraft:ice", "/give @s kamenridergavv:gelatin_liquid");
		// Three crafts run in one call, so one output holds all three results.
		String out = run("craft kamenridergavv:ice_cream cake", "craft glass_bottle kamenridergavv:cocoa_powder ice", "craft kamenridergavv:gelatin_liquid");
		assertTrue(out.contains("crafted kamenridergavv:ice_cake x1 {melt:7200.0d}"), out);
		assertTrue(out.contains("crafted kamenridergavv:chocolate_smoothies x1 {melt:7200.0d}"), out);
		// The gelatin dish recipe leaves the bowl behind in the inventory.
		assertTrue(out.contains("crafted kamenridergavv:gelatin_in_a_dish x1 (recipe kamenridergavv:gelatin_in_a_dish); left minecraft:bowl x1"), out);
	}
}
