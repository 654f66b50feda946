/*
 * Tests the subcommands that act on an existing portal: setdes, info, list, rename and remove.
 * Each test starts from the portal gate that makeGate builds from two corners. It then compares
 * alice's replies and the values config.yml holds on disk, read back through ServerTest.saved.
 */
package me.alveto.mcportals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PortalCommandTest extends ServerTest {
    /**
     * The reply that setdes, info, rename and remove give for a name with no portal.
     */
    private static final String MISSING = "[alice] That portal doesn't exist\n";

    @BeforeEach
    void makeGate() {
        // JUnit runs ServerTest.start first, so alice is already joined as an op when gate is
        // made.
        makePortal("gate", "0 64 0", "2 66 2");
    }

    @Test
    void setdesSavesTheExactPositionAndShowsTheBlockCentre() throws Exception {
        assertEquals(MISSING, run("cmd alice mcportals setdes nope"));
        // The reply shows each coordinate floored to its block plus 0.5: 10.3 gives 10.5, 70.25
        // gives 70.5, and -3.2 floors to -4, giving -3.5.
        assertEquals("[alice] The Portal gate Now teleports to X: 10.5 Y: 70.5 Z: -3.5\n",
                run("move alice world 10.3 70.25 -3.2 45.5 -10", "cmd alice mcportals setdes gate"));
        // The file keeps the exact position and view, with pitch -10 read back as the double
        // -10.0.
        assertEquals(List.of("world", 10.3, 70.25, -3.2, 45.5, -10.0),
                saved("portals.gate.destination.", "world", "x", "y", "z", "yaw", "pitch"));
        // The alias setdestination writes too, and moving into nether replaces the saved world.
        run("move alice nether 1 2 3", "cmd alice mcportals setdestination gate");
        assertEquals("nether", saved("portals.gate.destination.world"));
    }

    @Test
    void infoShowsTheAreaAndTheDestinationOrUndefined() {
        assertEquals(MISSING, run("cmd alice mcportals info nope"));
        String out = run("cmd alice mcportals info gate");
        // Position 1 is the second click, (2,66,2), and Position 2 the first, because each click
        // shifts the earlier corner into Position 2.
        assertTrue(out.contains("[alice]  -   Position 1: (2.0,66.0,2.0)\n[alice]  -   Position 2: (0.0,64.0,0.0)\n"), out);
        assertTrue(out.endsWith("[alice]  - Destination: Undefined\n"), out);
        // The destination shows block centres here as well: -3.2 floors to -4, giving -3.5; 70
        // gives 70.5; and 4 gives 4.5.
        out = run("move alice world -3.2 70 4", "cmd alice mcportals setdes gate", "cmd alice mcportals info gate");
        assertTrue(out.endsWith("[alice]  -   Position: (-3.5,70.5,4.5)\n[alice]  -   World: world\n"), out);
    }

    @Test
    void listShowsEveryPortal() {
        makePortal("door", "5 64 5", "6 65 6");
        run("move alice world -3.2 70 4", "cmd alice mcportals setdes door");
        // gate comes before door, the order they were made. The set destination shows -3.2 as -3,
        // not the floored -4 that setdes reports.
        assertEquals("[alice] Listing all server Portals\n[alice] \n[alice]  - gate Destination: Undefined\n"
                + "[alice]  - door Destination: world At X: -3 Y: 70 Z: 4\n[alice] \n", run("cmd alice mcportals list"));
    }

    @Test
    void renameCarriesTheAreaAndDestinationOver() throws Exception {
        assertEquals(MISSING, run("cmd alice mcportals rename nope other"));
        // A yaw of 90 and a pitch of 5 are set, so the rename must carry the view as well as the
        // position.
        run("move alice world 10.3 70 4 90 5", "cmd alice mcportals setdes gate");
        assertEquals("[alice] You renamed the Portal gate to door\n", run("cmd alice mcportals rename gate door"));
        // saved gives null here because the old name has no entry left in the file.
        assertNull(saved("portals.gate"));
        // After the rename the corners read back as doubles, 2.0 and 64.0, while SelectionTest
        // reads freshly completed corners as ints.
        assertEquals(2.0, saved("portals.door.area.position_one.x"));
        assertEquals(64.0, saved("portals.door.area.position_two.y"));
        // The prefix is joined to each key, so this reads the destination's world, x, yaw and
        // pitch in one file read.
        assertEquals(List.of("world", 10.3, 90.0, 5.0), saved("portals.door.destination.", "world", "x", "yaw", "pitch"));
    }

    @Test
    void removeDeletesThePortalOnDisk() throws Exception {
        assertEquals(MISSING, run("cmd alice mcportals remove nope"));
        assertEquals("[alice] Removed portal gate\n", run("cmd alice mcportals remove gate"));
        assertNull(saved("portals.gate"));
    }
}
