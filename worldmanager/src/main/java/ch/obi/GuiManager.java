/*
 * Builds the plugin's chest menus and opens them: a main menu, paged warp and world lists, a menu
 * for one world, a menu of new world types, a one-item confirmation and a game-rule menu for one
 * world. Each icon is chosen from config: a skull key equal to "false" picks a Material item, and
 * any other value goes to ItemSkulls.getSkull. Most names and lore are config texts with "&"
 * turned into "§", and empty slots receive blank black panes. The six warp and world pages are
 * static inventories shared by all players and rebuilt on each call; the other menus are new each
 * time.
 */
package ch.obi;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameRule;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.World.Environment;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Every member is static. The config is read anew through Main.GetPlugin().getConfig() on each
 * call, so changed values apply from the next menu built, except the six page titles, which are
 * fixed when the class loads.
 */
public class GuiManager {


	/**
	 * Main world manager menu: a three-row view with two configured items and black panes
	 * elsewhere. It is built fresh on every call, so each player gets their own inventory
	 * instance.
	 */
	public static void gui(Player p) {
		//World manager gui
		Inventory inv = Bukkit.createInventory(null, 27, Main.GetPlugin().getConfig().getString("GuiWorldManagerTitle").replace("&", "§"));

		//Item Left
		ItemStack worlds;
		// The literal "false" (any case) in the skull key selects a plain material item. Any other
		// value is handed to ItemSkulls.getSkull as is. A missing key makes this line throw,
		// because getString returns null and equalsIgnoreCase is called on it.
		if(Main.GetPlugin().getConfig().getString("GuiWorldManagerSkull1").equalsIgnoreCase("false")) {
			// Material.valueOf is case-sensitive. It throws IllegalArgumentException when the
			// configured name is not an exact Material constant, so the item key must hold the
			// enum's names exactly.
			worlds = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("GuiWorldManagerItem1")));
		}else {
			// The whole key value goes to getSkull unchanged; what it must contain is up to
			// ItemSkulls, and the literal false never reaches it.
			worlds = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("GuiWorldManagerSkull1"));
		}
		// Bukkit's getItemMeta returns a copy, so the edits below reach the item only through
		// setItemMeta. An AIR item has no meta and gives null, which would make the next line
		// throw.
		ItemMeta meta = worlds.getItemMeta();
		// getString returns null for a key that is not in the config, and the chained replace then
		// throws NullPointerException, so every name and lore key this class reads must be
		// present.
		meta.setDisplayName(Main.GetPlugin().getConfig().getString("GuiWorldManagerItem1Name").replace("&", "§"));
		// Each lore key supplies exactly one line, and setLore replaces whatever lore the meta
		// held before.
		ArrayList<String> minv = new ArrayList<String>();
		// replace changes every ampersand, not only colour codes. Example: "&aWorlds & more"
		// becomes "§aWorlds § more", where the lone "§" is followed by a space.
		minv.add(Main.GetPlugin().getConfig().getString("GuiWorldManagerItem1Lore").replace("&", "§"));
		meta.setLore(minv);
		worlds.setItemMeta(meta);
		// Slots 12 and 14 sit either side of the centre slot 13 of the middle row.
		inv.setItem(12, worlds);

		//Item Right
		ItemStack ims;
		// The right item repeats the left one's steps with the Skull2, Item2, Item2Name and
		// Item2Lore keys.
		if(Main.GetPlugin().getConfig().getString("GuiWorldManagerSkull2").equalsIgnoreCase("false")) {
			ims = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("GuiWorldManagerItem2")));
		}else {
			ims = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("GuiWorldManagerSkull2"));
		}
		ItemMeta teta = ims.getItemMeta();
		teta.setDisplayName(Main.GetPlugin().getConfig().getString("GuiWorldManagerItem2Name").replace("&", "§"));
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(Main.GetPlugin().getConfig().getString("GuiWorldManagerItem2Lore").replace("&", "§"));
		teta.setLore(lore);
		ims.setItemMeta(teta);
		inv.setItem(14, ims);

		//Glass Panes
		for(int i = 0; i != 27; i++) {
			// A new pane is built on each pass, so every filled slot holds its own ItemStack with
			// its own meta.
			ItemStack glas = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
			ItemMeta glasm = glas.getItemMeta();
			// A single space gives the panes a blank hover name instead of the material's default
			// name.
			glasm.setDisplayName(" ");
			// Without this call the blank name would stay on the copied meta, and the pane would
			// show its default material name.
			glas.setItemMeta(glasm);
			// Only empty slots are filled, which leaves slots 12 and 14 alone; the fill therefore
			// has to come after the two items are set.
			if(inv.getItem(i) == null) {
				inv.setItem(i, glas);	
			}
		}
		//open Gui
		p.openInventory(inv);
	}


	/**
	 * These inventories are created once, when the class loads, and read their titles from the
	 * plugin config at that moment. The config must already be loaded before this class is first
	 * used. A later title change in the config does not reach these inventories. All players share
	 * the same three instances.
	 */
	public static Inventory warp = Bukkit.createInventory(null, 54, Main.GetPlugin().getConfig().getString("WarpsGuiTitle").replace("&", "§"));
	/**
	 * If any of these initialisers throws, for example on a missing title key, GuiManager fails to
	 * initialise and each later use of the class fails with it.
	 */
	public static Inventory warp1 = Bukkit.createInventory(null, 54, Main.GetPlugin().getConfig().getString("WarpsGuiTitleS2").replace("&", "§"));
	public static Inventory warp2 = Bukkit.createInventory(null, 54, Main.GetPlugin().getConfig().getString("WarpsGuiTitleS3").replace("&", "§"));

	/**
	 * Rebuilds the three shared warp pages from warps.yml, then opens the first page for p.
	 */
	public static void warps(Player p) {
		// Clearing is needed because the pages are shared and reused. Leftover panes from the
		// previous call would already occupy slot 44, so every page would look full and addItem
		// would find no empty slot. Anyone already viewing one of these pages sees it rebuilt as
		// well.
		warp.clear();
		// warp1 and warp2 are cleared even when fewer than 46 warps now exist, so names an earlier
		// call listed there vanish and those pages keep only their buttons and panes.
		warp1.clear();
		warp2.clear();
		//set next/prev page
		ItemStack z;
		// The NextPageButton and PrePageButton keys are shared with the world pages that welten
		// builds.
		if(Main.GetPlugin().getConfig().getString("NextPageButtonSkull").equalsIgnoreCase("false")) {
			z = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("NextPageButtonItem")));
		}else {
			z = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("NextPageButtonSkull"));
		}
		ItemMeta zr = z.getItemMeta();
		zr.setDisplayName(Main.GetPlugin().getConfig().getString("NextPageButtonItemName").replace("&", "§"));
		ArrayList<String> za = new ArrayList<String>();
		za.add(Main.GetPlugin().getConfig().getString("NextPageButtonLore").replace("&", "§"));
		zr.setLore(za);
		z.setItemMeta(zr);
		//set next page
		warp.setItem(50, z);
		// The same button object z goes into the first two pages; warp2 is the last page and gets
		// no next button. Slot 50 is one right of the bottom row's centre slot 49.
		warp1.setItem(50, z);
		
		ItemStack v;
		if(Main.GetPlugin().getConfig().getString("PrePageButtonSkull").equalsIgnoreCase("false")) {
			v = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("PrePageButtonItem")));
		}else {
			v = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("PrePageButtonSkull"));
		}
		ItemMeta vz = v.getItemMeta();
		vz.setDisplayName(Main.GetPlugin().getConfig().getString("PrePageButtonItemName").replace("&", "§"));
		ArrayList<String> vr = new ArrayList<String>();
		vr.add(Main.GetPlugin().getConfig().getString("PrePageButtonLore").replace("&", "§"));
		vz.setLore(vr);
		v.setItemMeta(vz);
		//set prev page
		warp1.setItem(48, v);
		// Previous sits at 48, one left of centre, on warp1 and warp2 only, since warp has no page
		// before it; warp's slot 48 gets a pane.
		warp2.setItem(48, v);

		//Load Warps
		File Warps = new File(Main.GetPlugin().getDataFolder().getPath(), "warps.yml");
		// loadConfiguration returns an empty configuration when warps.yml does not exist, so Warps
		// is then null and the pages show only their buttons and panes.
		FileConfiguration n = YamlConfiguration.loadConfiguration(Warps);

		if(n.getString("Warps") != null) {
			String s = n.getString("Warps");
			// The key holds all warp names in one comma-separated string. split keeps surrounding
			// spaces and drops trailing empty pieces. Each remaining piece becomes an item's
			// display name exactly as written.
			String [] split = s.split(",");
			// Example: "spawn,arena, farm,," gives three items named "spawn", "arena" and " farm".
			// An empty middle piece, as in "a,,b", still makes an item with an empty name.
			for(String st : split) {
				// A page counts as full once slot 44, the last slot of the fifth row, holds an
				// item. addItem fills the lowest empty slot, and the page buttons sit in the sixth
				// row, so slots 0 to 44 take the first 45 warps. Example: the 46th name goes to
				// warp1 and the 91st to warp2.
				if(warp.getItem(44) == null) {
					ItemStack Name;
					// The icon keys are read again for every warp, and each warp gets its own new
					// ItemStack; all warp entries share one icon type but no two share an object.
					if(Main.GetPlugin().getConfig().getString("WarpsGuiSkull").equalsIgnoreCase("false")) {
						Name = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WarpsGuiItem")));
					}else {
						Name = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WarpsGuiSkull"));
					}
					ItemMeta Nam = Name.getItemMeta();
					// The display name is the raw warp name, with no "&" replacement, unlike the
					// configured texts.
					Nam.setDisplayName(st);
					ArrayList<String> namr = new ArrayList<String>();
					namr.add(Main.GetPlugin().getConfig().getString("WarpsGuiItemLore").replace("&", "§"));
					Nam.setLore(namr);
					Name.setItemMeta(Nam);
					// Because slot 44 is empty here, the lowest free slot is 44 or lower, so the
					// item fits in the first five rows. In Bukkit, addItem first merges into a
					// similar stack, so a repeated warp name on a stackable icon joins the earlier
					// item's slot instead of taking a new one.
					warp.addItem(Name);
				}else {
					// Reached once warp's slot 44 is taken, that is from the 46th name on; the
					// item is built the same way and goes to warp1.
					if(warp1.getItem(44) == null) {
						ItemStack Name;
						if(Main.GetPlugin().getConfig().getString("WarpsGuiSkull").equalsIgnoreCase("false")) {
							Name = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WarpsGuiItem")));
						}else {
							Name = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WarpsGuiSkull"));
						}
						ItemMeta Nam = Name.getItemMeta();
						Nam.setDisplayName(st);
						ArrayList<String> namr = new ArrayList<String>();
						namr.add(Main.GetPlugin().getConfig().getString("WarpsGuiItemLore").replace("&", "§"));
						Nam.setLore(namr);
						Name.setItemMeta(Nam);
						warp1.addItem(Name);
					}else {
						// When all three pages are full, further names are not placed anywhere. At
						// most 135 warps (3 × 45) are shown.
						if(warp2.getItem(44) == null) {
							ItemStack Name;
							if(Main.GetPlugin().getConfig().getString("WarpsGuiSkull").equalsIgnoreCase("false")) {
								Name = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WarpsGuiItem")));
							}else {
								Name = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WarpsGuiSkull"));
							}
							ItemMeta Nam = Name.getItemMeta();
							Nam.setDisplayName(st);
							ArrayList<String> namr = new ArrayList<String>();
							namr.add(Main.GetPlugin().getConfig().getString("WarpsGuiItemLore").replace("&", "§"));
							Nam.setLore(namr);
							Name.setItemMeta(Nam);
							warp2.addItem(Name);
						}
					}
				}
			}
		}

		//Glass Panes
		for(int i = 0; i != 54; i++) {
			// Each pass builds one pane that may be placed at slot i of all three pages. A page
			// gets it only where its own slot is still empty after the warps and buttons, so this
			// loop must run last.
			ItemStack glas = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
			ItemMeta glasm = glas.getItemMeta();
			glasm.setDisplayName(" ");
			glas.setItemMeta(glasm);
			if(warp.getItem(i) == null) {
				warp.setItem(i, glas);	
			}
			if(warp1.getItem(i) == null) {
				warp1.setItem(i, glas);	
			}
			if(warp2.getItem(i) == null) {
				warp2.setItem(i, glas);	
			}
		}
		//open gui
		p.openInventory(warp);
	}

	/**
	 * These work the same as the warp pages: three shared 54-slot pages, built once at class load,
	 * with their titles read then.
	 */
	public static Inventory welteninv = Bukkit.createInventory(null, 54, Main.GetPlugin().getConfig().getString("GuiWorldsTitle").replace("&", "§"));
	/**
	 * inv is the second world page and winv the third. Inside gui, a local variable also named inv
	 * hides this field.
	 */
	public static Inventory inv = Bukkit.createInventory(null, 54, Main.GetPlugin().getConfig().getString("GuiWorldsTitleS2").replace("&", "§"));
	public static Inventory winv = Bukkit.createInventory(null, 54, Main.GetPlugin().getConfig().getString("GuiWorldsTitleS3").replace("&", "§"));


	/**
	 * Lists the loaded worlds over up to three pages and opens the first. The back button sits at
	 * 45, the first slot of the bottom row, on every page. Next is at 50 on the first two pages
	 * and previous at 48 on the last two.
	 */
	public static void welten(Player p) {
		// The pages are shared and reused, so they are cleared as the warp pages are: the panes
		// left in slot 44 would make every page look full and show the list of an earlier call.
		welteninv.clear();
		inv.clear();
		winv.clear();
		//back
		ItemStack back;
		// The BackButton keys are shared by the back buttons of welten, menu, erst and gamerule.
		if(Main.GetPlugin().getConfig().getString("BackButtonSkull").equalsIgnoreCase("false")) {
			back = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("BackButtonItem")));
		}else {
			back = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("BackButtonSkull"));
		}
		ItemMeta br = back.getItemMeta();
		br.setDisplayName(Main.GetPlugin().getConfig().getString("BackButtonItemName").replace("&", "§"));
		ArrayList<String> backs = new ArrayList<String>();
		backs.add(Main.GetPlugin().getConfig().getString("BackButtonLore").replace("&", "§"));
		br.setLore(backs);
		back.setItemMeta(br);
		// One back object sits at slot 45 of all three pages; being past 44, it never counts
		// toward the page-full check.
		welteninv.setItem(45, back);
		inv.setItem(45, back);
		winv.setItem(45, back);

		//set next/prev page
		ItemStack z;
		if(Main.GetPlugin().getConfig().getString("NextPageButtonSkull").equalsIgnoreCase("false")) {
			z = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("NextPageButtonItem")));
		}else {
			z = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("NextPageButtonSkull"));
		}
		ItemMeta zr = z.getItemMeta();
		zr.setDisplayName(Main.GetPlugin().getConfig().getString("NextPageButtonItemName").replace("&", "§"));
		ArrayList<String> za = new ArrayList<String>();
		za.add(Main.GetPlugin().getConfig().getString("NextPageButtonLore").replace("&", "§"));
		zr.setLore(za);
		z.setItemMeta(zr);
		//set next page
		welteninv.setItem(50, z);
		// Next goes on welteninv and inv only; winv, the last page, gets a pane at 50 instead.
		inv.setItem(50, z);
		

		ItemStack v;
		if(Main.GetPlugin().getConfig().getString("PrePageButtonSkull").equalsIgnoreCase("false")) {
			v = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("PrePageButtonItem")));
		}else {
			v = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("PrePageButtonSkull"));
		}
		ItemMeta vz = v.getItemMeta();
		vz.setDisplayName(Main.GetPlugin().getConfig().getString("PrePageButtonItemName").replace("&", "§"));
		ArrayList<String> vr = new ArrayList<String>();
		vr.add(Main.GetPlugin().getConfig().getString("PrePageButtonLore").replace("&", "§"));
		vz.setLore(vr);
		v.setItemMeta(vz);
		// Previous goes on inv and winv only; welteninv has no page before it, and its slot 48
		// gets a pane.
		inv.setItem(48, v);
		winv.setItem(48, v);

		// Worlds are listed in the order Bukkit.getWorlds returns them.
		for(World w : Bukkit.getWorlds()) {
			// Paging uses the same slot-44 rule as the warps: 45 worlds per page, then the next
			// page. Each world adds at most one item, since only one environment check can match.
			// A world whose environment is none of these three gets no entry and takes no slot.
			if(welteninv.getItem(44) == null) {
				if(w.getEnvironment().equals(Environment.NORMAL)) {
					ItemStack Normal;
					// The icon depends on the world's environment, while the two lore lines are
					// the same for every world.
					if(Main.GetPlugin().getConfig().getString("WorldsNormalSkull").equalsIgnoreCase("false")) {
						// Example: with WorldsNormalSkull set to false and WorldsNormalItem set to
						// GRASS_BLOCK, every normal world is listed as a grass block named after
						// the world.
						Normal = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WorldsNormalItem")));
					}else {
						Normal = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WorldsNormalSkull"));
					}
					ItemMeta MetaNormal = Normal.getItemMeta();
					// The item is named with the world name exactly as getName returns it.
					MetaNormal.setDisplayName(w.getName());
					ArrayList<String> nl = new ArrayList<String>();
					nl.add(Main.GetPlugin().getConfig().getString("GuiWorldsLore1").replace("&", "§"));
					nl.add(Main.GetPlugin().getConfig().getString("GuiWorldsLore2").replace("&", "§"));
					MetaNormal.setLore(nl);
					Normal.setItemMeta(MetaNormal);
					// Example: with 50 normal worlds loaded, the first 45 fill slots 0 to 44 here,
					// and worlds 46 to 50 go to slots 0 to 4 of inv.
					welteninv.addItem(Normal);
				}
				if(w.getEnvironment().equals(Environment.NETHER)) {
					ItemStack Normal;
					// A nether world uses the WorldsNetherSkull and WorldsNetherItem keys; its
					// name and lore come from the same places as for a normal world.
					if(Main.GetPlugin().getConfig().getString("WorldsNetherSkull").equalsIgnoreCase("false")) {
						Normal = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WorldsNetherItem")));
					}else {
						Normal = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WorldsNetherSkull"));
					}
					ItemMeta MetaNormal = Normal.getItemMeta();
					MetaNormal.setDisplayName(w.getName());
					ArrayList<String> nl = new ArrayList<String>();
					nl.add(Main.GetPlugin().getConfig().getString("GuiWorldsLore1").replace("&", "§"));
					nl.add(Main.GetPlugin().getConfig().getString("GuiWorldsLore2").replace("&", "§"));
					MetaNormal.setLore(nl);
					Normal.setItemMeta(MetaNormal);
					welteninv.addItem(Normal);
				}
				if(w.getEnvironment().equals(Environment.THE_END)) {
					ItemStack Normal;
					// An end world uses the WorldsEndSkull and WorldsEndItem keys.
					if(Main.GetPlugin().getConfig().getString("WorldsEndSkull").equalsIgnoreCase("false")) {
						Normal = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WorldsEndItem")));
					}else {
						Normal = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WorldsEndSkull"));
					}
					ItemMeta MetaNormal = Normal.getItemMeta();
					MetaNormal.setDisplayName(w.getName());
					ArrayList<String> nl = new ArrayList<String>();
					nl.add(Main.GetPlugin().getConfig().getString("GuiWorldsLore1").replace("&", "§"));
					nl.add(Main.GetPlugin().getConfig().getString("GuiWorldsLore2").replace("&", "§"));
					MetaNormal.setLore(nl);
					Normal.setItemMeta(MetaNormal);
					welteninv.addItem(Normal);
				}
			}else {
				// Reached once welteninv's slot 44 holds a world, from the 46th listed world on;
				// the three environment checks repeat unchanged for inv.
				if(inv.getItem(44) == null) {
					if(w.getEnvironment().equals(Environment.NORMAL)) {
						ItemStack Normal;
						if(Main.GetPlugin().getConfig().getString("WorldsNormalSkull").equalsIgnoreCase("false")) {
							Normal = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WorldsNormalItem")));
						}else {
							Normal = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WorldsNormalSkull"));
						}
						ItemMeta MetaNormal = Normal.getItemMeta();
						MetaNormal.setDisplayName(w.getName());
						ArrayList<String> nl = new ArrayList<String>();
						nl.add(Main.GetPlugin().getConfig().getString("GuiWorldsLore1").replace("&", "§"));
						nl.add(Main.GetPlugin().getConfig().getString("GuiWorldsLore2").replace("&", "§"));
						MetaNormal.setLore(nl);
						Normal.setItemMeta(MetaNormal);
						inv.addItem(Normal);
					}
					if(w.getEnvironment().equals(Environment.NETHER)) {
						ItemStack Normal;
						if(Main.GetPlugin().getConfig().getString("WorldsNetherSkull").equalsIgnoreCase("false")) {
							Normal = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WorldsNetherItem")));
						}else {
							Normal = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WorldsNetherSkull"));
						}
						ItemMeta MetaNormal = Normal.getItemMeta();
						MetaNormal.setDisplayName(w.getName());
						ArrayList<String> nl = new ArrayList<String>();
						nl.add(Main.GetPlugin().getConfig().getString("GuiWorldsLore1").replace("&", "§"));
						nl.add(Main.GetPlugin().getConfig().getString("GuiWorldsLore2").replace("&", "§"));
						MetaNormal.setLore(nl);
						Normal.setItemMeta(MetaNormal);
						inv.addItem(Normal);
					}
					if(w.getEnvironment().equals(Environment.THE_END)) {
						ItemStack Normal;
						if(Main.GetPlugin().getConfig().getString("WorldsEndSkull").equalsIgnoreCase("false")) {
							Normal = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WorldsEndItem")));
						}else {
							Normal = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WorldsEndSkull"));
						}
						ItemMeta MetaNormal = Normal.getItemMeta();
						MetaNormal.setDisplayName(w.getName());
						ArrayList<String> nl = new ArrayList<String>();
						nl.add(Main.GetPlugin().getConfig().getString("GuiWorldsLore1").replace("&", "§"));
						nl.add(Main.GetPlugin().getConfig().getString("GuiWorldsLore2").replace("&", "§"));
						MetaNormal.setLore(nl);
						Normal.setItemMeta(MetaNormal);
						inv.addItem(Normal);
					}
				}else {
					// Reached once inv is full too. When winv's slot 44 is taken as well, the
					// world is skipped, so at most 135 worlds appear across the three pages.
					if(winv.getItem(44) == null) {
						if(w.getEnvironment().equals(Environment.NORMAL)) {
							ItemStack Normal;
							if(Main.GetPlugin().getConfig().getString("WorldsNormalSkull").equalsIgnoreCase("false")) {
								Normal = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WorldsNormalItem")));
							}else {
								Normal = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WorldsNormalSkull"));
							}
							ItemMeta MetaNormal = Normal.getItemMeta();
							MetaNormal.setDisplayName(w.getName());
							ArrayList<String> nl = new ArrayList<String>();
							nl.add(Main.GetPlugin().getConfig().getString("GuiWorldsLore1").replace("&", "§"));
							nl.add(Main.GetPlugin().getConfig().getString("GuiWorldsLore2").replace("&", "§"));
							MetaNormal.setLore(nl);
							Normal.setItemMeta(MetaNormal);
							winv.addItem(Normal);
						}
						if(w.getEnvironment().equals(Environment.NETHER)) {
							ItemStack Normal;
							if(Main.GetPlugin().getConfig().getString("WorldsNetherSkull").equalsIgnoreCase("false")) {
								Normal = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WorldsNetherItem")));
							}else {
								Normal = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WorldsNetherSkull"));
							}
							ItemMeta MetaNormal = Normal.getItemMeta();
							MetaNormal.setDisplayName(w.getName());
							ArrayList<String> nl = new ArrayList<String>();
							nl.add(Main.GetPlugin().getConfig().getString("GuiWorldsLore1").replace("&", "§"));
							nl.add(Main.GetPlugin().getConfig().getString("GuiWorldsLore2").replace("&", "§"));
							MetaNormal.setLore(nl);
							Normal.setItemMeta(MetaNormal);
							winv.addItem(Normal);
						}
						if(w.getEnvironment().equals(Environment.THE_END)) {
							ItemStack Normal;
							if(Main.GetPlugin().getConfig().getString("WorldsEndSkull").equalsIgnoreCase("false")) {
								Normal = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WorldsEndItem")));
							}else {
								Normal = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WorldsEndSkull"));
							}
							ItemMeta MetaNormal = Normal.getItemMeta();
							MetaNormal.setDisplayName(w.getName());
							ArrayList<String> nl = new ArrayList<String>();
							nl.add(Main.GetPlugin().getConfig().getString("GuiWorldsLore1").replace("&", "§"));
							nl.add(Main.GetPlugin().getConfig().getString("GuiWorldsLore2").replace("&", "§"));
							MetaNormal.setLore(nl);
							Normal.setItemMeta(MetaNormal);
							winv.addItem(Normal);
						}
					}
				}
			}
		}
		//Glass Panes
		for(int i = 0; i != 54; i++) {
			// Panes go only into slots still empty on each page, after the worlds and the buttons
			// at 45, 48 and 50, so this loop must come after them.
			ItemStack glas = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
			ItemMeta glasm = glas.getItemMeta();
			glasm.setDisplayName(" ");
			glas.setItemMeta(glasm);
			if(welteninv.getItem(i) == null) {
				welteninv.setItem(i, glas);	
			}
			if(inv.getItem(i) == null) {
				inv.setItem(i, glas);	
			}
			if(winv.getItem(i) == null) {
				winv.setItem(i, glas);	
			}
		}
		//open Gui
		p.openInventory(welteninv);
	}

	/**
	 * Options menu for one world. The world name follows the configured title after a space, so
	 * the title carries which world the menu is for. The items sit at 10, 12, 14 and 16 in the
	 * middle row. The back button is at 18, the first slot of the bottom row.
	 */
	public static void menu(Player p, String Welt) {
		//world option gui
		Inventory menuinv = Bukkit.createInventory(null, 27, Main.GetPlugin().getConfig().getString("WorldOptionGuiTitle").replace("&", "§")+" "+Welt);

		//Item reset
		ItemStack reset;
		// The four option items repeat one pattern with the keys WorldOptionSkullN,
		// WorldOptionItemN, WorldOptionItemNName and WorldOptionItemNLore, N from 1 to 4. For the
		// title above, WorldOptionGuiTitle "&6Options" and Welt "farm" give "§6Options farm".
		if(Main.GetPlugin().getConfig().getString("WorldOptionSkull1").equalsIgnoreCase("false")) {
			reset = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WorldOptionItem1")));
		}else {
			reset = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WorldOptionSkull1"));
		}
		ItemMeta mr = reset.getItemMeta();
		mr.setDisplayName(Main.GetPlugin().getConfig().getString("WorldOptionItem1Name").replace("&", "§"));
		ArrayList<String> rl = new ArrayList<String>();
		rl.add(Main.GetPlugin().getConfig().getString("WorldOptionItem1Lore").replace("&", "§"));
		mr.setLore(rl);
		reset.setItemMeta(mr);
		menuinv.setItem(10, reset);

		ItemStack snew;
		if(Main.GetPlugin().getConfig().getString("WorldOptionSkull2").equalsIgnoreCase("false")) {
			snew = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WorldOptionItem2")));
		}else {
			snew = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WorldOptionSkull2"));
		}
		ItemMeta sr = snew.getItemMeta();
		sr.setDisplayName(Main.GetPlugin().getConfig().getString("WorldOptionItem2Name").replace("&", "§"));
		ArrayList<String> sl = new ArrayList<String>();
		sl.add(Main.GetPlugin().getConfig().getString("WorldOptionItem2Lore").replace("&", "§"));
		sr.setLore(sl);
		snew.setItemMeta(sr);
		menuinv.setItem(12, snew);

		//Item delete
		ItemStack delete;
		if(Main.GetPlugin().getConfig().getString("WorldOptionSkull3").equalsIgnoreCase("false")) {
			delete = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WorldOptionItem3")));
		}else {
			delete = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WorldOptionSkull3"));
		}
		ItemMeta dr = delete.getItemMeta();
		dr.setDisplayName(Main.GetPlugin().getConfig().getString("WorldOptionItem3Name").replace("&", "§"));
		ArrayList<String> dl = new ArrayList<String>();
		dl.add(Main.GetPlugin().getConfig().getString("WorldOptionItem3Lore").replace("&", "§"));
		dr.setLore(dl);
		delete.setItemMeta(dr);
		menuinv.setItem(14, delete);

		//Item options
		ItemStack options;
		if(Main.GetPlugin().getConfig().getString("WorldOptionSkull4").equalsIgnoreCase("false")) {
			options = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WorldOptionItem4")));
		}else {
			options = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WorldOptionSkull4"));
		}
		ItemMeta or = options.getItemMeta();
		or.setDisplayName(Main.GetPlugin().getConfig().getString("WorldOptionItem4Name").replace("&", "§"));
		ArrayList<String> oa = new ArrayList<String>();
		oa.add(Main.GetPlugin().getConfig().getString("WorldOptionItem4Lore").replace("&", "§"));
		or.setLore(oa);
		options.setItemMeta(or);
		menuinv.setItem(16, options);

		//back
		ItemStack back;
		if(Main.GetPlugin().getConfig().getString("BackButtonSkull").equalsIgnoreCase("false")) {
			back = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("BackButtonItem")));
		}else {
			back = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("BackButtonSkull"));
		}
		ItemMeta br = back.getItemMeta();
		br.setDisplayName(Main.GetPlugin().getConfig().getString("BackButtonItemName").replace("&", "§"));
		ArrayList<String> backs = new ArrayList<String>();
		backs.add(Main.GetPlugin().getConfig().getString("BackButtonLore").replace("&", "§"));
		br.setLore(backs);
		back.setItemMeta(br);
		menuinv.setItem(18, back);

		//Glass Panes
		for(int i = 0; i != 27; i++) {
			ItemStack glas = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
			ItemMeta glasm = glas.getItemMeta();
			glasm.setDisplayName(" ");
			glas.setItemMeta(glasm);
			// Five items are set, so the fill places 22 panes in the 27 slots.
			if(menuinv.getItem(i) == null) {
				menuinv.setItem(i, glas);	
			}
		}
		//open Gui
		p.openInventory(menuinv);
	}

	/**
	 * Five-row menu offering new world types. The first three entries reuse the WorldsNormal item
	 * and differ only in name and lore. Nether and end reuse their world-list items, and void has
	 * its own keys. Back sits at 36, the first slot of the bottom row.
	 */
	public static void erst(Player p) {
		//new world gui
		Inventory erstinv = Bukkit.createInventory(null, 45, Main.GetPlugin().getConfig().getString("NewWorldGuiTitle").replace("&", "§"));

		//Item flat
		ItemStack flat;
		if(Main.GetPlugin().getConfig().getString("WorldsNormalSkull").equalsIgnoreCase("false")) {
			flat = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WorldsNormalItem")));
		}else {
			flat = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WorldsNormalSkull"));
		}
		ItemMeta fr = flat.getItemMeta();
		// Names and lore come from NewWorldItem1 to NewWorldItem6 in slot order 11, 13, 15, 29, 31
		// and 33; only the icons are borrowed from the world list.
		fr.setDisplayName(Main.GetPlugin().getConfig().getString("NewWorldItem1Name").replace("&", "§"));
		ArrayList<String> fl = new ArrayList<String>();
		fl.add(Main.GetPlugin().getConfig().getString("NewWorldItem1Lore").replace("&", "§"));
		fr.setLore(fl);
		flat.setItemMeta(fr);
		erstinv.setItem(11, flat);

		//Item normal
		ItemStack normal;
		if(Main.GetPlugin().getConfig().getString("WorldsNormalSkull").equalsIgnoreCase("false")) {
			normal = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WorldsNormalItem")));
		}else {
			normal = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WorldsNormalSkull"));
		}
		ItemMeta nr = normal.getItemMeta();
		nr.setDisplayName(Main.GetPlugin().getConfig().getString("NewWorldItem2Name").replace("&", "§"));
		ArrayList<String> nl = new ArrayList<String>();
		nl.add(Main.GetPlugin().getConfig().getString("NewWorldItem2Lore").replace("&", "§"));
		nr.setLore(nl);
		normal.setItemMeta(nr);
		erstinv.setItem(13, normal);

		//Item Grosslandschaft
		ItemStack gross;
		if(Main.GetPlugin().getConfig().getString("WorldsNormalSkull").equalsIgnoreCase("false")) {
			gross = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WorldsNormalItem")));
		}else {
			gross = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WorldsNormalSkull"));
		}
		ItemMeta gr = gross.getItemMeta();
		gr.setDisplayName(Main.GetPlugin().getConfig().getString("NewWorldItem3Name").replace("&", "§"));
		ArrayList<String> gl = new ArrayList<String>();
		gl.add(Main.GetPlugin().getConfig().getString("NewWorldItem3Lore").replace("&", "§"));
		gr.setLore(gl);
		gross.setItemMeta(gr);
		erstinv.setItem(15, gross);

		//Item Nether
		ItemStack nether;
		if(Main.GetPlugin().getConfig().getString("WorldsNetherSkull").equalsIgnoreCase("false")) {
			nether = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WorldsNetherItem")));
		}else {
			nether = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WorldsNetherSkull"));
		}
		ItemMeta ner = nether.getItemMeta();
		ner.setDisplayName(Main.GetPlugin().getConfig().getString("NewWorldItem4Name").replace("&", "§"));
		ArrayList<String> nel = new ArrayList<String>();
		nel.add(Main.GetPlugin().getConfig().getString("NewWorldItem4Lore").replace("&", "§"));
		ner.setLore(nel);
		nether.setItemMeta(ner);
		// Nether, end and void fill slots 29, 31 and 33 in the fourth row, under the three
		// overworld types at 11, 13 and 15.
		erstinv.setItem(29, nether);

		//Item END
		ItemStack end;
		if(Main.GetPlugin().getConfig().getString("WorldsEndSkull").equalsIgnoreCase("false")) {
			end = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("WorldsEndItem")));
		}else {
			end = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("WorldsEndSkull"));
		}
		ItemMeta er = end.getItemMeta();
		er.setDisplayName(Main.GetPlugin().getConfig().getString("NewWorldItem5Name").replace("&", "§"));
		ArrayList<String> el = new ArrayList<String>();
		el.add(Main.GetPlugin().getConfig().getString("NewWorldItem5Lore").replace("&", "§"));
		er.setLore(el);
		end.setItemMeta(er);
		erstinv.setItem(31, end);

		//Item Void
		ItemStack vojd;
		// The sixth entry is the only one with its own icon keys, NewWorldVoidSkull and
		// NewWorldVoidItem.
		if(Main.GetPlugin().getConfig().getString("NewWorldVoidSkull").equalsIgnoreCase("false")) {
			vojd = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("NewWorldVoidItem")));
		}else {
			vojd = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("NewWorldVoidSkull"));
		}
		ItemMeta vr = vojd.getItemMeta();
		vr.setDisplayName(Main.GetPlugin().getConfig().getString("NewWorldItem6Name").replace("&", "§"));
		ArrayList<String> vl = new ArrayList<String>();
		vl.add(Main.GetPlugin().getConfig().getString("NewWorldItem6Lore").replace("&", "§"));
		vr.setLore(vl);
		vojd.setItemMeta(vr);
		erstinv.setItem(33, vojd);

		//back
		ItemStack back;
		if(Main.GetPlugin().getConfig().getString("BackButtonSkull").equalsIgnoreCase("false")) {
			back = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("BackButtonItem")));
		}else {
			back = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("BackButtonSkull"));
		}
		ItemMeta br = back.getItemMeta();
		br.setDisplayName(Main.GetPlugin().getConfig().getString("BackButtonItemName").replace("&", "§"));
		ArrayList<String> backs = new ArrayList<String>();
		backs.add(Main.GetPlugin().getConfig().getString("BackButtonLore").replace("&", "§"));
		br.setLore(backs);
		back.setItemMeta(br);
		erstinv.setItem(36, back);

		//Glass Panes
		for(int i = 0; i != 45; i++) {
			ItemStack glas = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
			ItemMeta glasm = glas.getItemMeta();
			glasm.setDisplayName(" ");
			glas.setItemMeta(glasm);
			// Seven items are set, so 38 panes fill the rest of the 45 slots.
			if(erstinv.getItem(i) == null) {
				erstinv.setItem(i, glas);	
			}
		}
		//open Gui
		p.openInventory(erstinv);
	}

	/**
	 * One-row confirmation view with a single item in the centre slot 4. w becomes the item's name
	 * and t its only lore line. Both are shown exactly as passed, with no "&" replacement.
	 */
	public static void check(Player p, String w, String t) {
		// Unlike menu and gamerule, the title carries no world name; the typed name and the type
		// travel in the item's name and lore instead.
		Inventory sii = Bukkit.createInventory(null, 9, Main.GetPlugin().getConfig().getString("NewWorldConfirmGuiTitle").replace("&", "§"));

		ItemStack si;
		// The constant is on the left here, so a missing key does not throw. It counts as not
		// "false", and getSkull receives a null name.
		if("false".equalsIgnoreCase(Main.GetPlugin().getConfig().getString("NewWorldConfirmSkull"))) {
			// Material.valueOf(null) throws NullPointerException, so when the skull key reads
			// false the NewWorldConfirmItem key must be present.
			si = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("NewWorldConfirmItem")));
		}else {
			si = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("NewWorldConfirmSkull"));
		}
		ItemMeta sr = si.getItemMeta();
		// When ChatEvent calls this, one tick after the chat line, w is the message exactly as
		// typed and t the value removed from InvClick.name for that player. Example: typing "farm"
		// names the item "farm".
		sr.setDisplayName(w);
		ArrayList<String> sl = new ArrayList<String>();
		sl.add(t);
		sr.setLore(sl);
		si.setItemMeta(sr);
		sii.setItem(4, si);


		// The eight remaining slots get panes around the item.
		for(int i = 0; i != 9; i++) {
			ItemStack glas = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
			ItemMeta glasm = glas.getItemMeta();
			glasm.setDisplayName(" ");
			glas.setItemMeta(glasm);
			if(sii.getItem(i) == null) {
				sii.setItem(i, glas);	
			}
		}
		//open Gui
		p.openInventory(sii);
	}

	
	//gameruels gui ist sehr gross 
	public static void gamerule(Player p, String Welt) {
		//set title
		Inventory gr = Bukkit.createInventory(null, 45, Main.GetPlugin().getConfig().getString("GameRulesGuiTitle").replace("&", "§")+" "+Welt);

		// Builds a five-row view of sixteen boolean game rules for the world named Welt, whose
		// name also follows the title after a space. Welt must name a loaded world: getWorld
		// returns null otherwise, and the first getGameRuleValue call below then throws. Rule
		// items sit on alternate slots: 1, 3, 5, 7; 11, 13, 15; 19, 21, 23, 25; 29, 31, 33; 39,
		// 41. The back button is at 36.
		World Welt1 = Bukkit.getWorld(Welt);
		
		//daylight
		ItemStack dayc;
		// Every rule item uses the same GameRulesSkull and GameRulesItem keys; only the name and
		// lore differ.
		if(Main.GetPlugin().getConfig().getString("GameRulesSkull").equalsIgnoreCase("false")) {
			dayc = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("GameRulesItem")));
		}else {
			dayc = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("GameRulesSkull"));
		}
		// Each rule gets a fresh meta copy, so the glow enchantment added for one rule never
		// reaches another item.
		ItemMeta daym = dayc.getItemMeta();
		// Each label key is read with its exact spelling and case; this one is DoDayLightCycle,
		// with a capital L.
		daym.setDisplayName(Main.GetPlugin().getConfig().getString("DoDayLightCycle").replace("&", "§"));
		ArrayList<String> daya = new ArrayList<String>();
		
		//get status of gamerule
		String Stats = String.valueOf(Welt1.getGameRuleValue(GameRule.DO_DAYLIGHT_CYCLE));
		// Both checks below branch on the same status. The first lore line shows the current
		// state; the second shows the action a click offers, which is the opposite state.
		if(Stats == "true") {
			daya.add(Main.GetPlugin().getConfig().getString("GameRuleIsTrue").replace("&", "§"));
			// An enchantment with its listing hidden makes the item glow. This marks rules that
			// are on without adding a visible enchantment line. The true argument allows level 1
			// regardless of the item type's enchantment restrictions.
			daym.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
			daym.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}else {
			daya.add(Main.GetPlugin().getConfig().getString("GameRuleIsFalse").replace("&", "§"));		
		}
		// Example: with the daylight cycle on, the lore reads GameRuleIsTrue then
		// GameRuleActionFalse and the item glows; with it off, GameRuleIsFalse then
		// GameRuleActionTrue and no glow.
		if(Stats == "true") {
			daya.add(Main.GetPlugin().getConfig().getString("GameRuleActionFalse").replace("&", "§"));
		}else {
			daya.add(Main.GetPlugin().getConfig().getString("GameRuleActionTrue").replace("&", "§"));	
		}
		daym.setLore(daya);
		dayc.setItemMeta(daym);
		
		//set daylight
		gr.setItem(1, dayc);

