// Stand-in for the Bukkit API 1.20.4, not the real API: only the members this plugin and the stand-in server use.
package org.bukkit.entity;

public interface Player extends HumanEntity {
	boolean performCommand(String command);

	void chat(String msg);

	boolean isOp();

	void setOp(boolean value);
}
