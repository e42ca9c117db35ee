// Stand-in for Bukkit's ChatColor: prints as Minecraft's colour codes.
package org.bukkit;

public enum ChatColor {
    DARK_RED('4'), GREEN('a'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public String toString() {
        return "\u00a7" + code;
    }
}
