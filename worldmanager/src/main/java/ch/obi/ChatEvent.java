package ch.obi;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;

public class ChatEvent implements Listener{

	public ChatEvent(Plugin plugin){
		plugin.getServer().getPluginManager().registerEvents(this,plugin);
	}
	
	
	@EventHandler
	public static void Chat(AsyncPlayerChatEvent event){
		Player p = event.getPlayer();
		// While InvClick waits for a world name, the chat line is that name and no chat message.
		// Removing the entry also keeps WorldGenerator.timer from expiring it.
		if (InvClick.name.containsKey(p.getName())){
			event.setCancelled(true);
			String type = InvClick.name.remove(p.getName());
			// Chat events may come off the main thread, so the menu opens on it.
			Bukkit.getScheduler().scheduleSyncDelayedTask(Main.GetPlugin(), new Runnable() {
				public void run() {
					GuiManager.check(p, event.getMessage(), type);
				}
			});
		}
	}
}
