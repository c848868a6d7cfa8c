// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), GOLD('6'), GRAY('7'), GREEN('a');

	/** Starts every colour or format code in a message. */
	public static final char COLOR_CHAR = '\u00A7';
	private static final String CODES = "0123456789abcdefklmnor";
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return new String(new char[] {COLOR_CHAR, code});
	}

	/** Turns altColorChar followed by a colour or format code into that code. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i + 1 < chars.length; i++) {
			char next = Character.toLowerCase(chars[i + 1]);
			if (chars[i] == altColorChar && CODES.indexOf(next) >= 0) {
				chars[i] = COLOR_CHAR;
				chars[i + 1] = next;
			}
		}
		return new String(chars);
	}

	/** The text without its colour and format codes. */
	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll(COLOR_CHAR + "[0-9a-fk-or]", "");
	}
}
