// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Entity {
	private Location location;
	private ItemStack helmet, chestplate, leggings, boots;

	public World getWorld() { return location.getWorld(); }

	public Location getLocation() { return location.clone(); }

	public void teleport(Location location) { this.location = location.clone(); }

	public void remove() { getWorld().getEntities().remove(this); }

	/**
	 * Dead here means absent from its world's list, so an entity never spawned there counts as
	 * dead.
	 */
	public boolean isDead() { return !getWorld().getEntities().contains(this); }

	/** The entity itself, which holds the slots. */
	public Entity getEquipment() { return this; }

	public ItemStack getHelmet() { return helmet; }

	public void setHelmet(ItemStack item) { helmet = item; }

	public ItemStack getChestplate() { return chestplate; }

	public void setChestplate(ItemStack item) { chestplate = item; }

	public ItemStack getLeggings() { return leggings; }

	public void setLeggings(ItemStack item) { leggings = item; }

	public ItemStack getBoots() { return boots; }

	public void setBoots(ItemStack item) { boots = item; }
}
