package ch.obi;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles /delwarp <name> for players; any other sender only gets the CommandConsole message.
 */
public class CommandDelwarp implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(sender instanceof Player){
            Player p = (Player) sender;
            File Warps = new File(Main.GetPlugin().getDataFolder().getPath(), "warps.yml");
            YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(Warps);

            String pre = Main.GetPlugin().getConfig().getString("Prefix").replace("&", "§");
        
          if (p.hasPermission(Main.GetPlugin().getConfig().getString("PermUseDelWarp"))) {

            // Like /setwarp, any other argument count does nothing.
            if(args.length == 1 && yamlConfiguration.getString("Warps") != null && ("," + yamlConfiguration.getString("Warps")).contains("," + args[0] + ",")){

                  // Each entry is stored as "name,", so ",spawn,shop," minus ",shop," leaves
                  // "spawn,", while a longer name such as "myshop," stays whole. The location key
                  // under that name stays in the file.
                  yamlConfiguration.set("Warps", ("," + yamlConfiguration.getString("Warps")).replace("," + args[0] + ",", ",").substring(1));

                  p.sendMessage(pre + Main.GetPlugin().getConfig().getString("DelWarpMessage").replace("&", "§").replace("%warp%", args[0]));
                  try {
                    yamlConfiguration.save(Warps);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }

            }
          }else{
            p.sendMessage(pre + Main.GetPlugin().getConfig().getString("NoPermMessage").replace("&", "§"));
          }

        }else{
            sender.sendMessage(Main.GetPlugin().getConfig().getString("CommandConsole").replace("&", "§"));
        }

        return true;
    }
}
