// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerInteractAtEntityEvent {
	private final Entity clicked;
	private boolean cancelled;

	/**
	 * The clicking player is ignored, unlike Bukkit.
	 */
	public PlayerInteractAtEntityEvent(Player who, Entity clickedEntity) { clicked = clickedEntity; }

	public Entity getRightClicked() { return clicked; }

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
