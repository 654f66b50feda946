/*
 * Tests the listeners for dropping the marker, walking into a portal's area, refusal by
 * permission, and movement outside the area. The setup's destination for gate is world 20 70 20,
 * facing yaw 90 and pitch 10. The tests move players and compare what the stub Player prints for
 * messages, teleports and pushes.
 */
package me.alveto.mcportals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PortalEventTest extends ServerTest {
    /**
     * A push of 1 along -Z, the reverse of the +Z facing that Location.getDirection gives for yaw
     * 0.
     */
    private static final String PUSHED = "pushed 0.0 -0.0 -1.0\n";

    /** gate is marked from its high corner, door from its low one; only gate has a destination. */
    @BeforeEach
    void makePortals() {
        makePortal("gate", "0 64 0", "2 66 2");
        makePortal("door", "12 64 12", "10 66 10");
        // setdes takes alice's location at that moment, including her view.
        run("move alice world 20 70 20 90 10", "cmd alice mcportals setdes gate");
    }

    @Test
    void onlyDroppingTheMarkerIsCancelled() {
        // Starting a creation puts the marker into slot 0, as the inv line after the drop shows.
        run("cmd alice mcportals create other");
        // raw keeps the colour codes, so the marker's blue bold name is checked, and the item is
        // still in slot 0 after the cancelled drop.
        assertEquals("[alice] drop cancelled\n[alice] slot 0: STONE_SHOVEL x1 \u00a79\u00a7lMarker\n",
                raw("drop alice", "inv alice"));
        // A plain stone shovel without the marker's name drops normally, so the cancel depends on
        // the item's name rather than its material.
        server.getPlayer("alice").getInventory().setItem(0, new ItemStack(Material.STONE_SHOVEL));
        assertEquals("[alice] dropped STONE_SHOVEL\n", run("drop alice"));
    }

    @Test
    void walkingInTeleportsAboveTheDestination() {
        // Stepping into gate prints the teleport message, then lands one block above the
        // destination: Y 70 becomes 71, with yaw 90 and pitch 10 kept.
        assertEquals("[alice] \u00a7bYou went through a \u00a79Portal\n[alice] teleported to world 20.0 71.0 20.0 90.0 10.0\n",
                raw("move alice world 1.5 65 1.5 0 0"));
    }

    @Test
    void whoMayNotEnterIsPushedBack() throws Exception {
        // Inside door, which has no destination, alice is pushed back even though she is an op.
        assertEquals("[alice] " + PUSHED, run("move alice world 11 64.5 11 0 0"));
        // bob, holding no permission, stands at 2.9 66.9 2.9, which still lies in gate's far
        // corner block.
        assertEquals("[bob] " + PUSHED, run("join bob", "move bob world 2.9 66.9 2.9"));
        // Per-portal permissions are turned on by editing the saved file, and restart reloads it.
        Files.writeString(configFile(), Files.readString(configFile()).replace("per_portal_permissions: false",
                "per_portal_permissions: true"));
        restart();
        // With per-portal permissions on, mcp.enter alone gets carol pushed back, while dave also
        // holds mcp.enter.gate and is teleported.
        assertEquals("[carol] " + PUSHED, run("join carol mcp.enter", "move carol world 1 65 1"));
        String out = run("join dave mcp.enter mcp.enter.gate", "move dave world 1 65 1");
        assertTrue(out.endsWith("[dave] teleported to world 20.0 71.0 20.0 90.0 10.0\n"), out);
    }

    @Test
    void besideAboveOrInAnotherWorldNothingHappens() {
        // Each move lands just outside gate: x -0.5 is below block 0, x 3 and y 67 are one past
        // the far blocks, y 63.9 is below block 64, and nether has no portal.
        assertEquals("", run("move alice world -0.5 65 1 0 0", "move alice world 3 65 1", "move alice world 1 67 1",
                "move alice world 1 63.9 1", "move alice nether 1 65 1"));
    }
}
