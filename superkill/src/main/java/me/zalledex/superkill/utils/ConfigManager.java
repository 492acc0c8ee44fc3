package me.zalledex.superkill.utils;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigManager {

	private YamlConfiguration config;
	
	/**
	 * Carga <carpeta del plugin>/<name>.yml
	 */
	public ConfigManager(Plugin plugin, String name){
		config = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), name + ".yml"));
	}
	
	public YamlConfiguration getConfig(){
		return config;
	}
	
	/**
	 * Retornar el texto de la ruta con los colores '&' traducidos
	 */
	public String get(String path){
		return ChatColor.translateAlternateColorCodes('&', config.getString(path));
	}
}
