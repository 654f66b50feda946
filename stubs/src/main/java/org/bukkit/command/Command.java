// Stand-in for the Bukkit API, written from what McPortals calls: not the real API.
package org.bukkit.command;

/** A command that a sender types; the plug-in only receives it. */
public abstract class Command {
}
