/*
 * Runs in a fixed order on one server. The first test checks the state right after enabling, which
 * the second test would change. The second test stops and restarts the server to see which worlds
 * come back from Worlds.yml. It reuses WorldManagerTest's menu helpers to create and delete
 * worlds.
 */
package ch.obi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StartTest extends PluginServer {

  @Test
  @Order(1)
  void theStartShowsTheBannerAndCreatesTheDataFiles() throws Exception {
    assertTrue(log.toString().contains("WarpSystem V1.0 by PluginDev"));
    try (InputStream bundled = StartTest.class.getClassLoader().getResourceAsStream("config.yml")) {
      assertArrayEquals(bundled.readAllBytes(), Files.readAllBytes(data("config.yml").toPath()));
    }
    assertTrue(data("warps.yml").exists());
    // A fresh start writes the Worlds key as an empty string rather than leaving it out.
    assertEquals("", yaml("Worlds.yml").getString("Worlds"));
  }

  @Test
  @Order(2)
  void aRestartLoadsTheListedWorldsButNotADeletedOne() throws Exception {
    WorldManagerTest.create(13, "kept");
    WorldManagerTest.create(13, "dropped");
    WorldManagerTest.options("dropped");
    // Slot 14 of the options menu deletes the world, and the 60 ticks let the delayed removal
    // finish before the restart.
    player.click(14, false);
    server.tick(60);
    WorldManagerTest.create(13, "later");

    server.stop();
    start();
    assertNotNull(Bukkit.getWorld("kept"));
    assertNotNull(Bukkit.getWorld("later"));
    assertNull(Bukkit.getWorld("dropped"));
  }
}
