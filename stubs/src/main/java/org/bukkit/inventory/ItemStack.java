// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private final short damage;
	private SkullMeta meta = new SkullMeta();

	/**
	 * The amount is dropped, unlike Bukkit.
	 */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.damage = damage;
	}

	public Material getType() { return type; }

	public short getDurability() { return damage; }

	public SkullMeta getItemMeta() { return meta; }

	public void setItemMeta(SkullMeta meta) { this.meta = meta; }
}
