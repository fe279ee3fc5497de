// Part of the stand-in server (not a real Minecraft server): it loads the plugin and plays its host.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * A server in one process: it loads plugins from their plugin.yml, keeps worlds in folders under
 * its own folder, calls event handlers, runs scheduled tasks on a tick clock and hosts the players.
 * Everything it and its players are told goes to its log.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler {
	private final File folder;
	private final PrintStream out;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<World> worlds = new ArrayList<>();
	private final List<StandInPlayer> players = new ArrayList<>();
	private final List<Handler> handlers = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private int lastTaskId;

	private record Handler(Listener listener, Method method) {
	}

	private record Task(int id, long due, Runnable runnable) {
	}

	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			log("[console] " + message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	/** Starts with the default world "world", made or loaded from the folder. */
	public StandInServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
		createWorld(new WorldCreator("world"));
	}

	/** Prints a line, without the colour codes. */
	public void log(String line) {
		out.println(line.replaceAll("§.", ""));
	}

	static String place(Location l) {
		return l.getWorld() + " (" + l.getX() + ", " + l.getY() + ", " + l.getZ() + ")";
	}

	// Plugins

	/** Loads every jar in plugins/ of the server folder from the plugin.yml inside it. */
	public void loadPlugins() throws Exception {
		File[] found = new File(folder, "plugins").listFiles((dir, file) -> file.endsWith(".jar"));
		File[] jars = found == null ? new File[0] : found;
		Arrays.sort(jars);
		for (File jar : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
			URL description = loader.findResource("plugin.yml");
			if (description == null) {
				log(jar.getName() + " holds no plugin.yml");
			} else {
				loadPlugin(loader, description);
			}
		}
	}

	/** Creates the plugin's main class that plugin.yml names and hands it its name, folder and commands. */
	public JavaPlugin loadPlugin(ClassLoader loader, URL description) throws Exception {
		Map<String, Object> yml;
		try (InputStream in = description.openStream()) {
			yml = new Yaml().load(in);
		}
		Class<?> main = Class.forName(String.valueOf(yml.get("main")), true, loader);
		JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
		plugin.init(this, yml, new File(folder, "plugins"));
		plugins.add(plugin);
		log("Loading " + plugin.getName() + " v" + yml.get("version"));
		return plugin;
	}

	public void enablePlugins() {
		for (JavaPlugin plugin : plugins) {
			log("Enabling " + plugin.getName());
			try {
				plugin.onEnable();
			} catch (Throwable t) {
				log("Error occurred while enabling " + plugin.getName());
				t.printStackTrace(out);
			}
		}
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			log("Disabling " + plugin.getName());
			plugin.onDisable();
		}
		log("Server stopped");
	}

	// Events

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Handler(listener, method));
			}
		}
	}

	/** Calls each registered handler whose parameter takes the event; a failing one is reported. */
	@Override
	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			if (handler.method().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (InvocationTargetException e) {
					log("Could not pass event " + event.getEventName() + " to " + handler.listener().getClass().getName());
					e.getCause().printStackTrace(out);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	// The tick clock

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Task(++lastTaskId, currentTick + Math.max(delay, 1), task));
		return lastTaskId;
	}

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
		return scheduleSyncDelayedTask(plugin, task, 1);
	}

	/** Lets ticks pass, running each task when its tick comes, in the order they were scheduled. */
	public void tick(long ticks) {
		for (long i = 0; i < ticks; i++) {
			currentTick++;
			List<Task> due = tasks.stream().filter(task -> task.due() <= currentTick).toList();
			tasks.removeAll(due);
			for (Task task : due) {
				try {
					task.runnable().run();
				} catch (RuntimeException e) {
					log("Task " + task.id() + " failed");
					e.printStackTrace(out);
				}
			}
		}
	}

	// Worlds

	@Override
	public List<World> getWorlds() {
		return new ArrayList<>(worlds);
	}

	@Override
	public World getWorld(String name) {
		return worlds.stream().filter(world -> world.getName().equals(name)).findFirst().orElse(null);
	}

	/** The loaded world of that name, else the world loaded from its folder, else a new one. */
	@Override
	public World createWorld(WorldCreator creator) {
		World world = getWorld(creator.name());
		if (world == null) {
			world = new StandInWorld(folder, creator);
			worlds.add(world);
			log("Loaded world " + world.getName() + " (" + world.getEnvironment() + ", " + world.getWorldType() + ", seed "
					+ world.getSeed() + ")");
		}
		return world;
	}

	/** Drops the world from the loaded ones; the default world and a world with a player in it stay. */
	@Override
	public boolean unloadWorld(String name, boolean save) {
		World world = getWorld(name);
		if (world == null || world == worlds.get(0) || players.stream().anyMatch(p -> p.getLocation().getWorld() == world)) {
			return false;
		}
		worlds.remove(world);
		log("Unloaded world " + name);
		return true;
	}

	// Players

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandInInventory(size, title);
	}

	/** A player joins at the spawn of the default world. */
	public StandInPlayer join(String name) {
		StandInPlayer player = new StandInPlayer(this, name, worlds.get(0).getSpawnLocation());
		connect(player);
		return player;
	}

	/** The player leaves and joins again where they stood. */
	public void rejoin(StandInPlayer player) {
		players.remove(player);
		player.closeInventory();
		log(player.getName() + " left the game");
		connect(player);
	}

	private void connect(StandInPlayer player) {
		players.add(player);
		log(player.getName() + " joined the game at " + place(player.getLocation()));
		callEvent(new PlayerJoinEvent(player, player.getName() + " joined the game"));
	}

	/** The player respawns at the spawn of the default world, or where a handler sends them. */
	public void respawn(StandInPlayer player) {
		PlayerRespawnEvent event = new PlayerRespawnEvent(player, worlds.get(0).getSpawnLocation(), false);
		callEvent(event);
		player.place(event.getRespawnLocation());
		log(player.getName() + " respawned at " + place(player.getLocation()));
	}

	/** A chat line that no handler cancels reaches every player as "<name> text". */
	void chat(StandInPlayer player, String text) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, player, text, new LinkedHashSet<>(players));
		callEvent(event);
		if (!event.isCancelled()) {
			for (Player recipient : event.getRecipients()) {
				recipient.sendMessage("<" + player.getName() + "> " + text);
			}
		}
	}

	/** A click that no handler cancels takes the item from its slot. */
	void click(StandInPlayer player, int slot, boolean right) {
		InventoryView view = player.getOpenInventory();
		if (view == null) {
			log(player.getName() + " has no menu open");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(view, slot, right ? ClickType.RIGHT : ClickType.LEFT);
		callEvent(event);
		if (!event.isCancelled() && event.getClickedInventory() != null) {
			event.getClickedInventory().setItem(event.getSlot(), null);
		}
	}

	/** Runs a command line without its slash; when an executor answers false, the sender gets its usage. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] parts = line.trim().split("\\s+");
		String label = parts[0].toLowerCase();
		String[] args = Arrays.copyOfRange(parts, 1, parts.length);
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(label);
			if (command != null) {
				try {
					return command.execute(sender, label, args);
				} catch (RuntimeException e) {
					sender.sendMessage("An internal error occurred while attempting to perform this command");
					e.printStackTrace(out);
					return false;
				}
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}
}
