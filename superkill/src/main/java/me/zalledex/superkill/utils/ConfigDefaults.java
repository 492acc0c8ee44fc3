/*
 * Loads the plugin's config.yml, registers a default for each setting the death display reads,
 * writes the missing ones back into the file and saves it, printing the stack trace if saving
 * fails.
 */
package me.zalledex.superkill.utils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigDefaults {
  public void addComplementLang() {
    // The path is resolved against the server's working directory.
    File file = new File("plugins/SuperKillEffect/config.yml");
    YamlConfiguration c = YamlConfiguration.loadConfiguration(file);
    c.addDefault("HeadRotate", true);
    c.addDefault("LightningEffect", true);
    c.addDefault("Structure_Visible", true);
    c.addDefault("Hologram1", true);
    c.addDefault("Hologram2", true);
    c.addDefault("Seconds_Remove", 7);
    c.addDefault("Messages.NoPermission:", "&cYou dont have permission to this");
    c.addDefault("Messages.DeathByPlayer.1", "&b%player% &7was killed by &b%killer%");
    c.addDefault("Messages.DeathByPlayer.2", "&c:c");
    c.addDefault("Messages.DeathOnly.1", "&b%player% &7Died alone");
    c.addDefault("Messages.DeathOnly.2", "&ceZ");
    // Makes save write defaults for any key the file lacks while keeping values already there.
    c.options().copyDefaults(true);
    c.options().copyDefaults();
    try {
      c.save(file);
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Wraps the given strings in a fixed-size list backed by the argument array.
   */
  public List<String> text(String... text) {
    return Arrays.asList(text);
  }
}
