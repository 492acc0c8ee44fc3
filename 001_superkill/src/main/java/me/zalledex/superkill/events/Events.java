/*
 * When a player dies, a small armor stand is spawned at the death spot wearing the victim's
 * chestplate, leggings, boots and head. Up to two invisible name-tag stands are spawned above it,
 * each with a config message chosen by whether a player killer exists. Every spawned stand goes
 * into armor, which the damage and interact handlers check in order to cancel hits and
 * right-clicks, and into holo, which holodel walks to remove the entities. A delayed task
 * optionally strikes a lightning effect, then clears armor and calls holodel, and an optional
 * repeating task spins the head.
 */
package me.zalledex.superkill.events;

import java.util.ArrayList;

import me.zalledex.superkill.SuperKillEffect;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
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

public class Events implements Listener{




	
	/**
	 * Fires on each player quit; it reads the player and does nothing else.
	 */
	@EventHandler
	public void Salir(PlayerQuitEvent e){
		Player p = e.getPlayer();

		
		
	}
	
	
	
	
	
	/**
	 * Stands listed here are shielded by both cancel handlers; the delayed task empties the whole
	 * list at once.
	 */
	private ArrayList<ArmorStand>armor = new ArrayList<ArmorStand>(); 
	
	/**
	 * Cancels damage to any listed stand so it cannot be broken while shown.
	 */
	@EventHandler
	public void onPlayerEntityDamage(EntityDamageByEntityEvent e) {
	    if (e.getEntity() instanceof ArmorStand) {
	        if (armor.contains(e.getEntity())) {
	            e.setCancelled(true);
	        }
	    }
	}

	

	/**
	 * Cancels right-clicks on listed stands, which stops players from taking the displayed armor
	 * or head.
	 */
	@EventHandler
	public void onInteractAtEntity(PlayerInteractAtEntityEvent e) {
	    if (e.getRightClicked() instanceof ArmorStand) {
	        if (armor.contains(e.getRightClicked())) {
	            e.setCancelled(true);
	        }
	    }
	}
	
	
	
	/**
	 * Head yaw in radians, shared by every rotation task this listener starts.
	 */
	double i = 0;
	
		
	
	@EventHandler
	public void onPlayerkill(PlayerDeathEvent event) {
	Player p = event.getEntity();
	Player killer = p.getKiller();
	
	Location loc = p.getLocation();

	// The stand has no gravity so it stays at the death spot, and it copies the victim's armor;
	// the helmet is set later, once the skull is built.
	ArmorStand stand = (ArmorStand) loc.getWorld().spawn(loc, ArmorStand.class);//JUGADOR SIMULARCION
	stand.setGravity(false);
	stand.setSmall(true);
	stand.setMarker(false);
	stand.setBasePlate(false);
	stand.setCanPickupItems(true);
	stand.setHealth(20);
	stand.setChestplate(p.getEquipment().getChestplate());
	stand.setLeggings(p.getEquipment().getLeggings());
	stand.setBoots(p.getEquipment().getBoots());
	
	

	
	if(SuperKillEffect.config.getConfig().getBoolean("Hologram1")){
	// loc.add changes loc itself, so this tag sits 0.4 above the death spot and the second tag's
	// -0.25 applies from there, leaving it 0.15 above.
	ArmorStand name = (ArmorStand) loc.getWorld().spawn(loc.add(0,0.4,0), ArmorStand.class);//MENSAJE
	name.setVisible(false);
	name.setGravity(false);
	name.setSmall(true);
	name.setCanPickupItems(true);
	name.setCustomNameVisible(true);
	
	armor.add(name);
	holo.add(name);
	
	// With no player killer only %player% is filled, so "%player% died" becomes "Steve died"; the
	// branch below also fills %killer%.
	if(!(killer instanceof Player)){
		
		if(SuperKillEffect.config.getConfig().getBoolean("Hologram1")){
		name.setCustomName(SuperKillEffect.config.get("Messages.DeathOnly.1").replaceAll("%player%", ""+p.getName()));
		}	
		}
	
	if(killer instanceof Player){
		
		if(SuperKillEffect.config.getConfig().getBoolean("Hologram1")){
		name.setCustomName(SuperKillEffect.config.get("Messages.DeathByPlayer.1").replaceAll("%player%", ""+p.getName()).replaceAll("%killer%", ""+killer.getName()));
		}	
		}



	}
	
	
	
	if(SuperKillEffect.config.getConfig().getBoolean("Hologram2")){
	ArmorStand name = (ArmorStand) loc.getWorld().spawn(loc.add(0,-0.25,0), ArmorStand.class);//DISTANCIA
	name.setVisible(false);//quitar el piquillo y todo.
	name.setSmall(true);
	name.setGravity(false);//borrar gravedad
	name.setCanPickupItems(true);
	name.setCustomNameVisible(true);
	
	armor.add(name);
	holo.add(name);
	
	if(!(killer instanceof Player)){
		if(SuperKillEffect.config.getConfig().getBoolean("Hologram2")==true){
		name.setCustomName(SuperKillEffect.config.get("Messages.DeathOnly.2").replaceAll("%player%", ""+p.getName()));
		}	
		}
	
	if(killer instanceof Player){
		if(SuperKillEffect.config.getConfig().getBoolean("Hologram2")==true){
		name.setCustomName(SuperKillEffect.config.get("Messages.DeathByPlayer.2").replaceAll("%player%", ""+p.getName()).replaceAll("%killer%", ""+killer.getName()));
		}	
		}

	}
	
	
	

	// A player skull item owned by the victim's name becomes the stand's helmet.
	ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short)SkullType.PLAYER.ordinal());
	SkullMeta meta = (SkullMeta) head.getItemMeta();
	meta.setOwner(p.getName());
	head.setItemMeta(meta);
	stand.setHelmet(head);//CABEZA
	
	armor.add(stand);
	holo.add(stand);
	
	// Runs after Seconds_Remove × 20 ticks, so 5 seconds gives 100 ticks.
	new BukkitRunnable(){																							

		@Override
		public void run() {
			
			
			if(SuperKillEffect.config.getConfig().getBoolean("LightningEffect")==true){		
			stand.getWorld().strikeLightningEffect(stand.getLocation());
			}
			
			// Passing the list to its own removeAll empties armor.
			armor.removeAll(armor);
			holodel();
			
			for (Player p : Bukkit.getOnlinePlayers()) {

			}
			
		}
		
	    }.runTaskLater(SuperKillEffect.pl, 20L*SuperKillEffect.config.getConfig().getInt("Seconds_Remove"));
	
	if(SuperKillEffect.config.getConfig().getBoolean("HeadRotate")==true){
			// Starts at once and repeats every 2 ticks, adding 0.2 rad per run, which is about 2
			// rad per second.
			Bukkit.getScheduler().scheduleAsyncRepeatingTask(SuperKillEffect.pl, new Runnable() {
				
				@Override
				public void run() {
				
				i+=0.2;
				
				stand.setHeadPose(new EulerAngle(0,i,0));
				
				if(i==10){
				i=0;
				}
					
				}
			},0,2);
	}
	
	
	
	}
	

	
	
	private ArrayList<ArmorStand>holo = new ArrayList<ArmorStand>(); 
	/**
	 * Calls remove on each stand still listed in holo; an empty list returns at once.
	 */
	public void holodel(){
	if(holo.isEmpty()){
	return;	
	}	

	for(ArmorStand holos: holo){
	holos.remove();
	}
	
	
	}	
	
	
	
	
}
