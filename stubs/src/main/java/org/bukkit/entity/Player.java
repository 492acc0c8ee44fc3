// Stand-in for the Bukkit API.
package org.bukkit.entity;

public class Player extends Entity {
	private final String name;
	private Player killer;

	public Player(String name) { this.name = name; }

	public String getName() { return name; }

	public Player getKiller() { return killer; }

	public void setKiller(Player killer) { this.killer = killer; }
}
