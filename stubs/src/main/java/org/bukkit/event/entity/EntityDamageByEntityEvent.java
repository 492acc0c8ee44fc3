// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent {
	private final Entity entity;
	private boolean cancelled;

	/**
	 * The damager is ignored and not kept.
	 */
	public EntityDamageByEntityEvent(Entity damager, Entity damagee) { entity = damagee; }

	public Entity getEntity() { return entity; }

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
