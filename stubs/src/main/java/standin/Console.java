// Part of the stand-in server (not a real Minecraft server): it loads the plugin and plays its host.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Location;

/**
 * Starts the stand-in server in the current folder with the plugins in its plugins/ folder, lets
 * one player join and reads that player's actions, one a line, until "stop" or the end of input.
 * Each line but "wait" lets one tick pass.
 */
public class Console {
	private static final String HELP = "Lines: /<command> [args] | click <slot> [right] | say <text> | wait <ticks>"
			+ " | goto <world> <x> <y> <z> | respawn | rejoin | op | deop | stop";

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), System.out);
		server.loadPlugins();
		server.enablePlugins();
		StandInPlayer player = server.join(args.length > 0 ? args[0] : "Steve");
		server.log(HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+", 2);
			String rest = words.length > 1 ? words[1] : "";
			try {
				if (words[0].startsWith("/")) {
					player.performCommand(line.trim().substring(1));
				} else if (words[0].equals("click")) {
					String[] click = rest.split("\\s+");
					player.click(Integer.parseInt(click[0]), click.length > 1 && click[1].equals("right"));
				} else if (words[0].equals("say") && !rest.isEmpty()) {
					player.chat(rest);
				} else if (words[0].equals("wait")) {
					server.tick(Long.parseLong(rest));
					continue;
				} else if (words[0].equals("goto")) {
					String[] to = rest.split("\\s+");
					if (server.getWorld(to[0]) == null) {
						server.log("No world " + to[0] + " is loaded");
					} else {
						player.teleport(new Location(server.getWorld(to[0]), Double.parseDouble(to[1]),
								Double.parseDouble(to[2]), Double.parseDouble(to[3])));
					}
				} else if (words[0].equals("respawn")) {
					server.respawn(player);
				} else if (words[0].equals("rejoin")) {
					server.rejoin(player);
				} else if (words[0].equals("op") || words[0].equals("deop")) {
					player.setOp(words[0].equals("op"));
					server.log(player.getName() + (player.isOp() ? " is" : " is no longer") + " an operator");
				} else if (!words[0].isEmpty()) {
					server.log(HELP);
				}
			} catch (RuntimeException e) {
				server.log("Could not read \"" + line + "\": " + e);
			}
			server.tick(1);
		}
		server.stop();
	}
}
