/*
 * Runs the plugin against the stub server and checks what a death leaves behind. Before each test,
 * a fresh Server is installed in Bukkit, System.out is captured and the plugin's config file is
 * deleted. enable then may write a config and loads the plugin, which runs onEnable. Deaths go
 * through the plugin manager as PlayerDeathEvent, and assertions read the armor stands that appear
 * in world's entity list. No time passes unless a test calls runTicks, so removal and head turning
 * are checked at exact ticks.
 */
package me.zalledex.superkill;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.bukkit.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.*;

/** Loads the plugin as the server does; runs in target/. */
class SuperKillEffectTest {
	/**
	 * The plugin reads plugins/<name in plugin.yml>/config.yml, so this path holds only while that
	 * name is SuperKillEffect.
	 */
	static final File CONFIG = new File("plugins/SuperKillEffect/config.yml");
	/**
	 * Collects everything printed, since the stub console and the stub lightning both write to
	 * System.out.
	 */
	final ByteArrayOutputStream console = new ByteArrayOutputStream();
	final Server server = new Server();
	/**
	 * The live list of world, so spawns and removals show here without fetching it again.
	 */
	final List<Entity> stands = server.getWorld("world").getEntities();

	@BeforeEach
	void start() throws Exception {
		// Each test starts with no config unless enable writes one; deleting a missing file is no
		// error.
		CONFIG.delete();
		// Must come before enable, since the plugin and BukkitRunnable reach the server and
		// scheduler through Bukkit.
		Bukkit.setServer(server);
		// UTF-8 with autoflush, so the section signs compare exactly in the asserted console text.
		System.setOut(new PrintStream(console, true, "UTF-8"));
	}

	/** Writes config.yml, unless null, then loads the plugin. */
	void enable(String config) throws Exception {
		// The folder is made first because Files.write does not create parent folders.
		if (config != null) {
			CONFIG.getParentFile().mkdirs();
			Files.write(CONFIG.toPath(), config.getBytes("UTF-8"));
		}
		// Reads plugin.yml from the test class path, creates the plugin's main class and runs
		// onEnable at once.
		server.getPluginManager().loadPlugin(getClass().getClassLoader());
	}

	Player die(String world, String killer) throws Exception {
		Player steve = server.getPlayer("Steve");
		steve.teleport(new Location(server.getWorld(world), 0, 64, 0));
		// The killer is set on every call because the same Steve is reused, so a later death with
		// null must clear it.
		steve.setKiller(killer == null ? null : server.getPlayer(killer));
		server.getPluginManager().callEvent(new PlayerDeathEvent(steve));
		return steve;
	}

	/**
	 * Index follows spawn order: for one death, 0 is the body stand and 1 and 2 are the text
	 * lines.
	 */
	ArmorStand stand(int i) {
		return (ArmorStand) stands.get(i);
	}

	@Test
	void enableWritesTheConfigAndLogs() throws Exception {
		enable(null);
		YamlConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
		assertEquals("[world, world_nether, world_the_end]", config.getStringList("Worlds").toString());
		// The path ends in a colon because the key read back is NoPermission: with its colon.
		assertEquals("&cYou dont have permission to this", config.getString("Messages.NoPermission:"));
		assertEquals("§bSuperKillEffect §aEnabled!\n§bSuperKillEffect §9Plugin By ExampleDev\n§bSuperKillEffect §9Twitter: @ExampleDev\n",
				console.toString("UTF-8"));
	}

	@Test
	void theUsersValuesStayAndMissingKeysAreAdded() throws Exception {
		// Only one key is given: the user's 3 must survive while the other keys are filled in from
		// defaults.
		enable("Seconds_Remove: 3\n");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
		assertEquals(3, config.getInt("Seconds_Remove"));
		// The path .1 resolves because the stub stores the numeric YAML key 1 as the string "1".
		assertEquals("&b%player% &7Died alone", config.getString("Messages.DeathOnly.1"));
	}

	@Test
	void deathByPlayerShowsTheVictimsArmorHeadAndLines() throws Exception {
		enable(null);
		ItemStack chestplate = new ItemStack(Material.DIAMOND_CHESTPLATE, 1, (short) 0);
		server.getPlayer("Steve").setChestplate(chestplate);
		die("world", "Alex");
		assertEquals(3, stands.size());
		assertEquals(64, stand(0).getLocation().getY());
		assertTrue(stand(0).isSmall() && stand(0).isVisible());
		// The stand wears the victim's own chestplate object, not a copy.
		assertSame(chestplate, stand(0).getChestplate());
		ItemStack head = stand(0).getHelmet();
		assertEquals("SKULL_ITEM:3 Steve", head.getType() + ":" + head.getDurability() + " " + head.getItemMeta().getOwner());
		// Lines sit above the death height 64, here by 0.4 and below by 0.15, compared within 1e-9
		// because double sums may not be exact.
		assertEquals(64.4, stand(1).getLocation().getY(), 1e-9);
		assertEquals("§bSteve §7was killed by §bAlex", stand(1).getCustomName());
		assertEquals(64.15, stand(2).getLocation().getY(), 1e-9);
		assertEquals("§c:c", stand(2).getCustomName());
	}

