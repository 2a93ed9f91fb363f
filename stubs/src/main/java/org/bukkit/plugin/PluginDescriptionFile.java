// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
package org.bukkit.plugin;

import java.util.Map;

/**
 * The plug-in's plugin.yml.
 */
public class PluginDescriptionFile {

	private final String name, version, main;

	public PluginDescriptionFile(Map<String, Object> yml) {
		name = String.valueOf(yml.get("name"));
		version = String.valueOf(yml.get("version"));
		main = String.valueOf(yml.get("main"));
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

}
