/*
 * Checks start-up: enabling writes a config.yml naming world under World, and /ck opens Choose Kit
 * only for a player in the world the file names, as a restart with world_nether shows.
 */
package me.brarovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;

import standin.Start;

public class StartTest extends ConsoleTest {
	private static final String CHOOSE_KIT = "[Alex] opens menu: Choose Kit\n"
			+ "  slot 1: CHEST x1 \"Slave\"\n  slot 3: CHEST x1 \"Archer\"\n  slot 5: CHEST x1 \"Fighter\"\n"
			+ "  slot 7: CHEST x1 \"Ninja\"\n  slot 22: INK_SACK x1 \"Close Inventory\"\n"
			+ "[Alex] message: Please choose your kit!\n";

	@Test
	public void enablingWritesTheDefaultConfigAndRegistersCk() throws Exception {
		assertEquals("World:\n  world: world\n", new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8"));
		// /ck typed at the console prints nothing, as only players get the menu.
		assertEquals("", type("/ck"));

		try (FileOutputStream out = new FileOutputStream(CONFIG)) {
			out.write("World:\n  world: world_nether\n".getBytes("UTF-8"));
		}
		// Loading again makes the plug-in read the rewritten file, so a player in world now gets
		// nothing from /ck.
		server = Start.load(ROOT);
		assertEquals("[Alex] joins world\n", type("join Alex", "Alex /ck"));
		assertTrue(type("join Bo world_nether", "Bo /ck").contains("[Bo] message: Please choose your kit!"));
	}

	@Test
	public void ckOpensChooseKitOnlyInTheConfiguredWorld() throws Exception {
		type("join Alex", "join Bo world_nether");
		assertEquals(CHOOSE_KIT + times(30, "[world] effect LAVA_POP at 0,64,0 data 100\n"), type("Alex /ck"));
		// The player in world_nether and the console both get nothing.
		assertEquals("", type("Bo /ck", "/ck"));
	}
}
