// Stand-in for the game server: its start, with a console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

public class Main {
	private static final String USAGE = "usage: die <player> [killer] [world] | hit | wait <seconds> | list | stop";

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		for (String jar : args) {
			server.getPluginManager().loadPlugin(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Main.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				run(server, line.trim().split("\\s+"));
			} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
				System.out.println(USAGE);
			}
		}
		server.getPluginManager().disablePlugins();
	}

	private static void run(Server server, String[] command) throws Exception {
		PluginManager plugins = server.getPluginManager();
		if (command[0].equals("die")) {
			Player victim = server.getPlayer(command[1]);
			// Unlike a real death, the victim is first placed at 0, 64, 0 in the named world,
			// world by default.
			victim.teleport(new Location(server.getWorld(command.length > 3 ? command[3] : "world"), 0, 64, 0));
			victim.setKiller(command.length > 2 ? server.getPlayer(command[2]) : null);
			plugins.callEvent(new PlayerDeathEvent(victim));
		} else if (command[0].equals("wait")) {
			// A second is 20 ticks, as on a real server, but here they all run at once without
			// waiting.
			server.getScheduler().runTicks(20 * Long.parseLong(command[1]));
		} else if (command[0].equals("hit") || command[0].equals("list")) {
			int stands = 0;
			for (World world : server.getWorlds()) {
				for (Entity entity : world.getEntities().toArray(new Entity[0])) {
					ArmorStand stand = (ArmorStand) entity;
					stands++;
					if (command[0].equals("list")) {
						ItemStack helmet = stand.getHelmet();
						System.out.println(stand.getLocation() + " visible " + stand.isVisible() + " name " + stand.getCustomName() + " helmet "
								+ (helmet == null ? "none" : helmet.getType() + ":" + helmet.getDurability() + " " + helmet.getItemMeta().getOwner())
								+ " yaw " + stand.getHeadPose().getY());
					} else {
						EntityDamageByEntityEvent damage = new EntityDamageByEntityEvent(server.getPlayer("Hitter"), stand);
						PlayerInteractAtEntityEvent click = new PlayerInteractAtEntityEvent(server.getPlayer("Hitter"), stand);
						plugins.callEvent(damage);
						plugins.callEvent(click);
						System.out.println(stand.getLocation() + ": damage cancelled " + damage.isCancelled() + ", right-click cancelled " + click.isCancelled());
					}
				}
			}
			System.out.println(stands + " armor stands");
		} else {
			System.out.println(USAGE);
		}
	}
}
