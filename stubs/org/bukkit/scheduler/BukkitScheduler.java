// Stand-in for Bukkit's scheduler: tick() moves one tick on and starts each task that is due.
package org.bukkit.scheduler;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final Map<Runnable, Long> tasks = new HashMap<>();
    private long now;

    public synchronized void scheduleAsyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        tasks.put(task, now + delay);
    }

    public synchronized void tick() {
        now++;
        tasks.entrySet().removeIf(task -> {
            if (task.getValue() > now) {
                return false;
            }
            new Thread(task.getKey()).start();
            return true;
        });
    }
}
