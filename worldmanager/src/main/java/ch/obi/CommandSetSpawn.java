/*
 * Handles the set-spawn command. A player holding the permission named by PermUseSetSpawn has the
 * location saved and gets SetSpawnMessage, a player without it gets NoPermMessage, and any other
 * sender gets CommandConsole.
 */
package ch.obi;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Stores the player's location as "Spawn" in Spawn.yml, where OnJoinEvent and PlayerTotEvent read it.
 */
public class CommandSetSpawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			String pre = Main.GetPlugin().getConfig().getString("Prefix").replace("&", "§");
			Player p = (Player) sender;
			if (p.hasPermission(Main.GetPlugin().getConfig().getString("PermUseSetSpawn"))) {
				File Spawn = new File(Main.GetPlugin().getDataFolder().getPath(), "Spawn.yml");
				// loadConfiguration keeps whatever Spawn.yml already holds, or starts empty when
				// the file is absent, so only the Spawn key is replaced.
				YamlConfiguration spawnConfig = YamlConfiguration.loadConfiguration(Spawn);
				spawnConfig.set("Spawn", p.getLocation());
				try {
					spawnConfig.save(Spawn);
					p.sendMessage(pre + Main.GetPlugin().getConfig().getString("SetSpawnMessage").replace("&", "§"));
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				p.sendMessage(pre + Main.GetPlugin().getConfig().getString("NoPermMessage").replace("&", "§"));
			}
		} else {
			sender.sendMessage(Main.GetPlugin().getConfig().getString("CommandConsole").replace("&", "§"));
		}

		// Returning true in every branch keeps the server from showing the command's usage text.
		return true;
	}
}
