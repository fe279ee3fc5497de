package ch.obi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Starts the stand-in server in a fresh folder with the plugin loaded from its own plugin.yml, and
 * lets one player join. Each test class runs in its own JVM (see the pom), so the plugin's static
 * state starts anew with it.
 */
abstract class PluginServer {

  @TempDir
  static File folder;
  static ByteArrayOutputStream log;
  static StandInServer server;
  static StandInPlayer player;

  @BeforeAll
  static void startAndJoin() throws Exception {
    start();
    player = server.join("Steve");
  }

  @BeforeEach
  void reset() {
    player.setOp(true);
    player.closeInventory();
    player.getMessages().clear();
  }

  static void start() throws Exception {
    log = new ByteArrayOutputStream();
    server = new StandInServer(folder, new PrintStream(log, true, StandardCharsets.UTF_8));
    ClassLoader loader = PluginServer.class.getClassLoader();
    server.loadPlugin(loader, loader.getResource("plugin.yml"));
    server.enablePlugins();
  }

  /** A config text with its colour codes, as the plugin sends it. */
  static String text(String key) {
    return Main.GetPlugin().getConfig().getString(key).replace("&", "§");
  }

  static String message(String key) {
    return text("Prefix") + text(key);
  }

  static boolean got(String message) {
    return player.getMessages().contains(message);
  }

  static File data(String name) {
    return new File(folder, "plugins/worldmanager/" + name);
  }

  static YamlConfiguration yaml(String name) {
    return YamlConfiguration.loadConfiguration(data(name));
  }

  static Location at(double x, double y, double z) {
    Location place = new Location(Bukkit.getWorld("world"), x, y, z);
    player.teleport(place);
    return place;
  }

  static String title() {
    return player.getOpenInventory().getTitle();
  }

  static String name(int slot) {
    return player.getOpenInventory().getTopInventory().getItem(slot).getItemMeta().getDisplayName();
  }
}
