/*
 * Drives the plugin end to end: each test builds a server over a fresh temporary folder, loads the
 * plugin, types console lines through run and checks what got printed, the world's blocks and
 * falling blocks, the files under plugins/FallingBlocks and the static BlockList.blockList. All
 * output lands in one byte buffer that run clears before each batch, so an assertion sees only the
 * lines just typed. restart stops the plugin and loads it again, which makes it read files a test
 * has edited.
 */
package it.sytedor.fallingblocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.sytedor.fallingblocks.utils.BlockList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.FallingBlock;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the stand-in server, which loads FallingBlocks from plugin.yml, and types
 * console lines at it.
 */
class FallingBlocksTest {

	/**
	 * Every reply from the plugin starts with this prefix, whether it goes to the console or,
	 * after the "[Player] " tag, to the player.
	 */
	private static final String PREFIX = "§e§lFallingBlocks §7";

	/**
	 * JUnit gives each test a new empty folder, so config, messages and block list files never
	 * carry over from one test to the next.
	 */
	@TempDir
	File folder;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		// Autoflush with UTF-8 puts each printed line in the buffer at once, and printed decodes
		// with the same charset so the '§' characters survive.
		server = new Server(folder, new PrintStream(out, true, "UTF-8"));
		server.loadPlugin();
	}

	private void restart() throws Exception {
		server.stop();
		// Clearing before start means printed afterwards holds only the new start's log, with no
		// leftover "Statistics" lines from the earlier start.
		out.reset();
		start();
	}

	/**
	 * What the lines printed, trimmed.
	 */
	private String run(String... lines) {
		// Clearing first limits the result to these lines' output; trim drops the final newline so
		// single replies compare exactly.
		out.reset();
		for (String line : lines)
			server.console(line);
		return printed().trim();
	}

	private String printed() {
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private Material block(int x, int y, int z) {
		return server.getWorld().getBlockAt(x, y, z).getType();
	}

	private List<FallingBlock> fallingBlocks() {
		return server.getWorld().getFallingBlocks();
	}

	private File file(String name) {
		// Server names the plugin folder plugins/ plus the name in plugin.yml, so this path holds
		// only while that name stays FallingBlocks.
		return new File(folder, "plugins/FallingBlocks/" + name);
	}

	private void write(String name, String text) throws Exception {
		Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void startWritesTheFilesAndStartsStatisticsUnlessSwitchedOff() throws Exception {
		assertTrue(file("config.yml").isFile());
		assertTrue(file("messages.yml").isFile());
		// The block list file is created empty, not with an empty list written into it.
		assertEquals(0, file("blocklist.yml").length());
		assertTrue(printed().contains("Statistics started for FallingBlocks v1.0"));

		// Only the switch is written; restart then has the plugin read it, and the missing log
		// line shows metrics were skipped.
		write("config.yml", "pluginmetrics: false\n");
		restart();
		assertFalse(printed().contains("Statistics"));
	}

	@Test
	void helpListsTheCommands() {
		String help = run("fallingblocks");
		assertEquals(help, run("fallingblocks help"));
		for (String command : new String[] { "help ", "reload ", "toggle ", "list ", "add <type>", "remove <type>" })
			assertTrue(help.contains("§8- §b" + command), command);
		// An extra word after help is refused with the usage hint rather than ignored.
		assertEquals(PREFIX + "Try /fallingblocks help", run("fallingblocks help x"));
	}

	@Test
	void addTakesAnExactNameOnce() {
		assertEquals(PREFIX + "The block type has been added to the list.", run("fallingblocks add STONE"));
		assertEquals(PREFIX + "The list already contains this type.", run("fallingblocks add STONE"));
		// Names must match exactly, so lowercase "stone" counts as unknown.
		assertEquals(PREFIX + "Could not find this block type. Does it exist?", run("fallingblocks add stone"));
		// A second type name makes the whole line wrong; nothing gets added.
		assertEquals(PREFIX + "Try /fallingblocks help", run("fallingblocks add SAND DIRT"));
		// Only the first STONE reached the list; the duplicate and the failed names left it
		// unchanged.
		assertEquals(Arrays.asList(Material.STONE), BlockList.blockList);
	}

	@Test
	void removeTakesAListedName() {
		run("fallingblocks add STONE");
		assertEquals(PREFIX + "The block type has been removed from the list.", run("fallingblocks remove STONE"));
		assertEquals(PREFIX + "The list doesn't contain this type.", run("fallingblocks remove STONE"));
		assertEquals(PREFIX + "Could not find this block type. Does it exist?", run("fallingblocks remove FOO"));
		assertEquals(PREFIX + "Try /fallingblocks help", run("fallingblocks remove"));
		assertEquals(Collections.emptyList(), BlockList.blockList);
	}

	@Test
	void listShowsTheTypesOrThatItIsEmpty() {
		assertEquals(PREFIX + "The list is empty.", run("fallingblocks list"));
		run("fallingblocks add STONE", "fallingblocks add SAND");
		// Types show in the order they were added, each coloured and separated by commas, with a
		// final full stop.
		assertEquals(PREFIX + "List: §aSTONE§7, §aSAND§7.", run("fallingblocks list"));
	}

	@Test
	void toggleStopsAndStartsTheEvents() {
		run("fallingblocks add STONE");
		// With events off the plugin leaves a placed STONE where it is; turned back on, the next
		// STONE at 2,5,0 falls away and leaves AIR.
		assertEquals(PREFIX + "Events disabled.", run("fallingblocks toggle"));
		run("place 0 5 0 STONE");
		assertEquals(Material.STONE, block(0, 5, 0));
		assertEquals(PREFIX + "Events enabled.", run("fallingblocks toggle"));
		run("place 2 5 0 STONE");
		assertEquals(Material.AIR, block(2, 5, 0));
	}

	@Test
	void reloadSavesTheListAndReadsTheFilesAgain() throws Exception {
		// The list is changed and events are switched off before reload, to show reload saves the
		// list and what it reads again.
		run("fallingblocks add STONE", "fallingblocks toggle");
		write("messages.yml", new String(Files.readAllBytes(file("messages.yml").toPath()), StandardCharsets.UTF_8)
				.replace("Plugin reloaded.", "Reloaded again."));
		write("config.yml", "animatedexplosions: false\n");
		// The reply comes from the edited messages.yml, so messages are read from disk again, not
		// kept from startup.
		assertTrue(run("fallingblocks reload").endsWith(PREFIX + "Reloaded again."));
		assertTrue(new String(Files.readAllBytes(file("blocklist.yml").toPath()), StandardCharsets.UTF_8).contains("- STONE"));
		// With animated explosions off after reload, the explosion yields no falling blocks; the
		// placed STONE still falls, so the earlier toggle did not outlast the reload.
		run("setblock 5 0 0 DIRT", "explode 0 0 0 5");
		assertTrue(fallingBlocks().isEmpty());
		run("place 0 5 0 STONE");
		assertEquals(Material.AIR, block(0, 5, 0));
	}

	@Test
	void unknownCommandsAndMissingPermissionsAreRefused() {
		assertEquals(PREFIX + "Try /fallingblocks help", run("fallingblocks foo"));
		// A player with no permissions can still see the help text.
		assertTrue(run("player fallingblocks").contains("COMMANDS"));
		assertEquals("[Player] " + PREFIX + "§cError. Check your permissions!", run("player fallingblocks add STONE"));
		// "perm" grants the node to the one player; after it, the same add succeeds and the reply
		// carries the player's tag.
		run("perm fallingblocks.add");
		assertEquals("[Player] " + PREFIX + "The block type has been added to the list.", run("player fallingblocks add STONE"));
	}

	@Test
	void tabCompletesTheNamesASenderMayUse() {
		// The trailing space asks to complete an empty first argument; the console holds every
		// permission, so all six names come back in help order.
		assertEquals("help, reload, toggle, list, add, remove", run("tab fallingblocks "));
		run("perm fallingblocks.list");
		// Granted only fallingblocks.list, the player is offered just that name.
		assertEquals("list", run("player tab fallingblocks "));
		assertEquals("(no completions)", run("tab fallingblocks add "));
	}

	@Test
	void aPlacedBlockFallsOneBlockLowerAndLands() {
		// Placing STONE at y=5 turns that cell into AIR and spawns a falling block one lower, at
		// y=4.
		run("fallingblocks add STONE", "place 0 5 0 STONE");
		assertEquals(Material.AIR, block(0, 5, 0));
		FallingBlock fallingBlock = fallingBlocks().get(0);
		assertEquals(Material.STONE, fallingBlock.getMaterial());
		assertEquals(4, fallingBlock.getLocation().toVector().getY());
		// From y=4, gravity adds -0.04 per tick, so after n ticks y is 4 - 0.02n(n+1): at tick 11
		// y=1.36, still above open air, and at tick 12 y=0.88, over bedrock at y=-1, so it lands
		// at y=0 well inside 40 ticks.
		run("tick 40");
		assertTrue(fallingBlock.isOnGround());
		assertEquals(Material.STONE, block(0, 0, 0));
	}

	@Test
	void aPlacedBlockFallsOnlyWhenListedAndOverAirLiquidOrCobweb() {
		// STONE on DIRT has no air beneath and stays put; DIRT is not listed, so it stays even
		// with air below.
		run("fallingblocks add STONE", "setblock 0 0 0 DIRT", "place 0 1 0 STONE", "place 2 5 0 DIRT");
		assertEquals(Material.STONE, block(0, 1, 0));
		assertEquals(Material.DIRT, block(2, 5, 0));
		assertTrue(fallingBlocks().isEmpty());
		// Water and cobweb count as passable: both STONE blocks fall through to y=0, and the water
		// at 4,1,0 is left in place.
		run("setblock 4 1 0 WATER", "place 4 2 0 STONE", "setblock 6 1 0 WEB", "place 6 2 0 STONE", "tick 40");
		assertEquals(Material.STONE, block(4, 0, 0));
		assertEquals(Material.WATER, block(4, 1, 0));
		assertEquals(Material.STONE, block(6, 0, 0));
	}

	@Test
	void aBlockThatLosesItsSupportFalls() {
		// Removing the DIRT under a listed STONE causes a physics update next to it, which turns
		// the STONE into a falling block; 20 ticks are enough for it to land at y=0.
		run("fallingblocks add STONE", "setblock 0 0 0 DIRT", "setblock 0 1 0 STONE", "setblock 0 0 0 AIR");
		assertEquals(Material.AIR, block(0, 1, 0));
		run("tick 20");
		assertEquals(Material.STONE, block(0, 0, 0));
	}

	@Test
	void animatedExplosionsFlingBlocksAndLeaveLiquids() {
		// STONE five blocks along x sits on the edge of radius 5 (25 <= 25), so the explosion
		// takes it; the water it leaves alone.
		run("setblock 5 0 0 STONE", "setblock 0 1 0 WATER", "explode 0 0 0 5");
		assertEquals(Material.AIR, block(5, 0, 0));
		assertEquals(Material.WATER, block(0, 1, 0));
		assertEquals(1, fallingBlocks().size());
		// The exact launch velocity is fixed here, so any change to how flung blocks are sped up
		// must update this string.
		assertEquals("(0.50, 0.20, 0.00)", fallingBlocks().get(0).getVelocity().toString());
	}

	@Test
	void withoutAnimatedExplosionsTheServerExplodes() throws Exception {
		// With animated explosions switched off, the explosion runs unchanged: water at 0,1,0 goes
		// too, and no block is flung.
		write("config.yml", "animatedexplosions: false\n");
		restart();
		run("setblock 5 0 0 STONE", "setblock 0 1 0 WATER", "explode 0 0 0 5");
		assertEquals(Material.AIR, block(5, 0, 0));
		assertEquals(Material.AIR, block(0, 1, 0));
		assertTrue(fallingBlocks().isEmpty());
	}

	@Test
	void stopSavesTheListAndTheNextStartWarnsOfBadNames() throws Exception {
		run("fallingblocks add STONE", "fallingblocks add SAND");
		// Stopping writes the list in block style, one "- NAME" line per type, in the order they
		// were added.
		server.stop();
		assertEquals("blocklist:\n- STONE\n- SAND\n", new String(Files.readAllBytes(file("blocklist.yml").toPath()), StandardCharsets.UTF_8));

		// A flow-style list with an unknown name and a repeat tests how loading deals with bad
		// entries.
		write("blocklist.yml", "blocklist: [STONE, FOO, STONE]\n");
		out.reset();
		start();
		// Each bad entry logs its own warning; the unknown name is dropped and STONE is kept once.
		assertTrue(printed().contains("[WARNING] [FallingBlocks] Cannot found material: FOO"));
		assertTrue(printed().contains("[WARNING] [FallingBlocks] Found duplicate material: STONE"));
		assertEquals(Arrays.asList(Material.STONE), BlockList.blockList);
	}

}
