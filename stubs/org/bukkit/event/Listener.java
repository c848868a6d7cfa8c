// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit.event;

/** Marks a class whose @EventHandler methods the PluginManager registers. */
public interface Listener {
}
