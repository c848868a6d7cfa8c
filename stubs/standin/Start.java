// The start of the stand-in server in stubs/: loads the plug-in as a Bukkit server does, then reads console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Start {
	public static void main(String[] args) throws Exception {
		Server server = load(new File("."));
		System.out.println("Ready: type console lines, as the README lists them.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.console(line);
		}
	}

	/** Starts a server in root and enables the plug-in whose plugin.yml is on the class path. */
	@SuppressWarnings("unchecked")
	public static Server load(File root) throws Exception {
		Map<String, Object> description = FileConfiguration.load(Start.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Server server = new Server();
		Bukkit.setServer(server);
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			server.addCommand(new Command(command.getKey(), (String) command.getValue().get("usage")));
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(name, new File(root, "plugins/" + name));
		System.out.println("Enabling " + name + " " + description.get("version"));
		plugin.onEnable();
		return server;
	}
}
