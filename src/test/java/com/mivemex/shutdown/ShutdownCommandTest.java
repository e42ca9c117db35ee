/*
 * Runs the shutdown command through the stub server with a sender that records each message it is
 * sent, then ticks the scheduler by hand and treats the appearance of shutdown.log as the sign
 * that a shutdown ran. The plug-in is loaded once for the whole class, and the log is deleted
 * before each test so that each test starts without one. Each test checks the replies first, then
 * whether the log appears after a given number of ticks.
 */
package com.mivemex.shutdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ShutdownCommandTest {

    private static final String USAGE = "\u00a7aUsage: \u00a7r/shutdown [minutes]";
    private final File log = new File("shutdown.log");
    /**
     * Starts empty in every test, because JUnit builds a new instance of the class for each test
     * method.
     */
    private final List<String> messages = new ArrayList<>();

    @BeforeClass
    public static void loadPlugin() throws Exception {
        Bukkit.loadPlugin();
    }

    @Before
    public void deleteLog() {
        log.delete();
    }

    private void run(boolean permitted, String... args) {
        Bukkit.getPluginCommand("shutdown").execute(new CommandSender() {
            public boolean hasPermission(String permission) {
                // Answers true only for shutdown.windows, and only when permitted is set.
                return permitted && permission.equals("shutdown.windows");
            }

            public void sendMessage(String message) {
                messages.add(message);
            }
        }, "shutdown", args);
    }

    /** Ticks the scheduler, then waits a while for the stand-in command to write its log. */
    private boolean shutdownAfter(int ticks) throws InterruptedException {
        for (int i = 0; i < ticks; i++) {
            Bukkit.getScheduler().tick();
        }
        // The scheduler starts due tasks on a new thread, so the log may appear after tick
        // returns; this polls up to 20 times at 50 ms, about one second, before giving up.
        for (int i = 0; i < 20 && !log.exists(); i++) {
            Thread.sleep(50);
        }
        return log.exists();
    }

    @Test
    public void shutsDownAfterTheGivenMinutes() throws Exception {
        run(true, "1.5");
        assertEquals(Arrays.asList("\u00a7aWindows will be shutdown in 1.5 minute(s)."), messages);
        // 1.5 minutes is 90 seconds, or 1800 ticks at twenty a second, so 1799 ticks leave the
        // task pending and the 1800th starts it.
        assertFalse(shutdownAfter(1799));
        assertTrue(shutdownAfter(1));
        assertEquals(Arrays.asList("shutdown -s -t 0"), Files.readAllLines(log.toPath()));
    }

    @Test
    public void waitsOutALongDelay() throws Exception {
        // 2000000 minutes is 2,400,000,000 ticks, more than an int holds, and a single tick must
        // not find the task due.
        run(true, "2000000");
        assertFalse(shutdownAfter(1));
    }

    @Test
    public void refusesASenderWithoutPermission() throws Exception {
        run(false, "0");
        assertEquals(Arrays.asList("\u00a74You do not have permission to execute this command!"), messages);
        // 200000 ticks is far past the zero delay that was asked for, so a missing log means no
        // shutdown was scheduled.
        assertFalse(shutdownAfter(200000));
    }

    @Test
    public void answersUsageToAnythingButOneNumber() throws Exception {
        run(true);
        run(true, "1", "2");
        // Exponent notation, a second decimal point and a minus sign each get the same usage reply
        // as a missing or an extra argument.
        run(true, "1e2");
        run(true, "1.2.3");
        run(true, "-1");
        assertEquals(Arrays.asList(USAGE, USAGE, USAGE, USAGE, USAGE), messages);
        assertFalse(shutdownAfter(200000));
    }
}