//weathercycle
		ItemStack weac;
		if(Main.GetPlugin().getConfig().getString("GameRulesSkull").equalsIgnoreCase("false")) {
			weac = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("GameRulesItem")));
		}else {
			weac = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("GameRulesSkull"));
		}
		ItemMeta weam = weac.getItemMeta();
		// The second rule, GameRule.DO_WEATHER_CYCLE labelled by DoWeatherCycle, is built as the
		// first and placed at slot 3.
		weam.setDisplayName(Main.GetPlugin().getConfig().getString("DoWeatherCycle").replace("&", "§"));
		ArrayList<String> weaa = new ArrayList<String>();
		
		//get status of gamerule
		String Statsw = String.valueOf(Welt1.getGameRuleValue(GameRule.DO_WEATHER_CYCLE));
		if(Statsw == "true") {
			weaa.add(Main.GetPlugin().getConfig().getString("GameRuleIsTrue").replace("&", "§"));
			weam.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
			weam.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}else {
			weaa.add(Main.GetPlugin().getConfig().getString("GameRuleIsFalse").replace("&", "§"));		
		}
		if(Statsw == "true") {
			weaa.add(Main.GetPlugin().getConfig().getString("GameRuleActionFalse").replace("&", "§"));
		}else {
			weaa.add(Main.GetPlugin().getConfig().getString("GameRuleActionTrue").replace("&", "§"));	
		}
		weam.setLore(weaa);
		weac.setItemMeta(weam);
		
		//set weather
		gr.setItem(3, weac);
		
