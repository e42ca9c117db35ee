// Stand-in for Bukkit's JavaPlugin: one plug-in is loaded at a time.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    private static JavaPlugin loaded;

    protected JavaPlugin() {
        loaded = this;
    }

    public void onEnable() {
    }

    public Command getCommand(String name) {
        return Bukkit.getPluginCommand(name);
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(loaded);
    }
}
