/*
 * Registers or moves a warp for the player running the command: the name is sanitised, added once
 * to the comma-separated list in the Warps entry of warps.yml, and the player's current location
 * is stored under that name as its own key.
 */
package ch.obi;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandSetwarp implements CommandExecutor {

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

    if (!(sender instanceof Player)) {
      sender.sendMessage(Main.GetPlugin().getConfig().getString("CommandConsole").replace("&", "§"));
      return true;
    }
    Player p = (Player) sender;
    String pre = Main.GetPlugin().getConfig().getString("Prefix").replace("&", "§");

    if (p.hasPermission(Main.GetPlugin().getConfig().getString("PermUseSetWarp"))) {
      File Warps = new File(Main.GetPlugin().getDataFolder().getPath(), "warps.yml");
      YamlConfiguration warp = YamlConfiguration.loadConfiguration(Warps);

      // Any other argument count does nothing and sends no message.
      if (args.length == 1) {
        if (warp.getString("Warps") == null) {
          // Every use of the name passes the same replacements, so "my-shop" is stored as
          // "my_shop", and each list entry ends in a comma, giving "my_shop," for the first warp.
          warp.set("Warps", args[0].replace("'", "_").replace("+", "_").replace("-", "_") + ",");
          try {
            warp.save(Warps);
          } catch (IOException e) {
            e.printStackTrace();
          }
        } else {
          // Prefixing a comma lets the first entry match too: ",spawn,shop," contains ",shop," but
          // not ",hop,", so a name is never listed twice.
          if (!("," + warp.getString("Warps")).contains("," + args[0].replace("'", "_").replace("+", "_").replace("-", "_") + ",")) {
            warp.set("Warps", warp.getString("Warps") + args[0].replace("'", "_").replace("+", "_").replace("-", "_") + ",");

          }
          try {
            warp.save(Warps);
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        // This runs for new and existing names alike, so setting a known warp overwrites its old
        // location.
        warp.set(args[0].replace("'", "_").replace("+", "_").replace("-", "_"), p.getLocation());
        try {
          warp.save(Warps);
          p.sendMessage(pre
              + Main.GetPlugin().getConfig().getString("SetWarpMessage").replace("%warp%",
                  args[0].replace("'", "_").replace("+", "_").replace("-", "_")).replace("&", "§"));
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    } else {
      p.sendMessage(pre + Main.GetPlugin().getConfig().getString("NoPermMessage").replace("&", "§"));

    }

    return true;
  }

}
