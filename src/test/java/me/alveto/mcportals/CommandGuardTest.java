/*
 * Checks the guards that /mcportals applies before a subcommand runs. These cover the help text
 * for a player with mcp.main, the refusals for senders without a permission or who are not
 * players, and the version reply read from plugin.yml. They also cover the permission each
 * subcommand names, the refusals while a portal is being created, and the reply for unknown words
 * or wrong argument counts. Each test feeds console lines through ServerTest and compares the
 * printed text with colour codes stripped.
 */
package me.alveto.mcportals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class CommandGuardTest extends ServerTest {
    /**
     * Each message a player is sent is printed as one line, so every expected reply ends in a
     * newline.
     */
    private static final String INVALID = "Invalid Command or Command Arguments, See /mcportals For commands\n";

    @Test
    void helpNeedsMcpMainAndAPlayer() {
        // alice joined as an op in ServerTest.start, so she passes every permission check and gets
        // the help.
        String help = run("cmd alice mcportals");
        // The header keeps its run of spaces after the name prefix; run has already removed the
        // colour codes.
        assertTrue(help.startsWith("[alice]                     -=+=-  MC Portals  -=+=-\n"), help);
        assertTrue(help.contains("[alice]  /mcportals list List all Portals\n"), help);
        // bob joins with no permissions, so even the bare command is refused, naming mcp.main.
        assertEquals("[bob] You require the permission mcp.main to run this command\n", run("join bob", "cmd bob mcportals"));
        // The console is not a Player, so only the trailing refusal is checked.
        assertTrue(run("console mcportals").endsWith("[console] Only Players may use this command.\n"));
    }

    @Test
    void versionComesFromPluginYmlWithoutPermission() {
        // plugin.yml is read from the test class path, so the expected text follows whatever
        // version the build puts there.
        Map<String, Object> pluginYml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        // bob holds no permission at all yet gets the version reply.
        assertEquals("[bob] McPortals Running Version v" + pluginYml.get("version") + "\n",
                run("join bob", "cmd bob mcportals version"));
    }

    @Test
    void eachSubcommandNamesItsMissingPermission() {
        // bob holds mcp.main only, so each case gets past the main guard and stops at its own
        // permission.
        run("join bob mcp.main");
        // Each pair is the arguments typed and the permission named in the refusal: cancel and
        // complete share mcp.create, and setdes and setdestination share mcp.setdes.
        String[][] cases = {{"list", "mcp.list"}, {"cancel", "mcp.create"}, {"complete", "mcp.create"},
            {"create x", "mcp.create"}, {"update x", "mcp.update"}, {"setdes x", "mcp.setdes"},
            {"setdestination x", "mcp.setdes"}, {"remove x", "mcp.remove"}, {"info x", "mcp.info"},
            {"rename x y", "mcp.rename"}};
        for (String[] c : cases) {
            // The arguments are the assertion message, so a failure names its case.
            assertEquals("[bob] You require the permission " + c[1] + " to run this command\n",
                    run("cmd bob mcportals " + c[0]), c[0]);
        }
    }

    @Test
    void setdesRemoveAndRenameAreRefusedWhileCreating() {
        // gate exists before door is started, so these refusals come from the creation under way,
        // not from a missing portal.
        makePortal("gate", "0 64 0", "2 66 2");
        run("cmd alice mcportals create door");
        for (String c : new String[] {"setdes gate", "remove gate", "rename gate other"}) {
            assertEquals("[alice] You can't do this while creating a Portal\n", run("cmd alice mcportals " + c), c);
        }
    }

    @Test
    void unknownSubcommandsAndArgumentCountsAreInvalid() {
        // Covers unknown words with one, two and three arguments, create and rename with too few,
        // list with one too many, and four arguments.
        for (String c : new String[] {"nope", "nope x", "create", "list x", "rename x", "nope x y", "a b c d"}) {
            assertEquals("[alice] " + INVALID, run("cmd alice mcportals " + c), c);
        }
    }
}
