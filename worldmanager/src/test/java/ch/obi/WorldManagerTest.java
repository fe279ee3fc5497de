/*
 * Drives the world manager menus by clicking slots as the player. Slot 12 of the main menu opens
 * the world list, and slot 14 opens the kinds of new world. A right-click on a listed world opens
 * its options, where slots 10, 12, 14 and 16 reset the world, reseed it, delete it and show its
 * game rules. StartTest also uses the static helpers create and options, and listed reads the
 * names stored in Worlds.yml. All tests share one server, so worlds created in one test stay for
 * the rest of the class.
 */
package ch.obi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameRule;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.World.Environment;
import org.bukkit.WorldType;
import org.junit.jupiter.api.Test;

class WorldManagerTest extends PluginServer {

  /** The world manager's way to a new world: a kind's slot, the name in chat, then confirm. */
  static World create(int kindSlot, String name) {
    player.performCommand("worldmanager");
    player.click(14, false);
    player.click(kindSlot, false);
    player.chat(name);
    server.tick(1);
    player.click(4, false);
    return Bukkit.getWorld(name);
  }

  /** Opens the world list from the main menu and right-clicks the world's icon. */
  static void options(String name) {
    // The last click argument set to true makes it a right-click, which opens the options instead
    // of teleporting.
    player.performCommand("worldmanager");
    player.click(12, false);
    player.click(slotOf(name), true);
  }

  static int slotOf(String name) {
    // Only slots 0 to 44 of the first page are searched. A missing name fails with an
    // AssertionError, which the delete test relies on.
    for (int slot = 0; slot < 45; slot++) {
      if (name.equals(name(slot))) {
        return slot;
      }
    }
    throw new AssertionError(name + " is not listed");
  }

  static List<String> listed() {
    // Splits the comma-separated Worlds string. The trailing comma adds no empty element, because
    // String.split drops trailing empty strings.
    return Arrays.asList(yaml("Worlds.yml").getString("Worlds").split(","));
  }

  @Test
  void worldmanagerOpensTheMainMenu() {
    player.performCommand("worldmanager");
    assertEquals(text("GuiWorldManagerTitle"), title());
    assertEquals(text("GuiWorldManagerItem1Name"), name(12));
    assertEquals(text("GuiWorldManagerItem2Name"), name(14));
  }

  @Test
  void theWorldListTeleportsOnALeftClickAndOpensTheOptionsOnARightClick() {
    World world = create(13, "listed");
    player.performCommand("worldmanager");
    player.click(12, false);
    assertEquals(text("GuiWorldsTitle"), title());
    // The default world comes first in the list.
    assertEquals("world", name(0));

    player.click(slotOf("listed"), false);
    assertEquals(world.getSpawnLocation(), player.getLocation());
    assertTrue(got(message("TeleportMessage").replace("%world%", "listed")));

    player.click(slotOf("listed"), true);
    assertEquals(text("WorldOptionGuiTitle") + " listed", title());
  }

  @Test
  void eachKindOfWorldIsCreatedUnderTheNameGivenInChat() {
    // Slots 11, 13 and 15 make flat, normal and large-biome worlds, slots 29 and 31 make the
    // nether and the end, and slot 33 makes an empty world.
    World flat = create(11, "flat");
    assertEquals(WorldType.FLAT, flat.getWorldType());
    assertFalse(flat.getGameRuleValue(GameRule.DO_MOB_SPAWNING));
    assertEquals(WorldType.NORMAL, create(13, "normal").getWorldType());
    assertEquals(WorldType.LARGE_BIOMES, create(15, "large").getWorldType());
    assertEquals(Environment.NETHER, create(29, "nether").getEnvironment());
    assertEquals(Environment.THE_END, create(31, "end").getEnvironment());
    World empty = create(33, "void");
    Location spawn = empty.getSpawnLocation();
    // The empty world has a stone block at its spawn and air two blocks away at the same height.
    assertEquals(Material.STONE, empty.getBlockAt(spawn).getType());
    assertEquals(Material.AIR, empty.getBlockAt(new Location(empty, 2, spawn.getY(), 2)).getType());
    assertFalse(empty.getGameRuleValue(GameRule.DO_DAYLIGHT_CYCLE));
    assertFalse(empty.getGameRuleValue(GameRule.DO_WEATHER_CYCLE));

    assertEquals(Environment.NORMAL, flat.getEnvironment());
    assertTrue(listed().containsAll(List.of("flat", "normal", "large", "nether", "end", "void")));
    // The names were no chat lines.
    assertTrue(player.getMessages().stream().noneMatch(line -> line.startsWith("<Steve>")));
  }

  @Test
  void aPromptLeftUnansweredExpiresAfter400Ticks() {
    player.performCommand("worldmanager");
    player.click(14, false);
    player.click(13, false);
    assertTrue(got(message("ChatSendWorldName")));

    // After 399 ticks there is no expiry message yet, and the 400th tick sends it.
    server.tick(399);
    assertFalse(got(message("WorldCreateTimeOver")));
    server.tick(1);
    assertTrue(got(message("WorldCreateTimeOver")));

    // Once the prompt has expired, a chat line is ordinary chat again: it is broadcast and creates
    // no world.
    player.chat("late");
    server.tick(1);
    assertNull(player.getOpenInventory());
    assertNull(Bukkit.getWorld("late"));
    assertTrue(got("<Steve> late"));
  }

