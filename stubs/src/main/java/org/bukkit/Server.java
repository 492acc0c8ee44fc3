// Stand-in for the game server.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final Map<String, World> worlds = new LinkedHashMap<String, World>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender();

	/**
	 * Unknown names create a world; Bukkit returns null.
	 */
	public World getWorld(String name) { return worlds.computeIfAbsent(name, World::new); }

	public Collection<World> getWorlds() { return worlds.values(); }

	/**
	 * Likewise, unknown names create a player; Bukkit returns null.
	 */
	public Player getPlayer(String name) { return players.computeIfAbsent(name, Player::new); }

	public Collection<Player> getOnlinePlayers() { return players.values(); }

	public PluginManager getPluginManager() { return pluginManager; }

	public BukkitScheduler getScheduler() { return scheduler; }

	public ConsoleCommandSender getConsoleSender() { return console; }
}
