/*
 * Checks the menu sign and deaths: an operator's sign with [CK] in any case on its first line
 * becomes a four-line menu sign with thirty effects, right-clicking it opens Choose Kit, and a
 * killed player drops an extra gold ingot.
 */
package me.brarovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SignAndDeathTest extends ConsoleTest {
	@Test
	public void onlyAnAdminMakesAMenuSign() throws Exception {
		type("join Alex", "op Alex", "join Bo");
		assertEquals(times(30, "[world] effect ENDER_SIGNAL at 1,64,0 data 100\n")
				+ "[world] sign at 1,64,0 by Alex: [CK] / Menu / ----------------- / Right click\n", type("sign Alex [ck]"));
		assertEquals("[world] block broken at 1,64,0, drops SIGN x1\n[Bo] message: [CK] Error: No perms!\n", type("sign Bo [CK]"));
		// [CK] on the second line makes no menu sign, so the lines stay as written.
		assertEquals("[world] sign at 1,64,0 by Bo: hello / [CK] /  / \n", type("sign Bo hello|[CK]"));
	}

	@Test
	public void rightClickingAMenuSignOpensChooseKit() throws Exception {
		type("join Alex", "op Alex", "sign Alex [CK]", "join Bo", "sign Bo hello");
		String opened = type("rightclick Alex");
		assertTrue(opened.contains("[Alex] opens menu: Choose Kit\n  slot 1: CHEST x1 \"Slave\"\n"));
		assertTrue(opened.endsWith("[Alex] message: Please choose your kit!\n" + times(30, "[world] effect LAVA_POP at 1,64,0 data 100\n")));
		assertEquals("[Bo] right-clicks the block at 1,64,0\n", type("rightclick Bo"));
	}

	@Test
	public void aKillerGetsToldOfTheGoldIngot() throws Exception {
		type("join Alex", "join Bo", "Bo /ck", "click Bo 1", "tick 10", "click Bo 43");
		String death = type("kill Bo Alex");
		assertTrue(death.startsWith("[Bo] is killed by Alex\n[Alex] message: You recived one golden ingot, for killing: Bo\n"
				+ "[world] Bo drops LEATHER_HELMET x1 \"Leather Helmet\"\n"));
		// The gold ingot is added after the dead player's own stacks, so it drops last.
		assertTrue(death.endsWith("[world] Bo drops POTION x1 \"Instant Health II Potion\"\n[world] Bo drops GOLD_INGOT x1\n"));
		// With no killer no message is sent, yet the ingot still drops from Alex's empty
		// inventory.
		assertEquals("[Alex] dies\n[world] Alex drops GOLD_INGOT x1\n", type("kill Alex"));
	}
}
