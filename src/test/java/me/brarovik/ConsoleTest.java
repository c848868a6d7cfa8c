package me.brarovik;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;

import standin.Start;

/** Starts the plug-in on the stand-in server, in target/, and types console lines at it. */
public abstract class ConsoleTest {
	protected static final File ROOT = new File("target/test-server");
	protected static final File CONFIG = new File(ROOT, "plugins/CylestialKits/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;
	protected Server server;

	@Before
	public void start() throws Exception {
		CONFIG.delete();
		stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = Start.load(ROOT);
	}

	@After
	public void stop() {
		System.setOut(stdout);
	}

	/** Types the lines at the console and returns what they printed. */
	protected String type(String... lines) throws UnsupportedEncodingException {
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		return out.toString("UTF-8");
	}

	/** The line, that many times. */
	protected static String times(int count, String line) {
		StringBuilder lines = new StringBuilder();
		for (int i = 0; i < count; i++) {
			lines.append(line);
		}
		return lines.toString();
	}
}
