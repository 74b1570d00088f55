// Stand-in for the Bukkit API of a Minecraft server: only what FenmeTix uses. A real server brings its own.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Bukkit's constructor throws outside its plugin class loader; this stub has none.
 */
public abstract class JavaPlugin {

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
