/*
 * Sends each respawning player to the location saved under "Spawn" in Spawn.yml, rereading the
 * file on every respawn. The constructor registers the listener, and the teleport runs from a
 * scheduled task rather than inside the handler.
 */
package ch.obi;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.Plugin;

public class PlayerTotEvent implements Listener{

	public PlayerTotEvent(Plugin plugin){
		plugin.getServer().getPluginManager().registerEvents(this,plugin);
	}
	
	
	@EventHandler
	public static void Tot(PlayerRespawnEvent event){
		File Spawn = new File(Main.GetPlugin().getDataFolder().getPath(), "Spawn.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(Spawn);
		// When no spawn is stored, no task is scheduled and the normal respawn point stands.
		if (!(config.getString("Spawn") == null)){
			// Teleport one tick later, after the respawn has been completed
			Bukkit.getScheduler().scheduleSyncDelayedTask(Main.GetPlugin(), new Runnable() {
				public void run() {
					event.getPlayer().teleport(config.getLocation("Spawn"));
				}
			}, 1);
		}
	}
}