//mobspawning
		ItemStack mobsc;
		if(Main.GetPlugin().getConfig().getString("GameRulesSkull").equalsIgnoreCase("false")) {
			mobsc = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("GameRulesItem")));
		}else {
			mobsc = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("GameRulesSkull"));
		}
		ItemMeta mobsm = mobsc.getItemMeta();
		// DO_MOB_SPAWNING, labelled by DoMobSpawning, goes to slot 5.
		mobsm.setDisplayName(Main.GetPlugin().getConfig().getString("DoMobSpawning").replace("&", "§"));
		ArrayList<String> mobsa = new ArrayList<String>();
		
		//get status of the gamerule
		String Statsm = String.valueOf(Welt1.getGameRuleValue(GameRule.DO_MOB_SPAWNING));
		if(Statsm == "true") {
			mobsa.add(Main.GetPlugin().getConfig().getString("GameRuleIsTrue").replace("&", "§"));
			mobsm.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
			mobsm.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}else {
			mobsa.add(Main.GetPlugin().getConfig().getString("GameRuleIsFalse").replace("&", "§"));		
		}
		if(Statsm == "true") {
			mobsa.add(Main.GetPlugin().getConfig().getString("GameRuleActionFalse").replace("&", "§"));
		}else {
			mobsa.add(Main.GetPlugin().getConfig().getString("GameRuleActionTrue").replace("&", "§"));	
		}
		mobsm.setLore(mobsa);
		mobsc.setItemMeta(mobsm);
		
		//set mobspawning
		gr.setItem(5, mobsc);
		
