/*
 * Handles clicks in the plugin's inventory GUIs. Each click is cancelled so the displayed items
 * cannot be taken, and the open menu is identified by comparing the view title with titles from
 * the plugin config, with & turned into § color codes. The handler then acts on the slot and click
 * type. From these menus a player can teleport to worlds, regenerate or delete a world, toggle
 * boolean game rules, teleport to warps stored in warps.yml, and start world creation. World
 * creation works by remembering the chosen type label in the static name map before asking for a
 * name in chat. Menus are built by GuiManager and worlds generated by WorldGenerator; the world a
 * menu acts on is carried in its title or in the clicked item's display name.
 */
package ch.obi;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.GameRule;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.Plugin;

/**
 * Listener whose only event handler is Click; sendPlayersAway and deleteWorld are helpers used by
 * it and by the delayed deletion task it schedules.
 */
public class InvClick implements Listener {

    /**
     * Registering in the constructor means creating an instance is all that is needed to start
     * receiving clicks; a second instance would register again and run every action twice.
     */
    public InvClick(Plugin pl) {
        pl.getServer().getPluginManager().registerEvents(this, pl);
    }

    /**
     * Maps a player's name to the colored label of the world type picked in the new-world menu;
     * this class only adds entries, so a later pick by the same player overwrites the earlier one.
     */
    public static HashMap<String, String> name = new HashMap<>();

