// Stand-in (stubs/) for the server that hosts the plug-in, not the real server: one world, the
// console and one player. It loads the plug-in that plugin.yml on the classpath names, passes it
// commands, fires block and explosion events and ticks falling blocks and timer tasks.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

/**
 * Interprets console lines by their first word: world commands change blocks and, for place and
 * explode, fire events whose cancel flag decides what stays changed, while any other word goes to
 * the plugin's command. place sets the block before firing, then puts back the old type if the
 * event is cancelled. tick first moves every falling block, then runs due tasks and drops each one
 * whose runIfDue returns false. Iteration goes over copies, so spawning or scheduling during a
 * tick does not break the loop.
 */
public class Server {

	private final File folder;
	private final PrintStream out;
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final PluginLoader pluginLoader = new PluginLoader();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<BukkitRunnable, Plugin> tasks = new LinkedHashMap<>();
	private final ConsoleCommandSender console;
	private final Player player;
	private JavaPlugin plugin;
	private long currentTick;

	/**
	 * The server's working folder holds plugins/; every line it prints goes to out.
	 */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		console = new ConsoleCommandSender(out);
		player = new Player(out);
		new File(folder, "plugins").mkdirs();
		Bukkit.setServer(this);
	}

	/**
	 * Starts in the folder given, else ./server, and reads console lines until stop or the end of
	 * input.
	 */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Server server = new Server(new File(args.length > 0 ? args[0] : "server"), out);
		server.loadPlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				if (!line.trim().isEmpty())
					server.console(line);
			} catch (RuntimeException e) {
				out.println("Error: " + e);
			}
		}
		server.stop();
	}

	/**
	 * Creates the main class that plugin.yml names, registers its commands and enables it.
	 */
	@SuppressWarnings("unchecked")
	public void loadPlugin() throws Exception {
		Map<String, Object> yml;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		PluginDescriptionFile description = new PluginDescriptionFile(yml);
		for (String name : ((Map<String, Object>) yml.get("commands")).keySet())
			commands.put(name, new PluginCommand(name));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()), logger(description.getName()));
		log(Level.INFO, "Enabling " + description.getName() + " v" + description.getVersion());
		pluginLoader.enablePlugin(plugin);
	}

	public void stop() {
		log(Level.INFO, "Disabling " + plugin.getDescription().getName());
		pluginLoader.disablePlugin(plugin);
	}

	private Logger logger(String name) {
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				log(record.getLevel(), "[" + name + "] " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		return logger;
	}

	private void log(Level level, String message) {
		out.println("[" + level + "] " + message);
	}

	/**
	 * One console line. "player ..." runs the rest as the player.
	 */
	public void console(String line) {
		CommandSender sender = console;
		if (line.startsWith("player ")) {
			sender = player;
			line = line.substring("player ".length());
		}
		String[] words = line.trim().split(" +");
		switch (words[0]) {
		case "perm":
			player.grant(words[1]);
			break;
		case "tab":
			// A line ending in a space completes an empty last argument
			String[] typed = line.replaceFirst("^\\s*tab ", "").split(" ", -1);
			PluginCommand command = commands.get(typed[0].toLowerCase());
			List<String> completions = command == null ? null
					: command.tabComplete(sender, typed[0], Arrays.copyOfRange(typed, 1, typed.length));
			// A null from the completer prints "(no completions)" here, whereas Bukkit would fall
			// back to offering online player names.
			out.println(completions == null || completions.isEmpty() ? "(no completions)" : String.join(", ", completions));
			break;
		case "place":
			Block block = blockAt(words);
			Material old = block.getType();
			block.setType(Material.valueOf(words[4]));
			BlockPlaceEvent event = new BlockPlaceEvent(block, player, new ItemStack(1));
			pluginManager.callEvent(event);
			if (event.isCancelled())
				block.setType(old);
			break;
		case "setblock":
			blockAt(words).setType(Material.valueOf(words[4]));
			break;
		case "explode":
			explode(blockAt(words), words.length > 4 ? Integer.parseInt(words[4]) : 3);
			break;
		case "tick":
			for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--)
				tick();
			break;
		case "block":
			out.println(blockAt(words).getType());
			break;
		case "entities":
			for (FallingBlock fallingBlock : world.getFallingBlocks())
				out.println(fallingBlock);
			break;
		default:
			command = commands.get(words[0].toLowerCase());
			if (command == null)
				sender.sendMessage("Unknown command.");
			else
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private Block blockAt(String[] words) {
		return world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	/**
	 * Lists every block within the radius but air and bedrock, which no explosion breaks; unless a
	 * listener cancels the event, they all become AIR.
	 */
	private void explode(Block source, int radius) {
		Location at = source.getLocation();
		List<Block> blocks = new ArrayList<>();
		for (int x = -radius; x <= radius; x++) {
			for (int y = -radius; y <= radius; y++) {
				for (int z = -radius; z <= radius; z++) {
					Block block = at.add(x, y, z).getBlock();
					if (x * x + y * y + z * z <= radius * radius && !block.isEmpty() && block.getType() != Material.BEDROCK)
						blocks.add(block);
				}
			}
		}
		EntityExplodeEvent event = new EntityExplodeEvent(new Entity(at), blocks);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			for (Block block : event.blockList())
				block.setType(Material.AIR);
		}
	}

	/**
	 * Falling blocks move, then the timer tasks that are due run.
	 */
	public void tick() {
		currentTick++;
		for (FallingBlock fallingBlock : new ArrayList<>(world.getFallingBlocks()))
			fallingBlock.move();
		for (BukkitRunnable task : new ArrayList<>(tasks.keySet())) {
			if (!task.runIfDue(currentTick))
				tasks.remove(task);
		}
	}

	/**
	 * Returns the current tick.
	 */
	public long schedule(Plugin plugin, BukkitRunnable task) {
		tasks.put(task, plugin);
		return currentTick;
	}

	public void cancelTasks(Plugin plugin) {
		tasks.values().removeIf(owner -> owner == plugin);
	}

	/**
	 * A fixed text, where Bukkit reports the running server's own version.
	 */
	public String getVersion() {
		return "StandIn (MC: 1.8.8)";
	}

	public World getWorld() {
		return world;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginLoader getPluginLoader() {
		return pluginLoader;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

}
