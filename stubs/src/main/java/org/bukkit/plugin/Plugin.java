// Stand-in (stubs/) for the server API: only what FallingBlocks and the stand-in server use.
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {

	PluginDescriptionFile getDescription();

	Logger getLogger();

	void onEnable();

	void onDisable();

}
