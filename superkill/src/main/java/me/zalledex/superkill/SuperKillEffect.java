/*
 * Plugin entry point. onEnable stores the instance in static fields, writes the default config,
 * builds the ConfigManager and applies extra defaults, and only then registers the listener, whose
 * handlers read config and schedule tasks on pl. onDisable logs a message and saves the default
 * config.
 */
package me.zalledex.superkill;

import me.zalledex.superkill.events.Events;
import me.zalledex.superkill.utils.ConfigDefaults;
import me.zalledex.superkill.utils.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class SuperKillEffect extends JavaPlugin {

	
	private static SuperKillEffect pluginInstance = null;
	/**
	 * Owner of the listener's scheduled tasks; it is null until onEnable runs.
	 */
	public static Plugin pl;
	
	
	/**
	 * Gestor de configuración
	 */
	public static ConfigManager config;
	
	private Events events = null;	
	
	
	@Override
	public void onEnable(){
		
		pluginInstance = this;		
		pl = this;
		
		getConfig();
		saveDefaultConfig();
		
		// Built before registering the listener because its handlers read config on each death.
		config = new ConfigManager(this,"config");
		new ConfigDefaults().addComplementLang();
		
		events = new Events();
		
		getServer().getPluginManager().registerEvents(events, this);
		
		
		log("&aEnabled!");
		log("&9Plugin By ExampleDev");
		log("&9Twitter: @ExampleDev");
	}
	
	
	
	public void onDisable(){
		
		log("&5disabled!");
		
		saveDefaultConfig();
		
	
	}
	
	
	
	/**
	 * Enviar mensajes por consola con color
	 * 
	 * @param 	message	Mensaje a enviar
	 */
	public static void log(String message){
		
		// Adds the prefix and turns &-codes into colours, so "&aEnabled!" prints in green after
		// the aqua plugin name.
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&bSuperKillEffect " + message));
	}
	
	
	
	/**
	 * Retornar la instancia del plugin
	 * 
	 * @return SuperKillEffect
	 */
	public static SuperKillEffect getInstance(){
		
		return pluginInstance;
	}
	
	
}
