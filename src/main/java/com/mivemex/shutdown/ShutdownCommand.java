/*
 * Handles the shutdown command in three stages: it checks the shutdown.windows permission, accepts
 * exactly one non-negative minutes argument, and converts that value to server ticks. It then
 * schedules an asynchronous task that runs the operating-system shutdown. Every path returns true,
 * so bad input gets this class's usage line.
 */
package com.mivemex.shutdown;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ShutdownCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!sender.hasPermission("shutdown.windows")) {
            sender.sendMessage(ChatColor.DARK_RED + "You do not have permission to execute this command!");
        } else { /* SENDER HAS permission */
            // Requires exactly one argument, so input such as "/shutdown 5 now" gets the usage
            // line.
            if ((args.length < 1) || (args.length > 1)) {
                sender.sendMessage(ChatColor.GREEN + "Usage: " + ChatColor.RESET + "/shutdown [minutes]");
            } else {
                // Rejects forms such as "1e2", "NaN" or "Infinity", which Double.valueOf would
                // otherwise accept, and negative minutes.
                if(NumberArgsUtil.argsContainsLetters(args[0]) || args[0].startsWith("-")) { /* JUDGES IF ARGS[0] CONTAINS LETTERS OR A MINUS */
                    sender.sendMessage(ChatColor.GREEN + "Usage: " + ChatColor.RESET + "/shutdown [minutes]");
                    return true;
                }
                double timeDouble; /* MINUTES */
                try {
                    // This catch handles strings that pass the letter check but are still not
                    // numbers, such as "", "." or "1.2.3".
                    timeDouble = Double.valueOf(args[0]);
                } catch (NumberFormatException e) {
                    sender.sendMessage(ChatColor.GREEN + "Usage: " + ChatColor.RESET + "/shutdown [minutes]");
                    return true;
                }
                // Converts minutes to ticks at 20 per second. For example, 2.5 minutes is 150 s,
                // which is 3000 ticks. The cast drops fractions, so 0.01 minutes is 0.6 s, which
                // becomes 0.
                int timeSeconds = (int) (timeDouble * 60);
                // The 20L literal makes the multiplication long.
                long timeTicks = timeSeconds * 20L;
                sender.sendMessage(ChatColor.GREEN + "Windows will be shutdown in " + timeDouble + " minute(s).");
                Bukkit.getScheduler().scheduleAsyncDelayedTask(Shutdown.getPlugin(Shutdown.class), new Runnable() {
                    public void run() {
                        shutdown();
                    }
                }, timeTicks);
            }
        }
        return true;
    }

    private void shutdown() {
        try {
            // The "-t 0" option asks for no extra delay, because all waiting happens in the
            // scheduler. If exec fails, the code only prints the stack trace.
            Runtime.getRuntime().exec("shutdown -s -t 0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
