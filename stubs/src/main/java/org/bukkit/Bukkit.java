// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }

	/**
	 * Replaces any earlier server; Bukkit's own setServer refuses a second one.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }

	public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }

	public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
}
