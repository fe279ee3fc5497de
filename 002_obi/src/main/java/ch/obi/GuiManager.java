package ch.obi;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the three 54-slot warp pages. The pages are static, so every player shares them.
 */
public class GuiManager {

  /**
   * Created when the class is first used, reading the config at that point; the title is how
   * InvClickEvent recognises each page.
   */
  public static Inventory warp = Bukkit.createInventory(null, 6 * 9,
      Main.GetPlugin().getConfig().getString("GuiTitleP1").replace("&", "§"));

  public static Inventory warp1 = Bukkit.createInventory(null, 6 * 9,
      Main.GetPlugin().getConfig().getString("GuiTitleP2").replace("&", "§"));

  public static Inventory warp2 = Bukkit.createInventory(null, 6 * 9,
      Main.GetPlugin().getConfig().getString("GuiTitleP3").replace("&", "§"));

  /**
   * Clears and rebuilds all three pages from warps.yml, then opens page 1. Rebuilding also changes
   * pages other players have open.
   */
  public static void warps(Player p) {

    warp.clear();
    warp1.clear();
    warp2.clear();
    ItemStack nextpage;

    // "false" selects a plain material; Material.valueOf throws IllegalArgumentException on an
    // unknown name.
    if (Main.GetPlugin().getConfig().getString("NextPageButtonSkull").equalsIgnoreCase("false")) {
      nextpage = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("NextPageButtonItem")));
    } else {
      nextpage = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("NextPageButtonSkull"));
    }

    ItemMeta nextMeta = nextpage.getItemMeta();
    nextMeta.setDisplayName(
        Main.GetPlugin().getConfig().getString("NextPageButtonItemName").replace("&", "§"));
    ArrayList<String> nextlore = new ArrayList<String>();
    nextlore.add(Main.GetPlugin().getConfig().getString("NextPageButtonLore").replace("&", "§"));
    nextMeta.setLore(nextlore);
    nextpage.setItemMeta(nextMeta);

    // Slot 50 is next and 48 is previous, matching InvClickEvent; page 3 has no next button and
    // page 1 no previous.
    warp.setItem(50, nextpage);
    warp1.setItem(50, nextpage);
    
    ItemStack prevpage;
    if (Main.GetPlugin().getConfig().getString("PrePageButtonSkull").equalsIgnoreCase("false")) {
      prevpage = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("PrePageButtonItem")));
    } else {
      prevpage = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("PrePageButtonSkull"));
    }

    ItemMeta preMeta = prevpage.getItemMeta();
    preMeta.setDisplayName(
        Main.GetPlugin().getConfig().getString("PrePageButtonItemName").replace("&", "§"));
    ArrayList<String> prelore = new ArrayList<String>();
    prelore.add(Main.GetPlugin().getConfig().getString("PrePageButtonLore").replace("&", "§"));
    preMeta.setLore(prelore);
    prevpage.setItemMeta(preMeta);

    warp1.setItem(48, prevpage);
    warp2.setItem(48, prevpage);
    File Warps = new File(Main.GetPlugin().getDataFolder().getPath(), "warps.yml");
    YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(Warps);

    if (yamlConfiguration.getString("Warps") != null) {
      String warpto = yamlConfiguration.getString("Warps");
      // split drops the trailing empty part, so "spawn,shop," gives two names.
      String[] warpstext = warpto.split(",");
      // addItem fills the first free slot, and the buttons sit at 48 and 50, so each page takes 45
      // warps in slots 0–44; warps past 135 are not shown.
      for (String st : warpstext) {

        // A page counts as full once slot 44 is taken; further warps go to the next page
        if (warp.getItem(44) == null) {
          ItemStack i;
          if (Main.GetPlugin().getConfig().getString("WarpsGuiSkull").equalsIgnoreCase("false")) {
            i = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WarpsGuiItem")));
          } else {
            i = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WarpsGuiSkull"));
          }

          ItemMeta iMeta = i.getItemMeta();
          // The display name is the warp name; clicks use it as the location key.
          iMeta.setDisplayName(st);

          ArrayList<String> lore = new ArrayList<String>();
          lore.add(Main.GetPlugin().getConfig().getString("WarpsGuiItemLore").replace("&", "§"));
          iMeta.setLore(lore);
          i.setItemMeta(iMeta);

          warp.addItem(i);

        } else if (warp1.getItem(44) == null) {
          ItemStack i;
          if (Main.GetPlugin().getConfig().getString("WarpsGuiSkull").equalsIgnoreCase("false")) {
            i = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WarpsGuiItem")));
          } else {
            i = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WarpsGuiSkull"));
          }

          ItemMeta iMeta = i.getItemMeta();
          iMeta.setDisplayName(st);

          ArrayList<String> lore = new ArrayList<String>();
          lore.add(Main.GetPlugin().getConfig().getString("WarpsGuiItemLore").replace("&", "§"));
          iMeta.setLore(lore);
          i.setItemMeta(iMeta);

          warp1.addItem(i);

        } else if (warp2.getItem(44) == null) {
          ItemStack i;
          if (Main.GetPlugin().getConfig().getString("WarpsGuiSkull").equalsIgnoreCase("false")) {
            i = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WarpsGuiItem")));
          } else {
            i = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WarpsGuiSkull"));
          }

          ItemMeta iMeta = i.getItemMeta();
          iMeta.setDisplayName(st);

          ArrayList<String> lore = new ArrayList<String>();
          lore.add(Main.GetPlugin().getConfig().getString("WarpsGuiItemLore").replace("&", "§"));
          iMeta.setLore(lore);
          i.setItemMeta(iMeta);

          warp2.addItem(i);

        }
      }

    }

    // Runs after the warps are placed: filling first would leave no free slot for addItem and make
    // slot 44 look taken.
    for (int i = 0; i != 6*9; i++) {

      ItemStack glass = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
      ItemMeta glassMeta = glass.getItemMeta();
      glassMeta.setDisplayName(" ");
      glass.setItemMeta(glassMeta);

      if (warp.getItem(i) == null) {
        warp.setItem(i, glass);
      }
      if (warp1.getItem(i) == null) {
        warp1.setItem(i, glass);
      }
      if (warp2.getItem(i) == null) {
        warp2.setItem(i, glass);
      }

    }

    p.openInventory(warp);
  }
}
