/*
 * Drives the kit menus by console lines: a player joins, types /ck to open Choose Kit, clicks a
 * chest slot to open that kit's menu, and after ten ticks clicks slot 43 to claim it. The tests
 * check the claim message, the items put in given slots, and for three kits a cooldown that
 * refuses a second claim until it ends. Other tests check the menus' close buttons and that clicks
 * never move an item.
 */
package me.brarovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Kit cooldowns are kept per player name for the whole run, so each test has its own player. */
public class KitMenuTest extends ConsoleTest {
	/** Opens the kit at that chest of Choose Kit and claims it; returns what the claim printed, then the inventory. */
	private String claim(String name, int chest) throws Exception {
		// Ten ticks pass before slot 43 is clicked, since the answer to a chest click (kit menu or
		// cooldown message) is printed only by then.
		type("join " + name, name + " /ck", "click " + name + " " + chest, "tick 10");
		// The inventory printout comes back in the same string as the claim, so callers check it
		// with startsWith or contains.
		return type("click " + name + " 43", "inv " + name);
	}

	/** The claim made at tick 10 is refused until its cooldown of that many ticks ends. */
	private void assertCooldown(String name, int chest, String kit, int minutes, int ticks) throws Exception {
		String open = name + " /ck", click = "click " + name + " " + chest;
		assertTrue(type(open, click, "tick 10").endsWith("[" + name + "] message: Please wait " + minutes + " minutes!\n"));
		// The claim was made ten ticks into claim(), and ten more have just passed, so for Archer
		// 10 + 10 + (6000 - 11) = 6009 ticks have passed and the reminder is due on the next
		// single tick; 6000 ticks for 5 minutes means 1200 a minute, which also fits 72000 for 60
		// and 36000 for 30.
		assertEquals("", type("tick " + (ticks - 11)));
		assertEquals("[" + name + "] message: You can now use the " + kit + " Kit again!\n", type("tick 1"));
		// Once the reminder has printed, a chest click opens the kit menu again instead of the
		// wait message.
		assertTrue(type(open, click, "tick 10").contains("[" + name + "] message: " + kit + " inventory has opened."));
	}

	@Test
	public void slaveKitCanBeClaimedAgainAtOnce() throws Exception {
		String claimed = claim("Sal", 1);
		// The claim closes the kit menu first, then sends the message, then the inv line prints
		// the inventory.
		assertTrue(claimed.startsWith("[Sal] closes menu: Slave\n[Sal] message: [CK] You've recieved your kit!\n[Sal] inventory\n"));
		assertTrue(claimed.contains("slot 4: WOOD_SWORD x1 \"Wooden Sword\"\n"));
		assertTrue(claimed.contains("slot 6: COOKED_BEEF x25 \"Steak\"\n  slot 7: ARROW x64 \"Arrows\"\n"));
		// The Slave kit has no cooldown, so a second claim right after the first succeeds.
		assertTrue(type("Sal /ck", "click Sal 1", "tick 10", "click Sal 43").contains("You've recieved your kit!"));
	}

	@Test
	public void archerKitHasAFiveMinuteCooldown() throws Exception {
		String claimed = claim("Ari", 3);
		assertTrue(claimed.contains("[Ari] message: [CK] You've recieved your kit!"));
		assertTrue(claimed.contains("slot 0: CHAINMAIL_HELMET x1 \"Chainmail helmet\" {PROTECTION_ENVIRONMENTAL=1}\n"));
		assertTrue(claimed.contains("slot 4: BOW x1 \"Bow\" {ARROW_INFINITE=1, ARROW_KNOCKBACK=1}\n"));
		assertCooldown("Ari", 3, "Archer", 5, 6000);
	}

	@Test
	public void fighterKitHasAnHourCooldown() throws Exception {
		String claimed = claim("Fay", 5);
		assertTrue(claimed.contains("slot 0: DIAMOND_HELMET x1 \"Diamond Helmet\"\n"));
		assertTrue(claimed.contains("slot 6: POTION x1 \"Strength Potions\"\n"));
		assertCooldown("Fay", 5, "Fighter", 60, 72000);
	}

	@Test
	public void ninjaKitHasAHalfHourCooldown() throws Exception {
		String claimed = claim("Nin", 7);
		assertTrue(claimed.contains("slot 5: IRON_SWORD x1 \"Iron Sword\" {DAMAGE_ALL=1}\n"));
		assertTrue(claimed.contains("slot 8: POTION x1 \"Invisibility Potions\"\n"));
		assertCooldown("Nin", 7, "Ninja", 30, 36000);
	}

	@Test
	public void closeInventoryAndPickAKit() throws Exception {
		type("join Cleo", "Cleo /ck");
		// Slot 22 of Choose Kit is the Close Inventory ink sack.
		assertEquals("[Cleo] closes menu: Choose Kit\n[Cleo] message: Inventory has been closed!\n", type("click Cleo 22"));
		type("Cleo /ck", "click Cleo 1", "tick 10");
		// Slot 40 of a kit menu closes it; Choose Kit comes back after ten ticks, so nine ticks
		// print nothing and the tenth opens it.
		assertEquals("[Cleo] closes menu: Slave\n", type("click Cleo 40", "tick 9"));
		assertTrue(type("tick 1").startsWith("[Cleo] opens menu: Choose Kit\n"));
		type("click Cleo 3", "tick 10");
		assertEquals("[Cleo] closes menu: Archer\n[Cleo] message: Inventory has been closed!\n", type("click Cleo 37"));
	}

	@Test
	public void noClickTakesAnItemOutOfAMenu() throws Exception {
		type("join Tia", "Tia /ck");
		// Slot 0 of Choose Kit is empty, so the click gets an AIR item and must print nothing.
		assertEquals("", type("click Tia 0"));
		for (int chest = 1; chest <= 7; chest += 2) {
			assertFalse(type("click Tia " + chest, "tick 10").contains("takes"));
			assertEquals("", type("click Tia 10", "click Tia 14", "click Tia 0", "click Tia 50", "click Tia -999"));
			// Slot 40 returns to Choose Kit after ten ticks, ready for the next chest.
			type("click Tia 40", "tick 10");
		}
	}
}
