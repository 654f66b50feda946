/*
 * Tests how a portal's area is marked out. create and update hand over the marker, clicks with it
 * set the corners, complete saves them, and cancel drops the selection. Each click shifts the
 * earlier Position 1 into Position 2, and the saved area is read back from config.yml through
 * ServerTest.saved.
 */
package me.alveto.mcportals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.alveto.mcportals.command.Marker;

import org.junit.jupiter.api.Test;

class SelectionTest extends ServerTest {
    /**
     * The inv line for the marker in slot 0, with its colour codes stripped by run.
     */
    private static final String MARKER = "[alice] slot 0: STONE_SHOVEL x1 Marker\n";
    /**
     * The reply that complete and cancel give when no creation is under way.
     */
    private static final String NOT_CREATING = "[alice] You are not creating a Portal\n";

    @Test
    void createGivesTheMarkerAndRefusesARepeatOrAnExistingName() {
        // create prints its greeting first, and the inventory listing comes last.
        String out = run("cmd alice mcportals create gate", "inv alice");
        assertTrue(out.startsWith("[alice] Creating Portal gate\n"), out);
        assertTrue(out.endsWith(MARKER), out);
        // The second create is refused and names gate, the portal already open, not door.
        assertTrue(run("cmd alice mcportals create door").startsWith("[alice] You are already creating / updating the portal gate\n"));
        // Completing gate ends alice's creation, so the next create reaches the name check.
        run("click alice 0 64 0", "click alice 2 66 2", "cmd alice mcportals complete");
        // The inventory listing adds nothing here, so no marker is given for an existing name and
        // complete took the earlier one back.
        assertEquals("[alice] That Portal already exists\n", run("cmd alice mcportals create gate", "inv alice"));
    }

    @Test
    void eachClickMovesPosition1IntoPosition2() throws Exception {
        run("cmd alice mcportals create gate");
        // Three clicks give four lines. The second click reports only Position 2, holding the
        // first click's block. The third reports both, with Position 2 taking the second click's
        // block.
        assertEquals(List.of("[alice] Position 1 Set to X: 1.0 Y: 64.0 Z: 1.0", "[alice] Position 2 Set to X: 1.0 Y: 64.0 Z: 1.0",
                "[alice] Position 1 Set to X: 3.0 Y: 66.0 Z: -3.0", "[alice] Position 2 Set to X: 2.0 Y: 65.0 Z: 2.0"),
                run("click alice 1 64 1", "click alice 2 65 2", "click alice 3 66 -3").lines().toList());
        run("cmd alice mcportals complete");
        // The third click is saved as position_one and the second as position_two, so the first
        // click is lost; both read back as ints.
        assertEquals(-3, saved("portals.gate.area.position_one.z"));
        assertEquals(2, saved("portals.gate.area.position_two.z"));
    }

    @Test
    void clicksWithoutTheMarkerOrWithoutCreatingSelectNothing() {
        // bob is an op holding the marker but not creating, while alice is creating but has her
        // slot 0 emptied.
        run("join bob op", "cmd alice mcportals create gate");
        server.getPlayer("alice").getInventory().setItem(0, null);
        server.getPlayer("bob").getInventory().addItem(Marker.getMarker());
        // Neither click prints a position.
        assertEquals("", run("click alice 0 64 0", "click bob 0 64 0"));
    }

    @Test
    void completeSavesBlockCornersOnlyOnceBothAreMarked() throws Exception {
        // This is the reply before any create.
        assertEquals(NOT_CREATING, run("cmd alice mcportals complete"));
        run("cmd alice mcportals create gate", "click alice -4 64 10");
        // With one corner marked, complete prints nothing and writes nothing.
        assertEquals("", run("cmd alice mcportals complete"));
        assertNull(saved("portals.gate"));
        // The second click, 3 70 -2, becomes position_one and the first, -4 64 10, position_two.
        // The corners are saved as clicked, not sorted into low and high.
        String out = run("click alice 3 70 -2", "cmd alice mcportals complete", "inv alice");
        assertTrue(out.endsWith("[alice] To set the destination, use /mcportals setdes gate\n"), out);
        assertEquals(List.of("world", 3, 70, -2), saved("portals.gate.area.position_one.", "world", "x", "y", "z"));
        assertEquals(List.of("world", -4, 64, 10), saved("portals.gate.area.position_two.", "world", "x", "y", "z"));
        // Completing ends the creation, so a second complete is refused.
        assertEquals(NOT_CREATING, run("cmd alice mcportals complete"));
    }

    @Test
    void cancelDropsTheSelectionAndTheMarker() throws Exception {
        assertEquals(NOT_CREATING, run("cmd alice mcportals cancel"));
        run("cmd alice mcportals create gate", "click alice 0 64 0");
        // The inventory listing adds nothing, so cancel took the marker back.
        assertEquals("[alice] You cancelled the creation of Portal gate\n", run("cmd alice mcportals cancel", "inv alice"));
        assertEquals(NOT_CREATING, run("cmd alice mcportals complete"));
        // The click at 0 64 0 before the cancel is not kept, so one new click leaves complete with
        // nothing to save.
        run("cmd alice mcportals create gate", "click alice 5 64 5", "cmd alice mcportals complete");
        assertNull(saved("portals.gate"));
    }

    @Test
    void updateReplacesTheAreaAndKeepsTheDestination() throws Exception {
        // update needs an existing portal, and its reply capitalises Portal.
        assertEquals("[alice] That Portal doesn't exist\n", run("cmd alice mcportals update gate"));
        makePortal("gate", "0 64 0", "2 66 2");
        // The destination set here must survive the update.
        run("move alice world 20 70 20", "cmd alice mcportals setdes gate");
        String out = run("cmd alice mcportals update gate", "inv alice");
        assertTrue(out.startsWith("[alice] Updating Portal gate\n") && out.endsWith(MARKER), out);
        // The new corners replace the old: the second click, x 9, becomes position_one and the
        // first, x 7, position_two.
        run("click alice 7 64 7", "click alice 9 66 9", "cmd alice mcportals complete");
        assertEquals(9, saved("portals.gate.area.position_one.x"));
        assertEquals(7, saved("portals.gate.area.position_two.x"));
        // The destination typed as 20 reads back as the double 20.0 and is left unchanged.
        assertEquals(20.0, saved("portals.gate.destination.x"));
    }
}