//mobgriefing
		ItemStack mobgc;
		if(Main.GetPlugin().getConfig().getString("GameRulesSkull").equalsIgnoreCase("false")) {
			mobgc = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("GameRulesItem")));
		}else {
			mobgc = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("GameRulesSkull"));
		}
		ItemMeta mobgm = mobgc.getItemMeta();
		// MOB_GRIEFING uses the key MobGriefing, without a Do prefix, and closes the first row at
		// slot 7.
		mobgm.setDisplayName(Main.GetPlugin().getConfig().getString("MobGriefing").replace("&", "§"));
		ArrayList<String> mobga = new ArrayList<String>();
		
		//get status of the gamerule
		String Statsg = String.valueOf(Welt1.getGameRuleValue(GameRule.MOB_GRIEFING));
		if(Statsg == "true") {
			mobga.add(Main.GetPlugin().getConfig().getString("GameRuleIsTrue").replace("&", "§"));
			mobgm.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
			mobgm.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}else {
			mobga.add(Main.GetPlugin().getConfig().getString("GameRuleIsFalse").replace("&", "§"));		
		}
		if(Statsg == "true") {
			mobga.add(Main.GetPlugin().getConfig().getString("GameRuleActionFalse").replace("&", "§"));
		}else {
			mobga.add(Main.GetPlugin().getConfig().getString("GameRuleActionTrue").replace("&", "§"));	
		}
		mobgm.setLore(mobga);
		mobgc.setItemMeta(mobgm);
		
		//set mobgriefing
		gr.setItem(7, mobgc);
		
