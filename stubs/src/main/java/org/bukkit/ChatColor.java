// Stand-in for the Bukkit API, written from what McPortals calls: not the real API.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    BLUE('9'), AQUA('b'), BOLD('l'), RESET('r');

    private static final Pattern CODE = Pattern.compile("(?i)\u00a7[0-9a-fk-orx]");

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    /** The text without its colour and format codes. */
    public static String stripColor(String text) {
        return text == null ? null : CODE.matcher(text).replaceAll("");
    }

    /** Turns altChar followed by a colour or format code character into that code. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        return Pattern.compile(Pattern.quote(String.valueOf(altChar)) + "([0-9a-fk-orA-FK-OR])").matcher(text)
                .replaceAll(m -> "\u00a7" + m.group(1).toLowerCase());
    }
}
