/*
 * Starts and stops the plugin; onEnable stores the instance for GetPlugin first, writes the
 * default config and wires commands and listeners, and only then creates the data files and loads
 * the listed worlds.
 */
package ch.obi;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.WorldCreator;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point; registers the commands and the listeners, creates warps.yml and Worlds.yml
 * and loads the worlds that Worlds.yml lists.
 */
public class Main extends JavaPlugin {

  private static Main plugin;

  @Override
  public void onEnable() {
    // This must come first: the lines below and every command and listener reach the plugin
    // through GetPlugin, which returns null until this runs.
    plugin = this;
    loadConfig();

    getCommand("warps").setExecutor(new CommandWarps());
    getCommand("setwarp").setExecutor(new CommandSetwarp());
    getCommand("delwarp").setExecutor(new CommandDelwarp());
    getCommand("worldmanager").setExecutor(new CommandWorldManager());
    getCommand("setspawn").setExecutor(new CommandSetSpawn());
    new InvClick(this);
    new OnJoinEvent(this);
    new PlayerTotEvent(this);
    new ChatEvent(this);

    Bukkit.getServer().getConsoleSender().sendMessage("§a§n----------------------------");
    Bukkit.getServer().getConsoleSender().sendMessage("§aWarpSystem V1.0 by PluginDev");
    Bukkit.getServer().getConsoleSender().sendMessage(" ");
    Bukkit.getServer().getConsoleSender().sendMessage("§aFor support join our Discord ");
    Bukkit.getServer().getConsoleSender().sendMessage("§fhttps://support.example/invite");
    Bukkit.getServer().getConsoleSender().sendMessage("§a§n----------------------------");

    File Warps = new File(GetPlugin().getDataFolder().getPath(), "warps.yml");
    if (!Warps.exists()) {

      try {
        // Creating the file and saving an empty configuration into it leaves warps.yml present but
        // without a Warps key, which the commands read as no warps.
        Warps.createNewFile();

        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(Warps);
        yamlConfiguration.save(Warps);
      } catch (IOException e) {
        e.printStackTrace();
      }

    }

    // WorldGenerator appends ",name" to the Worlds entry, so it starts empty.
    File Welten = new File(GetPlugin().getDataFolder().getPath(), "Worlds.yml");
    // loadConfiguration gives an empty configuration for a missing file, so the set below seeds it
    // before the loop reads Worlds.
    YamlConfiguration worldsConfig = YamlConfiguration.loadConfiguration(Welten);
    if (!Welten.exists()) {
      worldsConfig.set("Worlds", "");
      try {
        worldsConfig.save(Welten);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    // A server loads only its default world by itself.
    for (String name : worldsConfig.getString("Worlds").split(",")) {
      // Empty parts are skipped: "" splits to one empty string and ",nether,end" to "", "nether"
      // and "end", so only named worlds are created.
      if (!name.isEmpty()) {
        new WorldCreator(name).createWorld();
      }
    }
  }

  @Override
  public void onDisable() {

    Bukkit.getServer().getConsoleSender().sendMessage("§cWarpSystem disabled");

  }

  public void loadConfig() {
    File file = new File("plugins/worldmanager", "config.yml");
    // saveDefaultConfig writes the config.yml bundled in the plugin jar only when this fixed path
    // has none, so an existing file keeps its edits.
    if (!file.exists()) {
      YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
      config.options().copyDefaults(true);
      saveDefaultConfig();
    }
  }

  public static Main GetPlugin() {
    return plugin;
  }
}