//deathmessages
		ItemStack deac;
		if(Main.GetPlugin().getConfig().getString("GameRulesSkull").equalsIgnoreCase("false")) {
			deac = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("GameRulesItem")));
		}else {
			deac = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("GameRulesSkull"));
		}
		ItemMeta deam = deac.getItemMeta();
		// The second row starts at 11 with SHOW_DEATH_MESSAGES, labelled by ShowDeathMessages.
		deam.setDisplayName(Main.GetPlugin().getConfig().getString("ShowDeathMessages").replace("&", "§"));
		ArrayList<String> deaa = new ArrayList<String>();
		
		//get status
		String Statsd = String.valueOf(Welt1.getGameRuleValue(GameRule.SHOW_DEATH_MESSAGES));
		if(Statsd == "true") {
			deaa.add(Main.GetPlugin().getConfig().getString("GameRuleIsTrue").replace("&", "§"));
			deam.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
			deam.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}else {
			deaa.add(Main.GetPlugin().getConfig().getString("GameRuleIsFalse").replace("&", "§"));		
		}
		if(Statsd == "true") {
			deaa.add(Main.GetPlugin().getConfig().getString("GameRuleActionFalse").replace("&", "§"));
		}else {
			deaa.add(Main.GetPlugin().getConfig().getString("GameRuleActionTrue").replace("&", "§"));	
		}
		deam.setLore(deaa);
		deac.setItemMeta(deam);
		
		//setitem
		gr.setItem(11, deac);
		
