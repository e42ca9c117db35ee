/*
 * Registers ShutdownCommand as the executor for the shutdown command when the plugin enables.
 */
package com.mivemex.shutdown;

import org.bukkit.plugin.java.JavaPlugin;

public class Shutdown extends JavaPlugin {

    public void onEnable() {

        this.getCommand("shutdown").setExecutor(new ShutdownCommand());

    }

}