  @Test
  void resetKeepsTheSeedAndNewSeedChangesIt() {
    long seed = create(13, "again").getSeed();
    options("again");
    // Slot 10 resets the world, which is loaded again with the same seed.
    player.click(10, false);
    assertEquals(seed, Bukkit.getWorld("again").getSeed());
    assertTrue(got(message("WorldOptionResetMessage").replace("%world%", "again")));

    // A world with a player in it could not be unloaded: the player is sent away first.
    player.teleport(Bukkit.getWorld("again").getSpawnLocation());
    options("again");
    // Slot 12 recreates the world with another seed.
    player.click(12, false);
    assertNotEquals(seed, Bukkit.getWorld("again").getSeed());
    assertTrue(got(message("WorldOptionNewSeedMessage").replace("%world%", "again")));
    assertEquals(Bukkit.getWorld("world"), player.getLocation().getWorld());

    // The default world is never unloaded, so its folder stays.
    options("world");
    // The reset confirmation is not sent for the default world either.
    player.click(10, false);
    assertTrue(Bukkit.getWorld("world").getWorldFolder().exists());
    assertFalse(got(message("WorldOptionResetMessage").replace("%world%", "world")));
  }

  @Test
  void deleteSendsThePlayersAwayAndRemovesTheWorld60TicksLater() {
    World gone = create(13, "gone");
    player.teleport(gone.getSpawnLocation());
    options("gone");
    // Delete works in two steps. At once, players are teleported out and the name leaves
    // Worlds.yml. Only 60 ticks later is the world unloaded and its folder removed.
    player.click(14, false);
    assertEquals(Bukkit.getWorld("world"), player.getLocation().getWorld());
    assertTrue(got(message("OnlinePlayersSendTeleportMessage")));
    assertFalse(listed().contains("gone"));

    // The default world's options stay open during the wait, so the back button can then be tried
    // on a world list built after the deletion.
    options("world");
    server.tick(59);
    assertNotNull(Bukkit.getWorld("gone"));
    server.tick(1);
    assertNull(Bukkit.getWorld("gone"));
    assertFalse(gone.getWorldFolder().exists());
    assertTrue(got(message("WorldOptionDeleteMessage").replace("%world%", "gone")));

    // Back from the options lists the worlds as they are now.
    player.click(18, false);
    assertEquals(text("GuiWorldsTitle"), title());
    assertThrows(AssertionError.class, () -> slotOf("gone"));
  }

  @Test
  void aClickOnAGameRuleFlipsThatRule() {
    World world = create(13, "rules");
    // Maps each slot of the rules menu to the boolean rule it shows, and LinkedHashMap keeps the
    // clicks in this order.
    Map<Integer, GameRule<Boolean>> rules = new LinkedHashMap<>();
    rules.put(1, GameRule.DO_DAYLIGHT_CYCLE);
    rules.put(3, GameRule.DO_WEATHER_CYCLE);
    rules.put(5, GameRule.DO_MOB_SPAWNING);
    rules.put(7, GameRule.MOB_GRIEFING);
    rules.put(11, GameRule.SHOW_DEATH_MESSAGES);
    rules.put(13, GameRule.ANNOUNCE_ADVANCEMENTS);
    rules.put(15, GameRule.FALL_DAMAGE);
    rules.put(19, GameRule.FIRE_DAMAGE);
    rules.put(21, GameRule.DROWNING_DAMAGE);
    rules.put(23, GameRule.DO_MOB_LOOT);
    rules.put(25, GameRule.DO_PATROL_SPAWNING);
    rules.put(29, GameRule.KEEP_INVENTORY);
    rules.put(31, GameRule.DO_FIRE_TICK);
    rules.put(33, GameRule.DO_TRADER_SPAWNING);
    rules.put(39, GameRule.LOG_ADMIN_COMMANDS);
    rules.put(41, GameRule.DISABLE_RAIDS);
    options("rules");
    player.click(16, false);
    assertEquals(text("GameRulesGuiTitle") + " rules", title());

    for (Map.Entry<Integer, GameRule<Boolean>> rule : rules.entrySet()) {
      boolean was = world.getGameRuleValue(rule.getValue());
      // Each click flips the rule in the world and redraws that icon, whose first lore line then
      // names the new value.
      player.click(rule.getKey(), false);
      assertEquals(!was, world.getGameRuleValue(rule.getValue()), rule.getValue().getName());
      List<String> lore = player.getOpenInventory().getTopInventory().getItem(rule.getKey()).getItemMeta().getLore();
      assertEquals(text(was ? "GameRuleIsFalse" : "GameRuleIsTrue"), lore.get(0), rule.getValue().getName());
    }
  }
}