//announce advancements
		ItemStack advc;
		if(Main.GetPlugin().getConfig().getString("GameRulesSkull").equalsIgnoreCase("false")) {
			advc = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("GameRulesItem")));
		}else {
			advc = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("GameRulesSkull"));
		}
		ItemMeta advm = advc.getItemMeta();
		// ANNOUNCE_ADVANCEMENTS, labelled by AnnounceAdvancements, takes the second row's centre
		// slot 13.
		advm.setDisplayName(Main.GetPlugin().getConfig().getString("AnnounceAdvancements").replace("&", "§"));
		ArrayList<String> adva = new ArrayList<String>();
		
		//get status
		String Statsa = String.valueOf(Welt1.getGameRuleValue(GameRule.ANNOUNCE_ADVANCEMENTS));
		if(Statsa == "true") {
			adva.add(Main.GetPlugin().getConfig().getString("GameRuleIsTrue").replace("&", "§"));
			advm.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
			advm.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}else {
			adva.add(Main.GetPlugin().getConfig().getString("GameRuleIsFalse").replace("&", "§"));		
		}
		if(Statsa == "true") {
			adva.add(Main.GetPlugin().getConfig().getString("GameRuleActionFalse").replace("&", "§"));
		}else {
			adva.add(Main.GetPlugin().getConfig().getString("GameRuleActionTrue").replace("&", "§"));	
		}
		advm.setLore(adva);
		advc.setItemMeta(advm);
		
		//set
		gr.setItem(13, advc);
		
