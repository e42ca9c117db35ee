// Stand-in for a Bukkit server: loads the plug-in from plugin.yml, ticks the scheduler twenty
// times a second and runs console lines from standard input until they end.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Timer;
import java.util.TimerTask;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final BukkitScheduler scheduler = new BukkitScheduler();
    private static final Map<String, Command> commands = new HashMap<>();

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static Command getPluginCommand(String name) {
        return commands.get(name);
    }

    /** Reads plugin.yml from the class path, registers its commands and enables its main class. */
    public static void loadPlugin() throws Exception {
        Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        for (String name : ((Map<String, ?>) yml.get("commands")).keySet()) {
            // Each command starts here with no executor, so it fails until setExecutor is called,
            // whereas Bukkit's PluginCommand falls back to its own plug-in as executor.
            commands.put(name, new Command());
        }
        ((JavaPlugin) Class.forName((String) yml.get("main")).newInstance()).onEnable();
    }

    public static void main(String[] args) throws Exception {
        loadPlugin();
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                scheduler.tick();
            }
        }, 50, 50);
        CommandSender console = new CommandSender() {
            public boolean hasPermission(String permission) {
                return true;
            }

            public void sendMessage(String message) {
                System.out.println(message);
            }
        };
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().replaceFirst("^/", "").split(" +");
            Command command = commands.get(words[0]);
            if (command == null) {
                System.out.println("Unknown command: " + words[0]);
            } else {
                command.execute(console, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        timer.cancel();
    }
}
