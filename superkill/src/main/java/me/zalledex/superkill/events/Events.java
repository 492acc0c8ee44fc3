/*
 * Spawns a short-lived display where a player dies in a world listed under Worlds: a small stand
 * wearing the dead player's armor and head, plus up to two invisible stands showing configured
 * death messages. Each spawned stand joins the shared armor list, and the damage and right-click
 * handlers cancel events on listed stands. A delayed task per death can strike visual lightning,
 * then drops that death's stands from the list and deletes them. An optional repeating task spins
 * the head until the stand is gone.
 */
package me.zalledex.superkill.events;

import java.util.ArrayList;

import me.zalledex.superkill.SuperKillEffect;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.EulerAngle;

public class Events implements Listener {

/**
 * Stands of every display still alive, shared across all deaths; the two cancel handlers check
 * membership, so a stand must be added when spawned and taken out when its display expires.
 */
private ArrayList<ArmorStand> armor = new ArrayList<ArmorStand>();

 

@EventHandler
public void Salir(PlayerQuitEvent e) {
}
 
@EventHandler
public void onPlayerEntityDamage(EntityDamageByEntityEvent event) {
    if (event.getEntity() instanceof ArmorStand) {
        if (this.armor.contains(event.getEntity())) {
            event.setCancelled(true);
        }
    }
}
 
@EventHandler
public void onInteractAtEntity(PlayerInteractAtEntityEvent event) {
    if (event.getRightClicked() instanceof ArmorStand) {
        if (this.armor.contains(event.getRightClicked())) {
            event.setCancelled(true);
        }
    }
}

@EventHandler
  public void onPlayerkill(PlayerDeathEvent event){
    final Player p = event.getEntity();
    // Compares the death world with each configured name; a match builds the display at the spot
    // where the player died.
    for(String world: SuperKillEffect.config.getConfig().getStringList("Worlds")) {
    	if(p.getWorld().getName().equals(world)) {
    	
        final Location loc = p.getLocation();
        // This death's stands, which its own timer below removes from the world.
        final ArrayList<ArmorStand> holo = new ArrayList<ArmorStand>();
        final ArmorStand stand = loc.getWorld().spawn(loc, ArmorStand.class);
        if(!SuperKillEffect.config.getConfig().getBoolean("Structure_Visible")) {
        	stand.setVisible(false);
        }else if(SuperKillEffect.config.getConfig().getBoolean("Structure_Visible")) {
        	stand.setVisible(true);
        }
        stand.setGravity(false);
        stand.setSmall(true);
        stand.setMarker(false);
        stand.setBasePlate(false);
        stand.setCanPickupItems(true);
        stand.setHealth(20);
        stand.setChestplate(p.getEquipment().getChestplate());
        stand.setLeggings(p.getEquipment().getLeggings());
        stand.setBoots(p.getEquipment().getBoots());
        if(SuperKillEffect.config.getConfig().getBoolean("Hologram1")) {
        // loc.add changes loc itself, so this line sits 0.4 above the death point and the second
        // line's offset starts from here.
        ArmorStand name = loc.getWorld().spawn(loc.add(0, 0.4, 0), ArmorStand.class);
        name.setVisible(false);
        name.setGravity(false);
        name.setSmall(true);
        name.setCanPickupItems(true);
        name.setCustomNameVisible(true);
        armor.add(name);
        holo.add(name);
        // A death without a player killer uses the DeathOnly text, filling only %player%; a player
        // kill also fills %killer%.
        if(!(p.getKiller() instanceof Player)) {
        	if(SuperKillEffect.config.getConfig().getBoolean("Hologram1")) {
            name.setCustomName(SuperKillEffect.config.get("Messages.DeathOnly.1").replaceAll("%player%", p.getName()));
        	}
        }
        if(p.getKiller() instanceof Player) {
           if(SuperKillEffect.config.getConfig().getBoolean("Hologram1")) {
            name.setCustomName(SuperKillEffect.config.get("Messages.DeathByPlayer.1" ).replaceAll("%player%", p.getName()).replaceAll("%killer%", p.getKiller().getName()));
           }
        } 
        }
        
        if(SuperKillEffect.config.getConfig().getBoolean("Hologram2")) {
        // The -0.25 starts from the already shifted loc: with Hologram1 on, this line lands 0.15
        // above the death point; with it off, 0.25 below.
        ArmorStand name2 = loc.getWorld().spawn(loc.add(0,-0.25,0), ArmorStand.class);
        name2.setVisible(false);
        name2.setSmall(true);
        name2.setGravity(false);
        name2.setCanPickupItems(true);
        name2.setCustomNameVisible(true);
        armor.add(name2);
        holo.add(name2);
        if(!(p.getKiller() instanceof Player)) {
           if(SuperKillEffect.config.getConfig().getBoolean("Hologram2")) {
           name2.setCustomName(SuperKillEffect.config.get("Messages.DeathOnly.2").replaceAll("%player%", p.getName()));
           }
        }
        if(p.getKiller() instanceof Player) {
           if(SuperKillEffect.config.getConfig().getBoolean("Hologram2")) {
           name2.setCustomName(SuperKillEffect.config.get("Messages.DeathByPlayer.2").replaceAll("%player%", p.getName()).replaceAll("%killer%", p.getKiller().getName()));
           }
        }
        }
        // The skull's owner is set to the dead player's name, so the helmet shows that player's
        // head.
        ItemStack head =  new ItemStack(org.bukkit.Material.SKULL_ITEM, 1, (short) org.bukkit.SkullType.PLAYER.ordinal());
        SkullMeta meta = (SkullMeta)head.getItemMeta();
        meta.setOwner(p.getName());
        head.setItemMeta(meta);
        stand.setHelmet(head);
        armor.add(stand);
        holo.add(stand);
        // Runs once after Seconds_Remove seconds at 20 ticks per second; the default 7 gives 140
        // ticks.
        new BukkitRunnable(){
        	@Override
          public void run(){
        		if(SuperKillEffect.config.getConfig().getBoolean("LightningEffect")) {
          			stand.getWorld().strikeLightningEffect(stand.getLocation());
        		}
                 // Clears protection for this death's stands and removes them.
                 armor.removeAll(holo);
                 holodel(holo);
                 for(Player player : Bukkit.getOnlinePlayers()) {
        }
              } 
            }.runTaskLater(SuperKillEffect.pl, 20L * SuperKillEffect.config.getConfig().getInt("Seconds_Remove"));
        if(SuperKillEffect.config.getConfig().getBoolean("HeadRotate")) {
        // Every 2 ticks the yaw grows by 0.2 radians and resets to 0 near 10 radians, after about
        // fifty steps; the task cancels itself once the stand has been removed.
        new BukkitRunnable() {
        	/**
        	 * Head yaw in radians, for this stand alone.
        	 */
        	double yaw = 0;
        	public void run() {
                    if(stand.isDead()) {
                        cancel();
                        return;
                    }
                    yaw=yaw+0.2;
                    stand.setHeadPose(new EulerAngle(0, yaw, 0));
                    if(yaw>=10) {
                        yaw=0;
                    }
        	}
        }.runTaskTimer(SuperKillEffect.pl, 0, 2);
        // Leaves the handler once both tasks are scheduled, so no further world names are checked.
        return;
        }
      }
    	}
    }

/**
 * Removes each given stand from the world.
 */
public void holodel(ArrayList<ArmorStand> holo) {
	// An empty list ends the call at once; otherwise stands are removed in list order.
	if(holo.isEmpty()) {
		return;
	}else {
	for(ArmorStand holos : holo) {
		holos.remove();
	}
	}
}
}
