// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private final File dataFolder;

	/** The data folder is plugins/<name in plugin.yml> under the working directory. */
	public JavaPlugin() {
		Map<?, ?> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		dataFolder = new File("plugins", description.get("name").toString());
	}

	@Override
	public File getDataFolder() { return dataFolder; }

	public Server getServer() { return Bukkit.getServer(); }

	public YamlConfiguration getConfig() { return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }

	/** Copies the jar's config.yml unless the data folder has one. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			dataFolder.mkdirs();
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
