// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.util.EulerAngle;

public class ArmorStand extends Entity {
	private boolean visible = true, small;
	private String customName;
	private EulerAngle headPose = new EulerAngle(0, 0, 0);

	public boolean isVisible() { return visible; }

	public void setVisible(boolean visible) { this.visible = visible; }

	public boolean isSmall() { return small; }

	public void setSmall(boolean small) { this.small = small; }

	public String getCustomName() { return customName; }

	public void setCustomName(String name) { customName = name; }

	public EulerAngle getHeadPose() { return headPose; }

	public void setHeadPose(EulerAngle pose) { headPose = pose; }

	// Nothing here moves, picks up, hurts or draws a stand: these have no effect.
	public void setGravity(boolean gravity) {}

	public void setMarker(boolean marker) {}

	public void setBasePlate(boolean basePlate) {}

	public void setCanPickupItems(boolean pickup) {}

	/**
	 * Accepts any value, whereas Bukkit throws IllegalArgumentException for health outside zero to
	 * the maximum.
	 */
	public void setHealth(double health) {}

	public void setCustomNameVisible(boolean flag) {}
}
