/*
 * Handles the world manager command: a player without the permission named by PermUseWorldManager
 * gets NoPermMessage, and a sender that is no player gets CommandConsole.
 */
package ch.obi;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the world manager menu for players with the configured permission.
 */
public class CommandWorldManager implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			String pre = Main.GetPlugin().getConfig().getString("Prefix").replace("&", "§");
			Player p = (Player) sender;
			if (p.hasPermission(Main.GetPlugin().getConfig().getString("PermUseWorldManager"))) {
				GuiManager.gui(p);
			} else {
				p.sendMessage(pre + Main.GetPlugin().getConfig().getString("NoPermMessage").replace("&", "§"));
			}
		} else {
			sender.sendMessage(Main.GetPlugin().getConfig().getString("CommandConsole").replace("&", "§"));
		}

		// Returns true in every branch, so the server never adds the usage text.
		return true;
	}
}
