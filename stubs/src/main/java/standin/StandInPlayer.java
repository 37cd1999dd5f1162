// Part of the stand-in server: the one online player, whose messages and sounds go to the server's report.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

class StandInPlayer implements Player {
    private final StringBuilder report;
    private final String name;
    private final StandInInventory inventory = new StandInInventory(36, "Inventory");
    private InventoryView openView;

    StandInPlayer(StringBuilder report, String name) {
        this.report = report;
        this.name = name;
        openView = new InventoryView(new StandInInventory(5, "Crafting"), inventory, this, "Crafting");
    }

    public String getName() {
        return name;
    }

    /**
     * Uses the name alone, unlike offline mode, which hashes "OfflinePlayer:" plus the name.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public void sendMessage(String message) {
        report.append("message: ").append(message).append('\n');
    }

    public void sendMessage(String... messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public InventoryView getOpenInventory() {
        return openView;
    }

    public InventoryView openInventory(Inventory top) {
        openView = new InventoryView(top, inventory, this, ((StandInInventory) top).title);
        return openView;
    }

    public Location getLocation() {
        return new Location();
    }

    /**
     * Reports only the sound; location, volume and pitch are ignored.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        report.append("sound: ").append(sound).append('\n');
    }
}
