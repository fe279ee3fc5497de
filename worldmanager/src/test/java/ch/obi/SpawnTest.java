/*
 * Checks where the plugin puts a player once /setspawn has stored a spot. On a rejoin the player
 * lands on that spot. On a respawn the player lands on the world spawn first and is moved one tick
 * later. With Spawn.yml deleted, the server's own placement stands. Each test teleports with at
 * before acting, because setspawn stores the player's current location.
 */
package ch.obi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.junit.jupiter.api.Test;

class SpawnTest extends PluginServer {

  @Test
  void aJoiningPlayerStandsAtTheSpawn() {
    Location spawn = at(10, 70, 10);
    player.performCommand("setspawn");
    assertTrue(got(message("SetSpawnMessage")));
    at(100, 80, 100);

    server.rejoin(player);
    assertEquals(spawn, player.getLocation());
  }

  @Test
  void aRespawnedPlayerIsSentToTheSpawnOneTickLater() {
    Location spawn = at(-20, 90, 5);
    player.performCommand("setspawn");

    // Right after the respawn the player is still at the world's own spawn, and only the tick
    // below moves them.
    server.respawn(player);
    assertEquals(Bukkit.getWorld("world").getSpawnLocation(), player.getLocation());
    server.tick(1);
    assertEquals(spawn, player.getLocation());
  }

  @Test
  void withoutASpawnTheServerPlacesThePlayer() {
    data("Spawn.yml").delete();
    Location here = at(3, 70, 3);
    server.rejoin(player);
    assertEquals(here, player.getLocation());
    server.respawn(player);
    server.tick(1);
    assertEquals(Bukkit.getWorld("world").getSpawnLocation(), player.getLocation());
  }
}
