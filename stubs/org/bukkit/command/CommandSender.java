// Stand-in for the Bukkit API of a Minecraft server: only what FenmeTix uses. A real server brings its own.
package org.bukkit.command;

public interface CommandSender {
}
