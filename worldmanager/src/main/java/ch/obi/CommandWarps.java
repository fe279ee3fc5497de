/*
 * Opens the warp GUI through GuiManager.warps for a permitted player, or sends a configured
 * message when warps.yml has no Warps entry or the player lacks permission; a console sender gets
 * no reply.
 */
package ch.obi;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandWarps implements CommandExecutor {

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (sender instanceof Player) {
      String pre = Main.GetPlugin().getConfig().getString("Prefix").replace("&", "§");
      Player p = (Player) sender;
      if (p.hasPermission(Main.GetPlugin().getConfig().getString("PermUseWarps"))) {
        File Warps = new File(Main.GetPlugin().getDataFolder().getPath(), "warps.yml");
        YamlConfiguration warpsConfig = YamlConfiguration.loadConfiguration(Warps);
        // Only a missing key counts as empty: after /delwarp removes the last warp the entry is
        // "", which still opens the GUI.
        if (warpsConfig.getString("Warps") == null) {

          p.sendMessage(pre + Main.GetPlugin().getConfig().getString("NoWarpSetMessage").replace("&", "§"));
        } else {
          GuiManager.warps(p);
        }

      } else {

        p.sendMessage(pre + Main.GetPlugin().getConfig().getString("NoPermMessage").replace("&", "§"));

      }
    }

    return true;
  }
}
