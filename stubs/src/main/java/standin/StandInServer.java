// Stand-in for a Minecraft server, not a real one: it loads one plug-in as a server does and plays one
// online player, one action a line, reporting what happened after each.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    private final StringBuilder report = new StringBuilder();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    private final StandInPlayer player = new StandInPlayer(report, "Steve");
    private final ConsoleCommandSender console = new Console();
    private final JavaPlugin plugin;

    /**
     * Loads the plug-in whose plugin.yml the loader holds: creates its main class, gives it the data
     * folder pluginsFolder/name and enables it.
     */
    public StandInServer(ClassLoader loader, File pluginsFolder) throws Exception {
        Bukkit.setServer(this);
        PlaceholderAPI.VALUES.clear();
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.getLogger().setUseParentHandlers(false);
        plugin.getLogger().addHandler(new Handler() {
            public void publish(LogRecord record) {
                report.append("log: ").append(record.getMessage()).append('\n');
            }

            public void flush() {
            }

            public void close() {
            }
        });
        Map<?, ?> commands = (Map<?, ?>) description.getOrDefault("commands", Map.of());
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands.keySet());
        plugin.onEnable();
    }

    /** Usage: java -jar galsanix-stubs-1.0.jar PLUGIN.jar, then one action a line on standard input. */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        URL jar = new File(args[0]).toURI().toURL();
        StandInServer server = new StandInServer(
                new URLClassLoader(new URL[] {jar}, StandInServer.class.getClassLoader()), new File("plugins"));
        out.print(server.takeReport());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                out.println("> " + line);
                try {
                    out.print(server.handle(line));
                } catch (Exception e) {
                    out.println("error: " + (e.getCause() != null ? e.getCause() : e));
                }
            }
        }
        out.print(server.disable());
    }

    /** All that was reported since the last call. */
    public String takeReport() {
        String text = report.toString();
        report.setLength(0);
        return text;
    }

    /** Plays one line; returns what happened, then the open view and its non-empty slots. */
    public String handle(String line) throws Exception {
        line = line.trim();
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        InventoryView view = player.getOpenInventory();
        Event event = null;
        switch (words[0]) {
            case "console" -> dispatchCommand(console, arg);
            case "click", "shift", "key", "own" -> event = new InventoryClickEvent(view,
                    words[0].equals("shift") ? ClickType.SHIFT_LEFT
                            : words[0].equals("key") ? ClickType.NUMBER_KEY : ClickType.LEFT,
                    words[0].equals("own") ? view.getBottomInventory() : view.getTopInventory(),
                    Integer.parseInt(arg.trim()));
            case "menu" -> player.openInventory(createInventory(null, 54, arg));
            case "drag" -> event = new InventoryDragEvent(view);
            case "drop" -> event = new PlayerDropItemEvent(player);
            case "fill" -> {
                for (int slot = 0; slot < player.getInventory().getSize(); slot++) {
                    player.getInventory().setItem(slot, new ItemStack(Material.STONE));
                }
            }
            case "papi" -> PlaceholderAPI.VALUES.put(arg.split(" ", 2)[0], arg.split(" ", 2)[1]);
            default -> {
                if (!line.startsWith("/")) {
                    throw new IllegalArgumentException("unknown action: " + line);
                }
                dispatchCommand(player, line.substring(1));
            }
        }
        if (event != null) {
            for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
                if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                    handler.getKey().invoke(handler.getValue(), event);
                }
            }
            report.append("cancelled: ").append(event.isCancelled()).append('\n');
        }
        view = player.getOpenInventory();
        report.append("view: ").append(view.getTitle()).append('\n');
        for (int slot = 0; slot < view.getTopInventory().getSize(); slot++) {
            ItemStack stack = view.getTopInventory().getItem(slot);
            if (stack != null) {
                ItemMeta meta = stack.getItemMeta();
                report.append(String.format("  %d %s x%d %s %s%n",
                        slot, stack.getType(), stack.getAmount(), meta.getDisplayName(), meta.getLore()));
            }
        }
        return takeReport();
    }

    /** Disables the plug-in, as a server does when it stops; returns what it reported. */
    public String disable() {
        plugin.onDisable();
        return takeReport();
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, Plugin owner) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.put(method, listener);
            }
        }
    }

    /**
     * The owner is ignored, so the inventory has no holder, unlike Bukkit, which keeps the owner
     * as the inventory's holder.
     */
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(size, title);
    }

    /** Runs a command that the plug-in registered; a console command is reported, and run only then. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        if (sender == console) {
            report.append("console: ").append(commandLine).append('\n');
        }
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            report.append("no plug-in registered: ").append(words[0]).append('\n');
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /**
     * Messages sent to this console go to the report rather than to the server log.
     */
    private class Console implements ConsoleCommandSender {
        public String getName() {
            return "CONSOLE";
        }

        public void sendMessage(String message) {
            report.append("to console: ").append(message).append('\n');
        }

        public void sendMessage(String... messages) {
            for (String message : messages) {
                sendMessage(message);
            }
        }
    }
}
