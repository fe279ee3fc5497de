/*
 * Teleports each joining player to the location saved under "Spawn" in Spawn.yml in the plugin's
 * data folder, rereading the file on every join; the constructor registers the listener.
 */
package ch.obi;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class OnJoinEvent implements Listener{

	public OnJoinEvent(Plugin plugin){
		plugin.getServer().getPluginManager().registerEvents(this,plugin);
	}
	
	
	@EventHandler
	public static void Join(PlayerJoinEvent event){
		File Spawn = new File(Main.GetPlugin().getDataFolder().getPath(), "Spawn.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(Spawn);
			// With no value under the key, the player keeps the server's usual join position.
			if (!(config.getString("Spawn") == null)){
				event.getPlayer().teleport(config.getLocation("Spawn"));
			}
	}
}