//falldamage
		ItemStack fallc;
		if(Main.GetPlugin().getConfig().getString("GameRulesSkull").equalsIgnoreCase("false")) {
			fallc = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("GameRulesItem")));
		}else {
			fallc = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("GameRulesSkull"));
		}
		ItemMeta fallm = fallc.getItemMeta();
		// FALL_DAMAGE, labelled by FallDamage, ends the second row at 15.
		fallm.setDisplayName(Main.GetPlugin().getConfig().getString("FallDamage").replace("&", "§"));
		ArrayList<String> falla = new ArrayList<String>();
		
		//get status
		String Statsf = String.valueOf(Welt1.getGameRuleValue(GameRule.FALL_DAMAGE));
		if(Statsf == "true") {
			falla.add(Main.GetPlugin().getConfig().getString("GameRuleIsTrue").replace("&", "§"));
			fallm.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
			fallm.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}else {
			falla.add(Main.GetPlugin().getConfig().getString("GameRuleIsFalse").replace("&", "§"));		
		}
		if(Statsf == "true") {
			falla.add(Main.GetPlugin().getConfig().getString("GameRuleActionFalse").replace("&", "§"));
		}else {
			falla.add(Main.GetPlugin().getConfig().getString("GameRuleActionTrue").replace("&", "§"));	
		}
		fallm.setLore(falla);
		fallc.setItemMeta(fallm);
		
		//set 
		gr.setItem(15, fallc);
		
//firedamage
		ItemStack firec;
		if(Main.GetPlugin().getConfig().getString("GameRulesSkull").equalsIgnoreCase("false")) {
			firec = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("GameRulesItem")));
		}else {
			firec = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("GameRulesSkull"));
		}
		ItemMeta firem = firec.getItemMeta();
		// The third row starts at 19 with FIRE_DAMAGE, labelled by FireDamage.
		firem.setDisplayName(Main.GetPlugin().getConfig().getString("FireDamage").replace("&", "§"));
		ArrayList<String> firea = new ArrayList<String>();
		
		//get status
		String Statsfi = String.valueOf(Welt1.getGameRuleValue(GameRule.FIRE_DAMAGE));
		if(Statsfi == "true") {
			firea.add(Main.GetPlugin().getConfig().getString("GameRuleIsTrue").replace("&", "§"));
			firem.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
			firem.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}else {
			firea.add(Main.GetPlugin().getConfig().getString("GameRuleIsFalse").replace("&", "§"));		
		}
		if(Statsfi == "true") {
			firea.add(Main.GetPlugin().getConfig().getString("GameRuleActionFalse").replace("&", "§"));
		}else {
			firea.add(Main.GetPlugin().getConfig().getString("GameRuleActionTrue").replace("&", "§"));	
		}
		firem.setLore(firea);
		firec.setItemMeta(firem);
		
		//set
		gr.setItem(19, firec);
		
//Drowningdamage
		ItemStack droc;
		if(Main.GetPlugin().getConfig().getString("GameRulesSkull").equalsIgnoreCase("false")) {
			droc = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("GameRulesItem")));
		}else {
			droc = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("GameRulesSkull"));
		}
		ItemMeta drom = droc.getItemMeta();
		// The DROWNING_DAMAGE label is read from the key spelled DrawningDamage, so the config
		// must use that spelling; the item goes to slot 21.
		drom.setDisplayName(Main.GetPlugin().getConfig().getString("DrawningDamage").replace("&", "§"));
		ArrayList<String> droa = new ArrayList<String>();
		
		//get status
		String Statsdr = String.valueOf(Welt1.getGameRuleValue(GameRule.DROWNING_DAMAGE));
		if(Statsdr == "true") {
			droa.add(Main.GetPlugin().getConfig().getString("GameRuleIsTrue").replace("&", "§"));
			drom.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
			drom.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}else {
			droa.add(Main.GetPlugin().getConfig().getString("GameRuleIsFalse").replace("&", "§"));		
		}
		if(Statsdr == "true") {
			droa.add(Main.GetPlugin().getConfig().getString("GameRuleActionFalse").replace("&", "§"));
		}else {
			droa.add(Main.GetPlugin().getConfig().getString("GameRuleActionTrue").replace("&", "§"));	
		}
		drom.setLore(droa);
		droc.setItemMeta(drom);
		
		//set
		gr.setItem(21, droc);
	
//mobsloot
		ItemStack moblc;
		if(Main.GetPlugin().getConfig().getString("GameRulesSkull").equalsIgnoreCase("false")) {
			moblc = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("GameRulesItem")));
		}else {
			moblc = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("GameRulesSkull"));
		}
		ItemMeta moblm = moblc.getItemMeta();
		// DO_MOB_LOOT, labelled by DoMobLoot, goes to slot 23.
		moblm.setDisplayName(Main.GetPlugin().getConfig().getString("DoMobLoot").replace("&", "§"));
		ArrayList<String> mobla = new ArrayList<String>();
		
		//get status
		String Statsmo = String.valueOf(Welt1.getGameRuleValue(GameRule.DO_MOB_LOOT));
		if(Statsmo == "true") {
			mobla.add(Main.GetPlugin().getConfig().getString("GameRuleIsTrue").replace("&", "§"));
			moblm.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
			moblm.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}else {
			mobla.add(Main.GetPlugin().getConfig().getString("GameRuleIsFalse").replace("&", "§"));		
		}
		if(Statsmo == "true") {
			mobla.add(Main.GetPlugin().getConfig().getString("GameRuleActionFalse").replace("&", "§"));
		}else {
			mobla.add(Main.GetPlugin().getConfig().getString("GameRuleActionTrue").replace("&", "§"));	
		}
		moblm.setLore(mobla);
		moblc.setItemMeta(moblm);
		
		//set
		gr.setItem(23, moblc);
		
//patrolspawning
		ItemStack patc;
		if(Main.GetPlugin().getConfig().getString("GameRulesSkull").equalsIgnoreCase("false")) {
			patc = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("GameRulesItem")));
		}else {
			patc = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("GameRulesSkull"));
		}
		ItemMeta patm = patc.getItemMeta();
		// DO_PATROL_SPAWNING, labelled by DoPatrolSpawning, ends the third row at 25.
		patm.setDisplayName(Main.GetPlugin().getConfig().getString("DoPatrolSpawning").replace("&", "§"));
		ArrayList<String> pata = new ArrayList<String>();
		
		//get status
		String Statspa = String.valueOf(Welt1.getGameRuleValue(GameRule.DO_PATROL_SPAWNING));
		if(Statspa == "true") {
			pata.add(Main.GetPlugin().getConfig().getString("GameRuleIsTrue").replace("&", "§"));
			patm.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
			patm.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}else {
			pata.add(Main.GetPlugin().getConfig().getString("GameRuleIsFalse").replace("&", "§"));		
		}
		if(Statspa == "true") {
			pata.add(Main.GetPlugin().getConfig().getString("GameRuleActionFalse").replace("&", "§"));
		}else {
			pata.add(Main.GetPlugin().getConfig().getString("GameRuleActionTrue").replace("&", "§"));	
		}
		patm.setLore(pata);
		patc.setItemMeta(patm);
		
		//set
		gr.setItem(25, patc);
		
