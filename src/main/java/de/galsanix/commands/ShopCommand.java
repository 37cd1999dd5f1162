package de.galsanix.commands;

import de.galsanix.GalsaNix;
import de.galsanix.gui.MainMenu;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /shop opens the main menu for a player; /shop reload reloads the shop from config.yml.
 */
public class ShopCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
            GalsaNix.getInstance().reloadShop();
            sender.sendMessage("§aShop reloaded.");
            return true;
        }

        // The menu needs a player to open for.
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cOnly players can use this command.");
            return true;
        }

        MainMenu.open((Player) sender);
        return true;
    }
}
