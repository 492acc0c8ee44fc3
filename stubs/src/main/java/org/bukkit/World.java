// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
	private final String name;
	private final List<Entity> entities = new ArrayList<Entity>();

	public World(String name) { this.name = name; }

	public String getName() { return name; }

	public List<Entity> getEntities() { return entities; }

	/**
	 * Builds the entity through the class's no-argument constructor, rather than creating a game
	 * entity as Bukkit does.
	 */
	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		try {
			T entity = clazz.newInstance();
			entity.teleport(location);
			entities.add(entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** Harmless lightning: the stand-in prints where it struck. */
	public void strikeLightningEffect(Location location) {
		System.out.println("Lightning effect at " + location);
	}
}
