/*
 * Turns clicks in the warp GUI into teleports: a click whose view title matches one of three
 * configured titles is cancelled, fixed slots switch to another inventory held by GuiManager, and
 * a left click on an item named after a listed warp teleports the player to that warp's stored
 * location.
 */
package ch.obi;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.Plugin;

public class InvClickEvent implements Listener {

  public static HashMap<String, String> name = new HashMap<String, String>();

  /**
   * Constructing the object is enough, since it registers itself with the plugin manager.
   */
  public InvClickEvent(Plugin pl) {

    pl.getServer().getPluginManager().registerEvents(this, pl);

  }

  @EventHandler
  public void TeleportClick(InventoryClickEvent e) throws IOException {
    if (e.getClickedInventory() != null) {

      Player p = (Player) e.getWhoClicked();
      String pre = Main.GetPlugin().getConfig().getString("Prefix").replace("&", "§");
      File Warps = new File(Main.GetPlugin().getDataFolder().getPath(), "warps.yml");
      // warps.yml is read again on every click in any inventory, so the lookup sees warps set or
      // deleted after the GUI was built.
      YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(Warps);

      // The configured title is converted from & to § before comparing, so the check matches a
      // view title that carries colour codes.
      if (e.getView().getTitle().equals(Main.GetPlugin().getConfig().getString("GuiTitleP1").replace("&", "§"))) {

        // The title belongs to the whole view, so clicks in the player's own inventory below are
        // cancelled and checked too.
        e.setCancelled(true);

        // Opening the other inventory does not end the handler; the teleport check below still
        // runs for the clicked item.
        if(e.getSlot() == 50){
          p.openInventory(GuiManager.warp1);
        }

        // Shift, right and other click types are ignored.
        if (e.getClick().equals(ClickType.LEFT)) {

          // The display name must equal a stored name exactly; wrapping both in commas keeps
          // "shop" from matching "myshop".
          if (e.getCurrentItem() != null && ("," + yamlConfiguration.getString("Warps")).contains("," + e.getCurrentItem().getItemMeta().getDisplayName() + ",")) {

            e.getWhoClicked().teleport(yamlConfiguration.getLocation(e.getCurrentItem().getItemMeta().getDisplayName()));
            e.getWhoClicked().sendMessage(pre + Main.GetPlugin().getConfig().getString("TeleportToWarpMessageText")
                .replace("&", "§").replace("%warp%", e.getCurrentItem().getItemMeta().getDisplayName()));
          }

        }
      }

      if (e.getView().getTitle().equals(Main.GetPlugin().getConfig().getString("GuiTitleP2").replace("&", "§"))) {

        e.setCancelled(true);

        if(e.getSlot() == 48){
          p.openInventory(GuiManager.warp);
        }

        if(e.getSlot() == 50){
          p.openInventory(GuiManager.warp2);
        }
        if (e.getClick().equals(ClickType.LEFT)) {

          if (e.getCurrentItem() != null && ("," + yamlConfiguration.getString("Warps")).contains("," + e.getCurrentItem().getItemMeta().getDisplayName() + ",")) {
            e.getWhoClicked().teleport(yamlConfiguration.getLocation(e.getCurrentItem().getItemMeta().getDisplayName()));
            e.getWhoClicked().sendMessage(pre + Main.GetPlugin().getConfig().getString("TeleportToWarpMessageText")
                .replace("&", "§").replace("%warp%", e.getCurrentItem().getItemMeta().getDisplayName()));
          }

        }
      }
      if (e.getView().getTitle().equals(Main.GetPlugin().getConfig().getString("GuiTitleP3").replace("&", "§"))) {

        e.setCancelled(true);

        if(e.getSlot() == 48){
          p.openInventory(GuiManager.warp1);
        }

        if (e.getClick().equals(ClickType.LEFT)) {

          if (e.getCurrentItem() != null && ("," + yamlConfiguration.getString("Warps")).contains("," + e.getCurrentItem().getItemMeta().getDisplayName() + ",")) {
            e.getWhoClicked().teleport(yamlConfiguration.getLocation(e.getCurrentItem().getItemMeta().getDisplayName()));
            e.getWhoClicked().sendMessage(pre + Main.GetPlugin().getConfig().getString("TeleportToWarpMessageText")
                .replace("&", "§").replace("%warp%", e.getCurrentItem().getItemMeta().getDisplayName()));
          }

        }

      }

    }

  }

}
