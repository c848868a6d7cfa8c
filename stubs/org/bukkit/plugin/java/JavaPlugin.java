// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private String name;
	private File dataFolder;
	private FileConfiguration config;

	/** Called by the server before onEnable: the plug-in's name and its folder. */
	public final void init(String name, File dataFolder) {
		this.name = name;
		this.dataFolder = dataFolder;
	}

	public String getName() {
		return name;
	}

	public void onEnable() {
	}

	/** The folder's config.yml, over the jar's config.yml as defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			try {
				config = new FileConfiguration(new File(dataFolder, "config.yml"),
						FileConfiguration.load(getClass().getClassLoader().getResourceAsStream("config.yml")));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save();
		} catch (IOException e) {
			System.out.println("[SEVERE] Could not save config.yml of " + name + ": " + e);
		}
	}

	/** The command that plugin.yml declares under that name, or null. */
	public Command getCommand(String name) {
		return Bukkit.getServer().getCommand(name);
	}
}