    /**
     * Each menu is handled by its own independent if block keyed on the view title, so all checks
     * run in sequence on every click and a title matching several configured titles triggers each
     * matching block. Clicks in the player's own inventory below an open GUI also reach these
     * blocks, because only a click outside the window is filtered out.
     */
    @EventHandler
    public void Click(InventoryClickEvent e) throws IOException {
        // Read on each click rather than cached, so titles and messages follow whatever the plugin
        // config currently holds.
        Configuration config = Main.GetPlugin().getConfig();
        // Chat prefix with & replaced by § so config color codes render in game; e.g. '&aWM '
        // becomes '§aWM '.
        String pre = Main.GetPlugin().getConfig().getString("Prefix").replace("&", "§");
        // getClickedInventory is null when the click lands outside the inventory window; such
        // clicks skip every menu below.
        if (e.getClickedInventory() != null) {
            Player p = (Player) e.getWhoClicked();
            //GUI1
            if (e.getView().getTitle().equals(config.getString("GuiWorldManagerTitle").replace("&", "§"))) {
                // Cancelling keeps the menu items in place; only slots 12 and 14 do anything more.
                e.setCancelled(true);
                if (e.getSlot() == 12) {
                    GuiManager.welten(p);
                }
                if (e.getSlot() == 14) {
                    GuiManager.erst(p);
                }
            }

            //ULTIMATE WORLDS MANAGER | SITE 1
            if (e.getView().getTitle().equals(config.getString("GuiWorldsTitle").replace("&", "§"))) {
                // First world list page. A clicked item's display name is treated as a world name,
                // and black glass panes act as filler.
                e.setCancelled(true);
                if (e.getCurrentItem() != null && e.getCurrentItem().getType() != null) {
                    // Filler panes fall into this empty branch, so clicking them does nothing, not
                    // even the slot navigation below.
                    if (e.getCurrentItem().getType().equals(Material.BLACK_STAINED_GLASS_PANE)) {
                    } else {
                        // Slots 45 and 50 are navigation, yet a left click on them still continues
                        // into the teleport check below; it only teleports if the button's display
                        // name matches a loaded world.
                        if (e.getSlot() == 45) {
                            GuiManager.gui(p);
                        }
                        if (e.getSlot() == 50) {
                            // Opens the prebuilt GuiManager.inv object directly, so every player
                            // who clicks here is shown that same shared inventory.
                            p.openInventory(GuiManager.inv);
                        }
                        if (e.getClick().equals(ClickType.LEFT)) {
                            // Bukkit.getWorld returns null when no loaded world has that name,
                            // which is how buttons and unloaded worlds are skipped.
                            World Welt = Bukkit.getWorld(e.getCurrentItem().getItemMeta().getDisplayName());
                            if (Welt != null) {
                                e.getWhoClicked().teleport(Welt.getSpawnLocation());
                                String Name = e.getCurrentItem().getItemMeta().getDisplayName();
                                e.getWhoClicked().sendMessage(pre + config.getString("TeleportMessage").replace("&", "§").replace("%world%", Name));
                            }
                        }
                        // Slots above 44 hold buttons such as 45 and 50, and this limit keeps a
                        // right click on them from opening the options menu.
                        if (e.getClick().equals(ClickType.RIGHT) && e.getSlot() <= 44) {
                            GuiManager.menu(p, e.getCurrentItem().getItemMeta().getDisplayName());
                        }
                    }
                }
            }

            //NEW WORLD CONFIRM
            try {
                // Confirmation screen for a new world: the item in slot 4 has the new world's name
                // as display name and the chosen type label in its lore, which selects one of six
                // WorldGenerator methods. The generator calls can throw IOException; it is only
                // printed, and the handler then continues with the later title checks.
                if (e.getView().getTitle().equals(config.getString("NewWorldConfirmGuiTitle").replace("&", "§"))) {
                    e.setCancelled(true);
                    if (e.getSlot() == 4) {
                        // Lore is matched against the same colored labels the new-world menu
                        // stores in name; e.g. a lore line equal to the colored NewWorldItem1Name
                        // leads to Flatworld. The inventory is closed before generation starts.
                        if (e.getCurrentItem().getItemMeta().getLore().contains(config.getString("NewWorldItem1Name").replace("&", "§"))) {
                            e.getWhoClicked().closeInventory();
                            WorldGenerator.Flatworld(e.getCurrentItem().getItemMeta().getDisplayName());
                        }
                        if (e.getCurrentItem().getItemMeta().getLore().contains(config.getString("NewWorldItem2Name").replace("&", "§"))) {
                            e.getWhoClicked().closeInventory();
                            WorldGenerator.Normal(e.getCurrentItem().getItemMeta().getDisplayName());
                        }
                        if (e.getCurrentItem().getItemMeta().getLore().contains(config.getString("NewWorldItem3Name").replace("&", "§"))) {
                            e.getWhoClicked().closeInventory();
                            WorldGenerator.Gross(e.getCurrentItem().getItemMeta().getDisplayName());
                        }
                        if (e.getCurrentItem().getItemMeta().getLore().contains(config.getString("NewWorldItem4Name").replace("&", "§"))) {
                            e.getWhoClicked().closeInventory();
                            WorldGenerator.Nether(e.getCurrentItem().getItemMeta().getDisplayName());
                        }
                        if (e.getCurrentItem().getItemMeta().getLore().contains(config.getString("NewWorldItem5Name").replace("&", "§"))) {
                            e.getWhoClicked().closeInventory();
                            WorldGenerator.Ende(e.getCurrentItem().getItemMeta().getDisplayName());
                        }
                        if (e.getCurrentItem().getItemMeta().getLore().contains(config.getString("NewWorldItem6Name").replace("&", "§"))) {
                            e.getWhoClicked().closeInventory();
                            WorldGenerator.Leer(e.getCurrentItem().getItemMeta().getDisplayName());
                        }
                    }
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }

            //ULTIMATE WORLDS MANAGER | SITE 2
            if (e.getView().getTitle().equals(config.getString("GuiWorldsTitleS2").replace("&", "§"))) {
                // Second world list page: same handling as the first, except slot 48 opens
                // GuiManager.welteninv and slot 50 opens GuiManager.winv.
                e.setCancelled(true);
                if (e.getCurrentItem() != null && e.getCurrentItem().getType() != null) {
                    if (e.getCurrentItem().getType().equals(Material.BLACK_STAINED_GLASS_PANE)) {
                    } else {
                        if (e.getSlot() == 45) {
                            GuiManager.gui(p);
                        }
                        if (e.getSlot() == 48) {
                            p.openInventory(GuiManager.welteninv);
                        }
                        if (e.getSlot() == 50) {
                            p.openInventory(GuiManager.winv);
                        }
                        if (e.getClick().equals(ClickType.LEFT)) {
                            World Welt = Bukkit.getWorld(e.getCurrentItem().getItemMeta().getDisplayName());
                            if (Welt != null) {
                                e.getWhoClicked().teleport(Welt.getSpawnLocation());
                                String Name = e.getCurrentItem().getItemMeta().getDisplayName();
                                e.getWhoClicked().sendMessage(pre + config.getString("TeleportMessage").replace("&", "§").replace("%world%", Name));
                            }
                        }
                        if (e.getClick().equals(ClickType.RIGHT) && e.getSlot() <= 44) {
                            GuiManager.menu(p, e.getCurrentItem().getItemMeta().getDisplayName());
                        }
                    }
                }
            }

            //ULTIMATE WORLDS MANAGER | SITE3
            if (e.getView().getTitle().equals(config.getString("GuiWorldsTitleS3").replace("&", "§"))) {
                // Third world list page: slot 48 opens GuiManager.inv and there is no slot 50
                // button; teleport and right-click handling match the other pages.
                e.setCancelled(true);
                if (e.getCurrentItem() != null && e.getCurrentItem().getType() != null) {
                    if (e.getCurrentItem().getType().equals(Material.BLACK_STAINED_GLASS_PANE)) {
                    } else {
                        if (e.getSlot() == 45) {
                            GuiManager.gui(p);
                        }
                        if (e.getSlot() == 48) {
                            p.openInventory(GuiManager.inv);
                        }
                        if (e.getClick().equals(ClickType.LEFT)) {
                            World Welt = Bukkit.getWorld(e.getCurrentItem().getItemMeta().getDisplayName());
                            if (Welt != null) {
                                e.getWhoClicked().teleport(Welt.getSpawnLocation());
                                String Name = e.getCurrentItem().getItemMeta().getDisplayName();
                                e.getWhoClicked().sendMessage(pre + config.getString("TeleportMessage").replace("&", "§").replace("%world%", Name));
                            }
                        }
                        if (e.getClick().equals(ClickType.RIGHT) && e.getSlot() <= 44) {
                            GuiManager.menu(p, e.getCurrentItem().getItemMeta().getDisplayName());
                        }
                    }
                }
            }

            // Per-world option menu. Its title is the configured title, a space, then the world
            // name, and each action recovers the name by removing that prefix; e.g. with
            // WorldOptionGuiTitle '&6Options' the title '§6Options farm' yields 'farm'. Matching
            // with contains lets any world name follow the prefix.
            if (e.getView().getTitle().contains(config.getString("WorldOptionGuiTitle").replace("&", "§"))) {
                e.setCancelled(true);
                // Slot 12 regenerates the world with a new random seed. Environment and world type
                // are saved first because they come from the World object about to be unloaded,
                // and no seed is passed to the WorldCreator.
                if (e.getSlot() == 12) {
                    String Name = e.getView().getTitle().replace(config.getString("WorldOptionGuiTitle").replace("&", "§") + " ", "");
                    World Welt = Bukkit.getWorld(Name);
                    WorldType wt = Welt.getWorldType();
                    World.Environment Type = Welt.getEnvironment();
                    // Players are moved out first because a world that still has players in it is
                    // not unloaded. The false argument unloads without saving, since the folder is
                    // deleted right after.
                    sendPlayersAway(Name, pre, config);
                    // If the unload is refused, the method returns before the folder is touched:
                    // nothing is deleted or recreated, no message is sent and the inventory stays
                    // open.
                    if (!Bukkit.getServer().unloadWorld(Name, false)) {
                        return;
                    }
                    // Deleting the folder before creating a world under the same name makes
                    // createWorld generate new terrain instead of loading the old region files.
                    File Delete = Welt.getWorldFolder();
                    deleteWorld(Delete);
                    WorldCreator wc = new WorldCreator(Name);
                    wc.environment(Type);
                    wc.type(wt);
                    wc.createWorld();
                    // The inventory is closed only after createWorld returns, so the player stays
                    // in the menu while the world generates.
                    e.getWhoClicked().closeInventory();
                    e.getWhoClicked().sendMessage(pre + config.getString("WorldOptionNewSeedMessage").replace("&", "§").replace("%world%", Name));
                }
                // Slot 10 rebuilds the world from its saved seed, type and environment; apart from
                // passing the seed, it follows the same steps as slot 12.
                if (e.getSlot() == 10) {
                    String Name = e.getView().getTitle().replace(config.getString("WorldOptionGuiTitle").replace("&", "§") + " ", "");
                    World Welt = Bukkit.getWorld(Name);
                    // The seed is captured before the unload; e.g. a world with seed 12345 is
                    // recreated with seed 12345, so the same terrain generation is used again.
                    Long l = Welt.getSeed();
                    WorldType wt = Welt.getWorldType();
                    World.Environment Type = Welt.getEnvironment();
                    sendPlayersAway(Name, pre, config);
                    if (!Bukkit.getServer().unloadWorld(Name, false)) {
                        return;
                    }
                    File Delete = Welt.getWorldFolder();
                    deleteWorld(Delete);
                    WorldCreator wc = new WorldCreator(Name);
                    wc.environment(Type);
                    wc.type(wt);
                    wc.seed(l);
                    wc.createWorld();
                    e.getWhoClicked().closeInventory();
                    e.getWhoClicked().sendMessage(pre + config.getString("WorldOptionResetMessage").replace("&", "§").replace("%world%", Name));
                }
                // Slot 16 opens the game rule menu for this world, passing the name recovered from
                // the title.
                if (e.getSlot() == 16) {
                    GuiManager.gamerule(p, e.getView().getTitle().replace(config.getString("WorldOptionGuiTitle").replace("&", "§") + " ", ""));
                }
                // Slot 14 deletes the world for good. It first drops the world from the Worlds
                // list, then moves players and closes the inventory. The unload and folder
                // deletion run later in a scheduled task.
                if (e.getSlot() == 14) {
                    String Name = e.getView().getTitle().replace(config.getString("WorldOptionGuiTitle").replace("&", "§") + " ", "");
                    // Worlds.yml in the plugin data folder. The in-memory
                    // WorldGenerator.worldConfig is edited and written to this file, but only when
                    // the file already exists.
                    File Welten = new File(Main.GetPlugin().getDataFolder().getPath(), "Worlds.yml");
                    if (Welten.exists()) {
                        FileConfiguration b = WorldGenerator.worldConfig;
                        // Only a whole entry counts: ",a,ab" minus a leaves ",ab".
                        if (("," + b.getString("Worlds") + ",").contains("," + Name + ",")) {
                            // Example: Worlds 'a,ab,c' and Name 'ab' give ',a,ab,c,' then ',a,c,',
                            // and the regex strips the leading and trailing comma to leave 'a,c'.
                            // Removing the only entry leaves an empty string.
                            b.set("Worlds", ("," + b.getString("Worlds") + ",").replace("," + Name + ",", ",").replaceAll("^,|,$", ""));
                            // save writes the whole worldConfig, not just this key; its
                            // IOException is not caught here and leaves Click through its throws
                            // clause.
                            b.save(Welten);
                        }
                    }
                    sendPlayersAway(Name, pre, config);
                    e.getWhoClicked().closeInventory();
                    // The task runs on the main server thread 60 ticks later, about three seconds
                    // at the normal 20 ticks per second, after the players above have been
                    // teleported out.
                    Bukkit.getScheduler().scheduleSyncDelayedTask(Main.GetPlugin(), new Runnable() {
                        @Override
                        public void run() {
                            // The world is looked up again inside the task. If the unload is
                            // refused, the task stops without deleting anything and without
                            // sending the deletion message.
                            World Welt = Bukkit.getWorld(Name);
                            if (!Bukkit.getServer().unloadWorld(Name, false)) {
                                return;
                            }
                            File Delete = Welt.getWorldFolder();
                            deleteWorld(Delete);
                            e.getWhoClicked().sendMessage(pre + config.getString("WorldOptionDeleteMessage").replace("&", "§").replace("%world%", Name));
                        }
                    }, 60l);
                }
                if (e.getSlot() == 18) {
                    GuiManager.welten(p);
                }
            }

            // Game rule menu, matched on the configured title plus a space. Each listed slot owns
            // one boolean rule and flips it: the current value is turned into text, 'true' leads
            // to false, and anything else, including a rule with no value ('null'), leads to true.
            // After every flip, GuiManager.gamerule rebuilds the menu so its items show the new
            // state.
            if (e.getView().getTitle().contains((config.getString("GameRulesGuiTitle").replace("&", "§") + " "))) {
                e.setCancelled(true);
                if (e.getSlot() == 1) {
                    String Name = e.getView().getTitle().replace(config.getString("GameRulesGuiTitle").replace("&", "§") + " ", "");
                    World Welt = Bukkit.getWorld(Name);
                    String wel = String.valueOf(Welt.getGameRuleValue(GameRule.DO_DAYLIGHT_CYCLE));
                    if (wel == "true") {
                        Welt.setGameRule(GameRule.DO_DAYLIGHT_CYCLE, false);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    } else {
                        Welt.setGameRule(GameRule.DO_DAYLIGHT_CYCLE, true);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    }
                }
                if (e.getSlot() == 3) {
                    String Name = e.getView().getTitle().replace(config.getString("GameRulesGuiTitle").replace("&", "§") + " ", "");
                    World Welt = Bukkit.getWorld(Name);
                    String wel = String.valueOf(Welt.getGameRuleValue(GameRule.DO_WEATHER_CYCLE));
                    if (wel == "true") {
                        Welt.setGameRule(GameRule.DO_WEATHER_CYCLE, false);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    } else {
                        Welt.setGameRule(GameRule.DO_WEATHER_CYCLE, true);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    }
                }

                if (e.getSlot() == 5) {
                    String Name = e.getView().getTitle().replace(config.getString("GameRulesGuiTitle").replace("&", "§") + " ", "");
                    World Welt = Bukkit.getWorld(Name);
                    String wel = String.valueOf(Welt.getGameRuleValue(GameRule.DO_MOB_SPAWNING));
                    if (wel == "true") {
                        Welt.setGameRule(GameRule.DO_MOB_SPAWNING, false);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    } else {
                        Welt.setGameRule(GameRule.DO_MOB_SPAWNING, true);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    }
                }

                if (e.getSlot() == 7) {
                    String Name = e.getView().getTitle().replace(config.getString("GameRulesGuiTitle").replace("&", "§") + " ", "");
                    World Welt = Bukkit.getWorld(Name);
                    String wel = String.valueOf(Welt.getGameRuleValue(GameRule.MOB_GRIEFING));
                    if (wel == "true") {
                        Welt.setGameRule(GameRule.MOB_GRIEFING, false);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    } else {
                        Welt.setGameRule(GameRule.MOB_GRIEFING, true);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    }
                }

                if (e.getSlot() == 11) {
                    String Name = e.getView().getTitle().replace(config.getString("GameRulesGuiTitle").replace("&", "§") + " ", "");
                    World Welt = Bukkit.getWorld(Name);
                    String wel = String.valueOf(Welt.getGameRuleValue(GameRule.SHOW_DEATH_MESSAGES));
                    if (wel == "true") {
                        Welt.setGameRule(GameRule.SHOW_DEATH_MESSAGES, false);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    } else {
                        Welt.setGameRule(GameRule.SHOW_DEATH_MESSAGES, true);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    }
                }

                // Same flip as the other slots, for ANNOUNCE_ADVANCEMENTS; the title prefix is
                // read through a fresh Main.GetPlugin().getConfig() call rather than the local
                // config.
                if (e.getSlot() == 13) {
                    String Name = e.getView().getTitle().replace(Main.GetPlugin().getConfig().getString("GameRulesGuiTitle").replace("&", "§") + " ", "");
                    World Welt = Bukkit.getWorld(Name);
                    String wel = String.valueOf(Welt.getGameRuleValue(GameRule.ANNOUNCE_ADVANCEMENTS));
                    if (wel == "true") {
                        Welt.setGameRule(GameRule.ANNOUNCE_ADVANCEMENTS, false);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    } else {
                        Welt.setGameRule(GameRule.ANNOUNCE_ADVANCEMENTS, true);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    }
                }

                if (e.getSlot() == 15) {
                    String Name = e.getView().getTitle().replace(config.getString("GameRulesGuiTitle").replace("&", "§") + " ", "");
                    World Welt = Bukkit.getWorld(Name);
                    String wel = String.valueOf(Welt.getGameRuleValue(GameRule.FALL_DAMAGE));
                    if (wel == "true") {
                        Welt.setGameRule(GameRule.FALL_DAMAGE, false);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    } else {
                        Welt.setGameRule(GameRule.FALL_DAMAGE, true);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    }
                }

                if (e.getSlot() == 19) {
                    String Name = e.getView().getTitle().replace(config.getString("GameRulesGuiTitle").replace("&", "§") + " ", "");
                    World Welt = Bukkit.getWorld(Name);
                    String wel = String.valueOf(Welt.getGameRuleValue(GameRule.FIRE_DAMAGE));
                    if (wel == "true") {
                        Welt.setGameRule(GameRule.FIRE_DAMAGE, false);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    } else {
                        Welt.setGameRule(GameRule.FIRE_DAMAGE, true);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    }
                }

                if (e.getSlot() == 21) {
                    String Name = e.getView().getTitle().replace(config.getString("GameRulesGuiTitle").replace("&", "§") + " ", "");
                    World Welt = Bukkit.getWorld(Name);
                    String wel = String.valueOf(Welt.getGameRuleValue(GameRule.DROWNING_DAMAGE));
                    if (wel == "true") {
                        Welt.setGameRule(GameRule.DROWNING_DAMAGE, false);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    } else {
                        Welt.setGameRule(GameRule.DROWNING_DAMAGE, true);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    }
                }

                if (e.getSlot() == 23) {
                    String Name = e.getView().getTitle().replace(config.getString("GameRulesGuiTitle").replace("&", "§") + " ", "");
                    World Welt = Bukkit.getWorld(Name);
                    String wel = String.valueOf(Welt.getGameRuleValue(GameRule.DO_MOB_LOOT));
                    if (wel == "true") {
                        Welt.setGameRule(GameRule.DO_MOB_LOOT, false);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    } else {
                        Welt.setGameRule(GameRule.DO_MOB_LOOT, true);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    }
                }

                if (e.getSlot() == 25) {
                    String Name = e.getView().getTitle().replace(config.getString("GameRulesGuiTitle").replace("&", "§") + " ", "");
                    World Welt = Bukkit.getWorld(Name);
                    String wel = String.valueOf(Welt.getGameRuleValue(GameRule.DO_PATROL_SPAWNING));
                    if (wel == "true") {
                        Welt.setGameRule(GameRule.DO_PATROL_SPAWNING, false);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    } else {
                        Welt.setGameRule(GameRule.DO_PATROL_SPAWNING, true);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    }
                }

                if (e.getSlot() == 29) {
                    String Name = e.getView().getTitle().replace(config.getString("GameRulesGuiTitle").replace("&", "§") + " ", "");
                    World Welt = Bukkit.getWorld(Name);
                    String wel = String.valueOf(Welt.getGameRuleValue(GameRule.KEEP_INVENTORY));
                    if (wel == "true") {
                        Welt.setGameRule(GameRule.KEEP_INVENTORY, false);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    } else {
                        Welt.setGameRule(GameRule.KEEP_INVENTORY, true);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    }
                }

                if (e.getSlot() == 31) {
                    String Name = e.getView().getTitle().replace(config.getString("GameRulesGuiTitle").replace("&", "§") + " ", "");
                    World Welt = Bukkit.getWorld(Name);
                    String wel = String.valueOf(Welt.getGameRuleValue(GameRule.DO_FIRE_TICK));
                    if (wel == "true") {
                        Welt.setGameRule(GameRule.DO_FIRE_TICK, false);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    } else {
                        Welt.setGameRule(GameRule.DO_FIRE_TICK, true);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    }
                }

                if (e.getSlot() == 33) {
                    String Name = e.getView().getTitle().replace(config.getString("GameRulesGuiTitle").replace("&", "§") + " ", "");
                    World Welt = Bukkit.getWorld(Name);
                    String wel = String.valueOf(Welt.getGameRuleValue(GameRule.DO_TRADER_SPAWNING));
                    if (wel == "true") {
                        Welt.setGameRule(GameRule.DO_TRADER_SPAWNING, false);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    } else {
                        Welt.setGameRule(GameRule.DO_TRADER_SPAWNING, true);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    }
                }

                if (e.getSlot() == 39) {
                    String Name = e.getView().getTitle().replace(config.getString("GameRulesGuiTitle").replace("&", "§") + " ", "");
                    World Welt = Bukkit.getWorld(Name);
                    String wel = String.valueOf(Welt.getGameRuleValue(GameRule.LOG_ADMIN_COMMANDS));
                    if (wel == "true") {
                        Welt.setGameRule(GameRule.LOG_ADMIN_COMMANDS, false);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    } else {
                        Welt.setGameRule(GameRule.LOG_ADMIN_COMMANDS, true);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    }
                }

                // For DISABLE_RAIDS, true means raids are off, so clicking while the rule is false
                // turns raids off and clicking again turns them back on.
                if (e.getSlot() == 41) {
                    String Name = e.getView().getTitle().replace(config.getString("GameRulesGuiTitle").replace("&", "§") + " ", "");
                    World Welt = Bukkit.getWorld(Name);
                    String wel = String.valueOf(Welt.getGameRuleValue(GameRule.DISABLE_RAIDS));
                    if (wel == "true") {
                        Welt.setGameRule(GameRule.DISABLE_RAIDS, false);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    } else {
                        Welt.setGameRule(GameRule.DISABLE_RAIDS, true);
                        e.getWhoClicked().closeInventory();
                        GuiManager.gamerule(p, Name);
                    }
                }

                // Slot 36 leaves through GuiManager.welten without changing a rule; slots not
                // handled above do nothing beyond the cancel.
                if (e.getSlot() == 36) {
                    GuiManager.welten(p);
                }
            }

            //WARPS GUI
            if (e.getView().getTitle().contains(config.getString("WarpsGuiTitle").replace("&", "§"))) {
                // First warps page. The title is matched with contains, so if WarpsGuiTitle occurs
                // inside the page 2 or page 3 title, those pages run this block as well.
                e.setCancelled(true);
                if (e.getSlot() == 50) {
                    p.openInventory(GuiManager.warp1);
                }

                // Left clicks on any item, button or not, go through the warp lookup. warps.yml is
                // read from disk on each click, so warps added after the menu opened are found
                // too.
                if (e.getClick().equals(ClickType.LEFT)) {
                    File Warps = new File(Main.GetPlugin().getDataFolder().getPath(), "warps.yml");
                    FileConfiguration n = YamlConfiguration.loadConfiguration(Warps);
                    // Warps holds names separated by commas; adding one leading comma and
                    // searching for ',name,' matches a whole entry followed by a comma, e.g.
                    // stored 'spawn,shop,' matches 'shop' but not 'hop'. The location is then read
                    // from the key equal to that name.
                    if (e.getCurrentItem() != null && ("," + n.getString("Warps")).contains("," + e.getCurrentItem().getItemMeta().getDisplayName() + ",")) {
                        e.getWhoClicked().teleport(n.getLocation(e.getCurrentItem().getItemMeta().getDisplayName()));
                        e.getWhoClicked().sendMessage(pre + config.getString("TeleportToWarpMessageText").replace("&", "§").replace("%warp%", e.getCurrentItem().getItemMeta().getDisplayName()));
                    }
                }
            }

            //WARPS GUI | SITE 2
            if (e.getView().getTitle().contains(config.getString("WarpsGuiTitleS2").replace("&", "§"))) {
                e.setCancelled(true);
                // Page 2 links back to GuiManager.warp at slot 48 and forward to GuiManager.warp2
                // at slot 50, then uses the same warp lookup.
                if (e.getSlot() == 48) {
                    p.openInventory(GuiManager.warp);
                }
                if (e.getSlot() == 50) {
                    p.openInventory(GuiManager.warp2);
                }

                if (e.getClick().equals(ClickType.LEFT)) {
                    File Warps = new File(Main.GetPlugin().getDataFolder().getPath(), "warps.yml");
                    FileConfiguration n = YamlConfiguration.loadConfiguration(Warps);
                    if (e.getCurrentItem() != null && ("," + n.getString("Warps")).contains("," + e.getCurrentItem().getItemMeta().getDisplayName() + ",")) {
                        e.getWhoClicked().teleport(n.getLocation(e.getCurrentItem().getItemMeta().getDisplayName()));
                        e.getWhoClicked().sendMessage(pre + config.getString("TeleportToWarpMessageText").replace("&", "§").replace("%warp%", e.getCurrentItem().getItemMeta().getDisplayName()));
                    }
                }
            }

            //WARPS GUI | SITE 3
            if (e.getView().getTitle().contains(config.getString("WarpsGuiTitleS3").replace("&", "§"))) {
                // Page 3 only links back, to GuiManager.warp1 at slot 48.
                e.setCancelled(true);
                if (e.getSlot() == 48) {
                    p.openInventory(GuiManager.warp1);
                }
                if (e.getClick().equals(ClickType.LEFT)) {
                    File Warps = new File(Main.GetPlugin().getDataFolder().getPath(), "warps.yml");
                    FileConfiguration n = YamlConfiguration.loadConfiguration(Warps);
                    if (e.getCurrentItem() != null && ("," + n.getString("Warps")).contains("," + e.getCurrentItem().getItemMeta().getDisplayName() + ",")) {
                        e.getWhoClicked().teleport(n.getLocation(e.getCurrentItem().getItemMeta().getDisplayName()));
                        e.getWhoClicked().sendMessage(pre + config.getString("TeleportToWarpMessageText").replace("&", "§").replace("%warp%", e.getCurrentItem().getItemMeta().getDisplayName()));
                    }
                }
            }

            //NEW WORLD GUI
            if (e.getView().getTitle().contains(Main.GetPlugin().getConfig().getString("NewWorldGuiTitle").replace("&", "§"))) {
                // New-world type menu: slots 11, 13, 15, 29, 31 and 33 each stand for one
                // configured type label (items 1 to 6), and slot 36 returns through
                // GuiManager.gui.
                e.setCancelled(true);
                if (e.getSlot() == 36) {
                    GuiManager.gui(p);
                }
                // Choosing a type stores its colored label under the player's name, the same text
                // the confirmation handler above looks for in item lore. The menu is then closed,
                // the player is asked for a world name in chat, and WorldGenerator.timer starts
                // only after the label is recorded.
                if (e.getSlot() == 11) {
                    name.put(e.getWhoClicked().getName(), config.getString("NewWorldItem1Name").replace("&", "§"));
                    e.getWhoClicked().closeInventory();
                    e.getWhoClicked().sendMessage(pre + config.getString("ChatSendWorldName").replace("&", "§"));
                    WorldGenerator.timer(p);
                }
                if (e.getSlot() == 13) {
                    name.put(e.getWhoClicked().getName(), config.getString("NewWorldItem2Name").replace("&", "§"));
                    e.getWhoClicked().closeInventory();
                    e.getWhoClicked().sendMessage(pre + config.getString("ChatSendWorldName").replace("&", "§"));
                    WorldGenerator.timer(p);
                }
                if (e.getSlot() == 15) {
                    name.put(e.getWhoClicked().getName(), config.getString("NewWorldItem3Name").replace("&", "§"));
                    e.getWhoClicked().closeInventory();
                    e.getWhoClicked().sendMessage(pre + config.getString("ChatSendWorldName").replace("&", "§"));
                    WorldGenerator.timer(p);
                }
                if (e.getSlot() == 29) {
                    name.put(e.getWhoClicked().getName(), config.getString("NewWorldItem4Name").replace("&", "§"));
                    e.getWhoClicked().closeInventory();
                    e.getWhoClicked().sendMessage(pre + config.getString("ChatSendWorldName").replace("&", "§"));
                    WorldGenerator.timer(p);
                }
                if (e.getSlot() == 31) {
                    name.put(e.getWhoClicked().getName(), config.getString("NewWorldItem5Name").replace("&", "§"));
                    e.getWhoClicked().closeInventory();
                    e.getWhoClicked().sendMessage(pre + config.getString("ChatSendWorldName").replace("&", "§"));
                    WorldGenerator.timer(p);
                }
                if (e.getSlot() == 33) {
                    name.put(e.getWhoClicked().getName(), config.getString("NewWorldItem6Name").replace("&", "§"));
                    e.getWhoClicked().closeInventory();
                    e.getWhoClicked().sendMessage(pre + config.getString("ChatSendWorldName").replace("&", "§"));
                    WorldGenerator.timer(p);
                }
            }
        }
    }

    /**
     * Sends the players in that world to the spawn of world, since a world with a player in it is
     * not unloaded.
     */
    public void sendPlayersAway(String Name, String pre, Configuration config) {
        // The world name check is exact and case-sensitive. Every player in that world is sent to
        // the spawn of the world named 'world' with the configured notice; players elsewhere are
        // left alone.
        for (Player pl : Bukkit.getOnlinePlayers()) {
            if (pl.getLocation().getWorld().getName().equals(Name)) {
                pl.teleport(Bukkit.getWorld("world").getSpawnLocation());
                pl.sendMessage(pre + config.getString("OnlinePlayersSendTeleportMessage").replace("&", "§"));
            }
        }
    }

    /**
     * Deletes path and everything under it, depth first: files are deleted directly and
     * subdirectories recurse, so each directory is empty by the time its own delete runs. Returns
     * the result of deleting path itself, which is false if it did not exist or something inside
     * could not be removed; the callers here ignore it.
     */
    public boolean deleteWorld(File path) {
        if (path.exists()) {
            // The listing is taken once, so anything created in the folder during the walk is not
            // removed and makes the final delete return false.
            File files[] = path.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteWorld(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return (path.delete());
    }
}
