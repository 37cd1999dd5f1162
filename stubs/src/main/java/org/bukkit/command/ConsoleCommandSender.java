// Stand-in for the server API, not the real one.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