//keepinventory
		ItemStack kec;
		if(Main.GetPlugin().getConfig().getString("GameRulesSkull").equalsIgnoreCase("false")) {
			kec = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("GameRulesItem")));
		}else {
			kec = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("GameRulesSkull"));
		}
		ItemMeta kem = kec.getItemMeta();
		// The key keepInventory starts in lower case, unlike the other labels. This rule is off by
		// default in Minecraft, so on a world where it was never changed the item shows without
		// glow and offers to turn it on.
		kem.setDisplayName(Main.GetPlugin().getConfig().getString("keepInventory").replace("&", "§"));
		ArrayList<String> kea = new ArrayList<String>();
		
		//get status
		String Statske = String.valueOf(Welt1.getGameRuleValue(GameRule.KEEP_INVENTORY));
		if(Statske == "true") {
			kea.add(Main.GetPlugin().getConfig().getString("GameRuleIsTrue").replace("&", "§"));
			kem.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
			kem.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}else {
			kea.add(Main.GetPlugin().getConfig().getString("GameRuleIsFalse").replace("&", "§"));		
		}
		if(Statske == "true") {
			kea.add(Main.GetPlugin().getConfig().getString("GameRuleActionFalse").replace("&", "§"));
		}else {
			kea.add(Main.GetPlugin().getConfig().getString("GameRuleActionTrue").replace("&", "§"));	
		}
		kem.setLore(kea);
		kec.setItemMeta(kem);
		
		//setting
		gr.setItem(29, kec);
		
//dofiretick
		ItemStack dofc;
		if(Main.GetPlugin().getConfig().getString("GameRulesSkull").equalsIgnoreCase("false")) {
			dofc = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("GameRulesItem")));
		}else {
			dofc = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("GameRulesSkull"));
		}
		ItemMeta dofm = dofc.getItemMeta();
		// DO_FIRE_TICK, labelled by DoFireTick, takes the fourth row's centre slot 31.
		dofm.setDisplayName(Main.GetPlugin().getConfig().getString("DoFireTick").replace("&", "§"));
		ArrayList<String> dofa = new ArrayList<String>();
		
		//get status
		String Statsdo = String.valueOf(Welt1.getGameRuleValue(GameRule.DO_FIRE_TICK));
		if(Statsdo == "true") {
			dofa.add(Main.GetPlugin().getConfig().getString("GameRuleIsTrue").replace("&", "§"));
			dofm.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
			dofm.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}else {
			dofa.add(Main.GetPlugin().getConfig().getString("GameRuleIsFalse").replace("&", "§"));		
		}
		if(Statsdo == "true") {
			dofa.add(Main.GetPlugin().getConfig().getString("GameRuleActionFalse").replace("&", "§"));
		}else {
			dofa.add(Main.GetPlugin().getConfig().getString("GameRuleActionTrue").replace("&", "§"));	
		}
		dofm.setLore(dofa);
		dofc.setItemMeta(dofm);
		
		//set
		gr.setItem(31, dofc);
		
//dotrader
		ItemStack trac;
		if(Main.GetPlugin().getConfig().getString("GameRulesSkull").equalsIgnoreCase("false")) {
			trac = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("GameRulesItem")));
		}else {
			trac = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("GameRulesSkull"));
		}
		ItemMeta tram = trac.getItemMeta();
		// DO_TRADER_SPAWNING, labelled by DoTraderSpawning, ends the fourth row at 33.
		tram.setDisplayName(Main.GetPlugin().getConfig().getString("DoTraderSpawning").replace("&", "§"));
		ArrayList<String> traa = new ArrayList<String>();
		
		//get status
		String Statstr = String.valueOf(Welt1.getGameRuleValue(GameRule.DO_TRADER_SPAWNING));
		if(Statstr == "true") {
			traa.add(Main.GetPlugin().getConfig().getString("GameRuleIsTrue").replace("&", "§"));
			tram.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
			tram.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}else {
			traa.add(Main.GetPlugin().getConfig().getString("GameRuleIsFalse").replace("&", "§"));		
		}
		if(Statstr == "true") {
			traa.add(Main.GetPlugin().getConfig().getString("GameRuleActionFalse").replace("&", "§"));
		}else {
			traa.add(Main.GetPlugin().getConfig().getString("GameRuleActionTrue").replace("&", "§"));	
		}
		tram.setLore(traa);
		trac.setItemMeta(tram);
		
		//set
		gr.setItem(33, trac);
		
//logcommands
		ItemStack loac;
		if(Main.GetPlugin().getConfig().getString("GameRulesSkull").equalsIgnoreCase("false")) {
			loac = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("GameRulesItem")));
		}else {
			loac = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("GameRulesSkull"));
		}
		ItemMeta loam = loac.getItemMeta();
		// The fifth row holds LOG_ADMIN_COMMANDS at 39, in the same row as the back button at 36.
		loam.setDisplayName(Main.GetPlugin().getConfig().getString("LogAdminCommands").replace("&", "§"));
		ArrayList<String> loaa = new ArrayList<String>();
		
		//get status
		String Statslo = String.valueOf(Welt1.getGameRuleValue(GameRule.LOG_ADMIN_COMMANDS));
		if(Statslo == "true") {
			loaa.add(Main.GetPlugin().getConfig().getString("GameRuleIsTrue").replace("&", "§"));
			loam.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
			loam.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}else {
			loaa.add(Main.GetPlugin().getConfig().getString("GameRuleIsFalse").replace("&", "§"));		
		}
		if(Statslo == "true") {
			loaa.add(Main.GetPlugin().getConfig().getString("GameRuleActionFalse").replace("&", "§"));
		}else {
			loaa.add(Main.GetPlugin().getConfig().getString("GameRuleActionTrue").replace("&", "§"));	
		}
		loam.setLore(loaa);
		loac.setItemMeta(loam);
		
		//set
		gr.setItem(39, loac);
		
//disableraids
		ItemStack rac;
		if(Main.GetPlugin().getConfig().getString("GameRulesSkull").equalsIgnoreCase("false")) {
			rac = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("GameRulesItem")));
		}else {
			rac = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("GameRulesSkull"));
		}
		ItemMeta ram = rac.getItemMeta();
		// DISABLE_RAIDS reads true when raids are off, so a glowing item with GameRuleIsTrue here
		// means raids are disabled. Like keepInventory, it is off by default in Minecraft.
		ram.setDisplayName(Main.GetPlugin().getConfig().getString("DisableRaids").replace("&", "§"));
		ArrayList<String> raa = new ArrayList<String>();
		
		//get status
		String Statsra = String.valueOf(Welt1.getGameRuleValue(GameRule.DISABLE_RAIDS));
		if(Statsra == "true") {
			raa.add(Main.GetPlugin().getConfig().getString("GameRuleIsTrue").replace("&", "§"));
			ram.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
			ram.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}else {
			raa.add(Main.GetPlugin().getConfig().getString("GameRuleIsFalse").replace("&", "§"));		
		}
		if(Statsra == "true") {
			raa.add(Main.GetPlugin().getConfig().getString("GameRuleActionFalse").replace("&", "§"));
		}else {
			raa.add(Main.GetPlugin().getConfig().getString("GameRuleActionTrue").replace("&", "§"));	
		}
		ram.setLore(raa);
		rac.setItemMeta(ram);
		
		//set 
		gr.setItem(41, rac);
		
		//back
		ItemStack back;
		if(Main.GetPlugin().getConfig().getString("BackButtonSkull").equalsIgnoreCase("false")) {
			back = new ItemStack(Material.valueOf(Main.GetPlugin().getConfig().getString("BackButtonItem")));
		}else {
			back = ItemSkulls.getSkull(Main.GetPlugin().getConfig().getString("BackButtonSkull"));
		}
		// Back uses the BackButton keys, as in the other submenus, and goes to 36.
		ItemMeta br = back.getItemMeta();
		br.setDisplayName(Main.GetPlugin().getConfig().getString("BackButtonItemName").replace("&", "§"));
		ArrayList<String> backs = new ArrayList<String>();
		backs.add(Main.GetPlugin().getConfig().getString("BackButtonLore").replace("&", "§"));
		br.setLore(backs);
		back.setItemMeta(br);
		
		//Set
		gr.setItem(36, back);

		//Glass Panes
		for(int i = 0; i != 45; i++) {
			ItemStack glas = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
			ItemMeta glasm = glas.getItemMeta();
			glasm.setDisplayName(" ");
			glas.setItemMeta(glasm);
			// Seventeen items are set, so 28 panes fill the remaining slots.
			if(gr.getItem(i) == null) {
				gr.setItem(i, glas);	
			}
		}
		//Open GUI
		p.openInventory(gr);
	}
}
