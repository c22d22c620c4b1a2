/*
 * Checks the mod's entities end to end by driving a game session through the Game helpers. run
 * sends commands and input steps and returns their text, summon places an entity and gives its id,
 * and var and line read player variables and single status lines. Each test starts with fresh()
 * and asserts on patterns in that text, such as an entity's type and health, the open screen, the
 * inventory, chat and advancements. Many tests depend on a fixed order of steps and exact tick
 * counts, so a change in how long a procedure waits can break them.
 */
package net.welbero.kamenridergavv;

import static net.welbero.kamenridergavv.Game.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class EntitiesTest {
	/**
	 * Entity ids checked one by one by the summon test, each looked up under the kamenridergavv
	 * namespace.
	 */
	static final String[] LIVING = {"vrocanbuggy", "marumallow_wheel", "fuwamallow_ball", "chocodon_finish", "valen_henshin_effects", "dente", "nierb_stomak", "kenzo_shiga", "agent_w", "agent_m", "vrocanbuggy_2", "human_1", "cake_guard", "cake_hen_shin", "dount_finish", "nierb_stomak_npc", "doppud_effects", "vram_skill_control", "amane_sachika", "vram_cherry_effects", "human_2", "wood_effects", "bitter_henshin_effects", "gavv_blizzard_sorbet_effects", "bitter_henshin_effects_2", "bitter_henshin_effects_3", "bake_boss", "bitter_gavv_boss", "bitter_gavv_npc", "copy_player", "garo_vfx", "valen_frappe_custom_effects", "gochipod_effects", "gavv_master_bottle", "lango_stomach", "magen", "agent_s"};

	@Test
	void eachLivingTypeSummonsAliveWithItsAttributes() {
		fresh();
		for (String type : LIVING) {
			int id = summon(type, "~3 ~ ~");
			// The status line must hold exactly the id, the type, three position fields and the
			// health as current/max. Full health is checked by comparing the two numbers as text,
			// so 20.0/20.0 passes and 19.5/20.0 fails.
			Matcher m = Pattern.compile("(?m)^  id " + id + " kamenridergavv:" + type + " pos \\S+ \\S+ \\S+ health ([0-9.]+)/([0-9.]+)$").matcher(run("status"));
			assertTrue(m.find(), type);
			assertTrue(Double.parseDouble(m.group(2)) > 0 && m.group(1).equals(m.group(2)), type + " health " + m.group());
			// Each entity is killed before the next one is summoned at the same spot.
			run("/kill " + id);
		}
	}

	@Test
	void henshinEffectsWithNoOwnerClearThemselves() {
		fresh();
		// Henshin effects summoned with no owner must all be gone after two ticks.
		String[] effects = {"gavv_blizzard_sorbet_effects", "doppud_effects", "valen_frappe_custom_effects", "vram_cherry_effects", "cake_hen_shin", "gochipod_effects", "bitter_henshin_effects", "bitter_henshin_effects_2", "bitter_henshin_effects_3", "fuwamallow_ball", "valen_henshin_effects"};
		for (String type : effects)
			summon(type, "~2 ~ ~");
		String status = run("tick 2", "status");
		// The spaces around the type keep bitter_henshin_effects from matching the lines for its
		// _2 and _3 forms.
		for (String type : effects)
			assertTrue(!status.contains(" kamenridergavv:" + type + " "), type + " in: " + status);
	}

	@Test
	void theBitterGavvBossSpawnsNaturallyOnlyWhileItsEventIsOn() {
		fresh();
		String status = run("/manageToGavv bitterGavvSpawn true");
		// Polls at most 20 times at 20 ticks each, 400 ticks in all, and stops as soon as the boss
		// shows up.
		for (int i = 0; i < 20 && !status.contains(" kamenridergavv:bitter_gavv_boss "); i++)
			status = run("tick 20", "status");
		// The event is turned off and the bosses killed before asserting, so the second check
		// starts from none. 400 more ticks must then bring no new boss.
		run("/manageToGavv bitterGavvSpawn false", "/kill @e[type=kamenridergavv:bitter_gavv_boss]");
		assertTrue(status.contains(" kamenridergavv:bitter_gavv_boss "), status);
		status = run("tick 400", "status");
		assertFalse(status.contains(" kamenridergavv:bitter_gavv_boss "), status);
	}

	/** Kills the boss with the player's own hits; returns the status after its death. */
	private static String killAsPlayer(String boss) {
		fresh();
		int id = summon(boss, "~2 ~ ~");
		// Strength at amplifier 250 lasts 60 seconds. Then at most 10 attacks, 11 ticks apart, are
		// made, stopping as soon as one reports (dead).
		run("/effect give @s minecraft:strength 60 250");
		for (int i = 0; i < 10 && !run("attack " + id).contains("(dead)"); i++)
			run("tick 11");
		return run("tick 5", "status");
	}

	@Test
	void langoStomachsDeathAwardsItsAdvancementAndGochipodEnergy() {
		// Read before the kill, so the check is for an exact gain of 200.
		double max = Double.parseDouble(var("GochipodEnergyMax"));
		String status = killAsPlayer("lango_stomach");
		assertTrue(line(status, "advancements:").contains("kamenridergavv:lango_defeat"), status);
		assertEquals(max + 200, Double.parseDouble(var("GochipodEnergyMax")));
	}

	@Test
	void magensDeathAwardsItsAdvancement() {
		String status = killAsPlayer("magen");
		assertTrue(line(status, "advancements:").contains("kamenridergavv:magen_defeat"), status);
	}

	@Test
	void aRiddenMarumallowWheelBurstsOnThoseNearAfterItsTime() {
		fresh();
		// The belt is given and used, then two marumallow are given. Each of the two cycles uses
		// one with R held for 5 ticks, then waits 130 ticks.
		run("/give @s kamenridergavv:enshinbeltgavv_leggings", "use", "/give @s kamenridergavv:marumallow 2");
		for (int i = 0; i < 2; i++)
			run("use", "key R press", "tick 5", "key R release", "tick 130");
		String status = run("status");
		assertTrue(status.contains(" kamenridergavv:marumallow_wheel "), status);
		// The human stands at fixed coordinates. 2000 ticks later the wheel must be gone and the
		// human must have 14 of 20 health, a loss of exactly 6.
		int id = summon("human_1", "-2 64 0.5");
		status = run("tick 2000", "status");
		assertTrue(!status.contains(" kamenridergavv:marumallow_wheel ") && line(status, "  id " + id + " ").contains(" health 14.0/20.0"), status);
	}

	@Test
	void denteAndKenzoOpenTheirDialogs() {
		fresh();
		// Dente's screen must match exactly. Kenzo's is matched by prefix, so either of his two
		// dialog screens passes.
		assertEquals("screen: TextToDenteScreen", line(run("interact " + summon("dente", "~2 ~ ~"), "status"), "screen:"));
		String status = run("interact " + summon("kenzo_shiga", "~2 ~ ~"), "status");
		assertTrue(line(status, "screen:").startsWith("screen: TextToKenzoShiga"), status);
	}

	/** Gives the item (hotbar slot 0, slot 28 of a dialog's menu), offers it in the NPC's dialog and presses its button; the status some ticks later. */
	private static String offer(int npc, String item, int ticks) {
		// In a dialog menu index 0 is the offer slot and 1 to 27 are the main inventory, so hotbar
		// slot n is menu slot 28 + n.
		return run("/give @s kamenridergavv:" + item, "interact " + npc, "move 28", "click 0", "tick " + ticks, "status");
	}

	@Test
	void kenzoMakesAValenOfWhoOffersSixtyFourGlanewtInfAndGivesHimTheValenblaster() {
		fresh();
		// Offers 64 glanewt_inf and allows 20 ticks for the Valen change and the blaster to
		// arrive.
		String status = offer(summon("kenzo_shiga", "~2 ~ ~"), "glanewt_inf 64", 20);
		assertEquals("true", var("Valen"));
		assertTrue(line(status, "inventory:").contains("kamenridergavv:valenblaster"), status);
	}

	@Test
	void kenzoGivenGavvHairAwardsDarknessStrikesAndGivesChocold() {
		fresh();
		String status = offer(summon("kenzo_shiga", "~2 ~ ~"), "gavv_hair", 45);
		assertTrue(line(status, "advancements:").contains("kamenridergavv:darkness_strikes") && line(status, "inventory:").contains("kamenridergavv:chocold x5"), status);
	}

	@Test
	void kenzoGivenAYamiKashiCallsNierbStomakBesideHimWhoMakesAPurebredGlanewt() {
		fresh();
		int kenzo = summon("kenzo_shiga", "~2 ~ ~");
		String status = offer(kenzo, "yami_kashi", 1);
		// Captures x and z of both Kenzo and the Nierb Stomak NPC, whose horizontal distance must
		// be under 2.
		Matcher k = Pattern.compile(" id " + kenzo + " kamenridergavv:kenzo_shiga pos (\\S+) \\S+ (\\S+)").matcher(status);
		Matcher n = Pattern.compile(" kamenridergavv:nierb_stomak_npc pos (\\S+) \\S+ (\\S+)").matcher(status);
		assertTrue(k.find() && n.find(), status);
		assertTrue(Math.hypot(Double.parseDouble(k.group(1)) - Double.parseDouble(n.group(1)), Double.parseDouble(k.group(2)) - Double.parseDouble(n.group(2))) < 2, status);
		// After 270 more ticks the player must be a purebred glanewt.
		run("tick 270");
		assertEquals("true", var("PurebredGlanewt"));
	}

	@Test
	void kenzoAnswersInHisSecondDialogToASneakingPlayer() {
		fresh();
		// Sneaking while interacting must open the second dialog, whose button then makes Kenzo
		// speak in chat.
		String out = run("sneak on", "interact " + summon("kenzo_shiga", "~2 ~ ~"), "click 0", "tick", "sneak off");
		assertTrue(out.contains("clicked button 0 of TextToKenzoShiga2Screen") && out.contains("[chat] <KenzoShiga>"), out);
	}

	@Test
	void denteMakesAGlanewtOfWhoOffersZakuchips() {
		fresh();
		String status = offer(summon("dente", "~2 ~ ~"), "zakuchips", 1);
		assertEquals("true", var("Glanewt"));
		assertEquals("inventory: empty", line(status, "inventory:"), "the offered zakuchips are taken");
	}

	@Test
	void denteTakesTheOfferedVramDriver() {
		fresh();
		String status = offer(summon("dente", "~2 ~ ~"), "vram_driver_leggings", 1);
		assertTrue(line(status, "chat:").contains("<Dente>") && line(status, "inventory:").equals("inventory: empty"), status);
	}

	@Test
	void anOfferTheDialogDoesntTakeChangesNothing() {
		fresh();
		String vars = line(run("status"), "capability kamenridergavv:player_variables");
		// Kenzo is offered a chocold he does not take. After key E, Dente's button is pressed with
		// nothing offered.
		String out = offer(summon("kenzo_shiga", "~2 ~ ~"), "chocold", 1) + run("key E press", "key E release", "interact " + summon("dente", "~-2 ~ ~"), "click 0", "tick");
		String status = run("status");
		assertEquals(vars, line(status, "capability kamenridergavv:player_variables"));
		// The refused chocold must be back in hotbar slot 0, since the menu returns what is left
		// in its offer slot when it closes. There must be no chat, and the player variables must
		// be unchanged.
		assertTrue(line(status, "inventory:").equals("inventory: 0=kamenridergavv:chocold x1") && !out.contains("[chat]"), out + status);
	}

	@Test
	void aVillagerTradesWithAPlainPlayerButNotWithAChangedPurebredGlanewt() {
		fresh();
		run("interact " + villager(), "/manageToGavv Rider Vram Dev true", "key G press", "key G release", "tick 2", "interact " + villager());
		String status = run("status");
		// Splitting with limit -1 keeps trailing pieces, so the number of pieces minus 1 counts
		// the matches. Only the first interaction, as a plain player, may trade.
		assertEquals(1, status.split(" trading with Dev", -1).length - 1, status);
		// Offered 64 glanewt_inf (the Vram driver held), Kenzo leaves them to whoever holds no doll; with a doll he turns the change back, for the tests after this one.
		int kenzo = summon("kenzo_shiga", "~ ~ ~2");
		// The driver is in hotbar slot 0 and the glanewt_inf in slot 1, so move 29 offers the
		// glanewt_inf. With no doll held, all 64 must stay in slot 1.
		status = run("/clear @s kamenridergavv:human_dolls", "/give @s kamenridergavv:vram_driver_leggings", "/give @s kamenridergavv:glanewt_inf 64", "interact " + kenzo, "move 29", "click 0", "tick", "status");
		assertTrue(line(status, "inventory:").endsWith(" 1=kamenridergavv:glanewt_inf x64"), status);
		run("/give @s kamenridergavv:human_dolls", "interact " + kenzo, "move 29", "click 0", "tick");
		assertEquals("false", var("PurebredGlanewtChange"));
	}

	private static int villager() {
		// Reads the new villager's id from the summon command's reply.
		Matcher m = Pattern.compile("Summoned minecraft:villager id (\\d+)").matcher(run("/summon minecraft:villager ~2 ~ ~"));
		assertTrue(m.find());
		return Integer.parseInt(m.group(1));
	}

	@Test
	void hittingNierbStomakCallsAgents() {
		fresh();
		// One hit and a tick must be enough for both agents to appear.
		run("attack " + summon("nierb_stomak", "~2 ~ ~"), "tick");
		String status = run("status");
		assertTrue(status.contains(" kamenridergavv:agent_m ") && status.contains(" kamenridergavv:agent_w "), status);
	}

	@Test
	void agentMBuysFivePressesForAYamiKashi() {
		fresh();
		// Agent M must take all five presses and give one yami_kashi within 40 ticks.
		run("/manageToGavv Rider Vram Dev true", "/give @s kamenridergavv:hito_press_villager 5");
		run("interact " + summon("agent_m", "~2 ~ ~"), "tick 40");
		String status = run("status");
		assertTrue(line(status, "inventory:").contains("kamenridergavv:yami_kashi x1"), status);
		assertTrue(!line(status, "inventory:").contains("hito_press_villager"), status);
	}

	@Test
	void nierbStomakNpcGivesAPurebredGlanewtTheVramDriverOnTheSecondTalk() {
		fresh();
		run("/manageToGavv Rider Vram Dev true");
		int npc = summon("nierb_stomak_npc", "~2 ~ ~");
		// Two talks a tick apart, then 25 ticks for the driver and the purujelly to arrive.
		run("interact " + npc, "tick", "interact " + npc, "tick 25");
		String inventory = line(run("status"), "inventory:");
		assertTrue(inventory.contains("kamenridergavv:vram_driver_leggings") && inventory.contains("kamenridergavv:purujelly"), inventory);
	}

	@Test
	void nierbStomakNpcTurnsTheHolderOfTheBitterGavvBeltIntoABitterGavv() {
		fresh();
		// The belt is held, the NPC is talked to, and after 270 ticks BitterGavv must be true.
		run("/give @s kamenridergavv:bitter_gavv_belt", "interact " + summon("nierb_stomak_npc", "~2 ~ ~"), "tick 270");
		assertEquals("true", var("BitterGavv"));
	}

	@Test
	void hittingAMasterBottleOutsideTheMasterFormHurtsTheHitter() {
		fresh();
		String status = run("attack " + summon("gavv_master_bottle", "~2 ~ ~"), "status");
		// 16 damage; natural regeneration may give one point back during the attack's ticks.
		assertTrue(line(status, "player Dev").matches(".* health [45]\\.0/20\\.0 .*"), status);
	}

	@Test
	void amaneGivesABadlyHurtGlanewtWhoOwnedACakeKingAnIceCream() {
		fresh();
		// The cac_king is held for a tick and then cleared, so it is owned once but not kept.
		// Hitting the master bottle as Gavv is what leaves the player badly hurt.
		run("/give @s kamenridergavv:cac_king", "tick", "/clear", "/manageToGavv Rider Gavv Dev true", "attack " + summon("gavv_master_bottle", "~2 ~ ~"));
		int amane = summon("amane_sachika", "~-2 ~ ~");
		// A second talk before the first gift comes gets nothing more.
		String status = run("interact " + amane, "interact " + amane, "tick 25", "status");
		// Slot 0 must hold exactly one ice cream with a melt tag of any value, and nothing else
		// may be in the inventory.
		assertTrue(line(status, "inventory:").matches("inventory: 0=kamenridergavv:ice_cream x1 \\{melt:[^,]*\\}"), status);
	}

	@Test
	void theBitterGavvNpcTakesASmoothieForAFrappeis() {
		fresh();
		// After one tick the smoothie must have been swapped for a single frappeis in slot 0.
		String status = run("/give @s kamenridergavv:chocolate_smoothies", "interact " + summon("bitter_gavv_npc", "~2 ~ ~"), "tick", "status");
		assertTrue(line(status, "inventory:").equals("inventory: 0=kamenridergavv:frappeis x1"), status);
	}
}