	@Test
	void deathWithNoKillerShowsTheDeathOnlyLines() throws Exception {
		enable(null);
		die("world", null);
		assertEquals("§bSteve §7Died alone", stand(1).getCustomName());
		assertEquals("§ceZ", stand(2).getCustomName());
	}

	@Test
	void aWorldNotListedShowsNothing() throws Exception {
		enable(null);
		// lobby is not in the Worlds list, so the death spawns nothing there.
		assertTrue(die("lobby", "Alex").getWorld().getEntities().isEmpty());
	}

	@Test
	void hologram1OffAndTheStructureHidden() throws Exception {
		// Starts from the built config in classes/ and flips two flags by text replacement, so
		// those exact lines must exist.
		enable(new String(Files.readAllBytes(Paths.get("classes/config.yml")), "UTF-8").replace("Hologram1: true", "Hologram1: false")
				.replace("Structure_Visible: true", "Structure_Visible: false"));
		die("world", "Alex");
		assertEquals(2, stands.size());
		assertFalse(stand(0).isVisible());
		// With the first line gone, the remaining line sits at 63.75, 0.25 below the death height.
		assertEquals(63.75, stand(1).getLocation().getY(), 1e-9);
	}

	@Test
	void onlyTheEffectsStandsAreProtected() throws Exception {
		enable(null);
		die("world", "Alex");
		// An unrelated stand spawned after the effect, which the plugin must leave alone.
		ArmorStand other = server.getWorld("world").spawn(new Location(server.getWorld("world"), 5, 64, 5), ArmorStand.class);
		for (Entity stand : stands) {
			EntityDamageByEntityEvent damage = new EntityDamageByEntityEvent(other, stand);
			PlayerInteractAtEntityEvent click = new PlayerInteractAtEntityEvent(server.getPlayer("Alex"), stand);
			server.getPluginManager().callEvent(damage);
			server.getPluginManager().callEvent(click);
			// Only the effect's stands cancel both damage and clicks; the extra one stays
			// untouched.
			assertEquals(stand != other, damage.isCancelled());
			assertEquals(stand != other, click.isCancelled());
		}
	}

	@Test
	void afterSecondsRemoveLightningStrikesAndTheStandsGo() throws Exception {
		enable(null);
		die("world", "Alex");
		ArmorStand first = stand(0);
		// 139 ticks leave the first effect one tick short of its 7 seconds.
		server.getScheduler().runTicks(7 * 20 - 1);
		die("world", null);
		// The second death's three stands join the first three.
		assertEquals(6, stands.size());
		// This tick ends the first effect, so its stands leave the list and the second death's
		// stands move to indices 0 to 2.
		server.getScheduler().runTicks(1);
		assertEquals("§bSteve §7Died alone", stand(1).getCustomName());
		// The removed first stand acts as damager, and the second effect's body must still be
		// protected.
		EntityDamageByEntityEvent damage = new EntityDamageByEntityEvent(first, stand(0));
		server.getPluginManager().callEvent(damage);
		assertTrue(damage.isCancelled());
		assertTrue(console.toString("UTF-8").contains("Lightning effect at world 0.00 64.00 0.00"));
		// The yaw is sampled after removal; 140 more ticks end the second effect, and the removed
		// stand's head must not turn meanwhile.
		double yaw = first.getHeadPose().getY();
		server.getScheduler().runTicks(7 * 20);
		assertTrue(stands.isEmpty());
		assertEquals(yaw, first.getHeadPose().getY());
	}

	@Test
	void theHeadTurnsAFifthOfARadianEveryTwoTicks() throws Exception {
		enable(null);
		die("world", "Alex");
		// The first turn comes on the death's own tick: ticks 0, 1 and 2 hold turns at 0 and 2,
		// giving 0.4.
		server.getScheduler().runTicks(3);
		assertEquals(0.4, stand(0).getHeadPose().getY(), 1e-9);
		die("world", "Alex");
		// A death at tick 3 turns once on that same tick, giving 0.2.
		server.getScheduler().runTicks(1);
		// Index 3 is the second death's body, after the first death's three stands.
		assertEquals(0.2, stand(3).getHeadPose().getY(), 1e-9);
	}

	@Test
	void disableLogsAndSavesTheDefaultConfigWhenMissing() throws Exception {
		enable(null);
		// Deleting after enable checks that disabling writes the file again.
		CONFIG.delete();
		server.getPluginManager().disablePlugins();
		// The disable message must be the last thing printed.
		assertTrue(console.toString("UTF-8").endsWith("§bSuperKillEffect §5disabled!\n"));
		assertTrue(CONFIG.exists());
	}
}
