/*
 * Drives the warp commands and the warps menu as an operator, reading warps.yml back after each
 * step. Each test starts from an emptied warps.yml, so warps from one test do not reach the next.
 * The Warps key is a string of names, each followed by a comma, and each name also keys its saved
 * location.
 */
package ch.obi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WarpTest extends PluginServer {

  @BeforeEach
  void noWarps() throws IOException {
    Files.writeString(data("warps.yml").toPath(), "");
  }

  @Test
  void setwarpStoresTheNameAndTheLocation() {
    Location here = at(10, 70, 10);
    player.performCommand("setwarp home");
    assertEquals("home,", yaml("warps.yml").getString("Warps"));
    assertEquals(here, yaml("warps.yml").getLocation("home"));
    assertTrue(got(message("SetWarpMessage").replace("%warp%", "home")));
  }

  @Test
  void setwarpTwiceListsTheStoredFormOnce() {
    // The hyphen is stored as an underscore, and a second setwarp of the same name adds no second
    // entry.
    player.performCommand("setwarp my-home");
    player.performCommand("setwarp my-home");
    assertEquals("my_home,", yaml("warps.yml").getString("Warps"));
    // A name inside another one is a warp of its own.
    player.performCommand("setwarp my");
    assertEquals("my_home,my,", yaml("warps.yml").getString("Warps"));
  }

  @Test
  void delwarpTakesTheNameOutOfTheList() {
    player.performCommand("setwarp home");
    player.performCommand("setwarp myshop");
    player.performCommand("setwarp shop");
    // Deleting shop leaves myshop in the list, although that name ends with the same letters.
    player.performCommand("delwarp shop");
    assertEquals("home,myshop,", yaml("warps.yml").getString("Warps"));
    assertTrue(got(message("DelWarpMessage").replace("%warp%", "shop")));

    // A name that is only the start of a listed warp is not found, so no confirmation is sent.
    player.performCommand("delwarp sho");
    assertFalse(got(message("DelWarpMessage").replace("%warp%", "sho")));
  }

  @Test
  void warpsWithoutAnyWarpSaysSo() {
    player.performCommand("warps");
    assertTrue(got(message("NoWarpSetMessage")));
    assertNull(player.getOpenInventory());
  }

  @Test
  void warpsShowsAnIconEachAndALeftClickTeleports() {
    at(10, 70, 10);
    player.performCommand("setwarp home");
    Location shop = at(-5, 80, 3);
    player.performCommand("setwarp shop");
    at(0, 64, 0);

    player.performCommand("warps");
    assertEquals(text("WarpsGuiTitle"), title());
    assertEquals("home", name(0));
    assertEquals("shop", name(1));
    // Slot 2, right after the two warp icons, holds a black glass pane.
    assertEquals(Material.BLACK_STAINED_GLASS_PANE, player.getOpenInventory().getTopInventory().getItem(2).getType());

    player.click(1, false);
    assertEquals(shop, player.getLocation());
    assertTrue(got(message("TeleportToWarpMessageText").replace("%warp%", "shop")));
    // The click is cancelled, so the icon stays.
    assertEquals("shop", name(1));

    // An empty slot of the player's own inventory below the page.
    player.click(54, false);
    assertEquals(shop, player.getLocation());
    assertFalse(log.toString().contains("Could not pass event"));
  }

  @Test
  void aFullPageSendsTheNextWarpToPageTwoAndTheButtonsSwitchPages() {
    // With 46 warps, 45 fill slots 0 to 44 of the first page, so w45 is the first icon on page
    // two.
    for (int i = 0; i < 46; i++) {
      at(i, 64, 0);
      player.performCommand("setwarp w" + i);
    }
    player.performCommand("warps");
    assertEquals("w44", name(44));

    // Slot 50 switches to page two and slot 48 back to page one. The page-two icon in slot 0
    // teleports to w45, which was set at x 45.
    player.click(50, false);
    assertEquals(text("WarpsGuiTitleS2"), title());
    assertEquals("w45", name(0));
    player.click(0, false);
    assertEquals(45, player.getLocation().getX());

    player.click(48, false);
    assertEquals(text("WarpsGuiTitle"), title());
  }

  @Test
  void withoutThePermissionEachCommandSaysNoPermission() {
    // Without op the player lacks the permission, so each command, worldmanager and setspawn
    // included, must answer with the no-permission message and change nothing.
    player.setOp(false);
    for (String command : List.of("warps", "setwarp home", "delwarp home", "worldmanager", "setspawn")) {
      player.getMessages().clear();
      player.performCommand(command);
      assertTrue(got(message("NoPermMessage")), command);
    }
    assertNull(player.getOpenInventory());
    assertNull(yaml("warps.yml").getString("Warps"));
    assertFalse(data("Spawn.yml").exists());
  }

  @Test
  void withThePermissionAWrongArgumentCountDoesNothing() {
    player.performCommand("setwarp home");
    // Both commands have the wrong number of arguments and are ignored without a message: they are
    // neither denied nor applied.
    player.performCommand("delwarp");
    player.performCommand("setwarp a b");
    assertFalse(got(message("NoPermMessage")));
    assertEquals("home,", yaml("warps.yml").getString("Warps"));
  }

  @Test
  void theConsoleIsToldTheCommandsAreForPlayers() {
    server.dispatchCommand(server.getConsoleSender(), "delwarp home");
    // The colour codes are stripped from the expected text before the log is searched, so the
    // console line is matched without them.
    assertTrue(log.toString().contains("[console] " + text("CommandConsole").replaceAll("§.", "")));
  }
}
