/*
 * Checks the start and stop messages, the defaults written to config.yml, and that a saved portal
 * is loaded again after a restart.
 */
package me.alveto.mcportals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {
    @Test
    void enablesWritesTheDefaultsAndDisables() throws Exception {
        // started holds everything printed up to alice's join at start.
        assertEquals("[console] McPortals has been Enabled!\n", started);
        assertEquals("[console] McPortals has been Disabled.\n", run("stop"));
        assertEquals(false, saved("per_portal_permissions"));
        assertEquals("&bYou went through a &9Portal", saved("teleport_message"));
        // portals is written as an empty map rather than left out.
        assertEquals(Map.of(), saved("portals"));
    }

    @Test
    void keepsTheConfigOnDiskAcrossARestart() throws Exception {
        makePortal("gate", "0 64 0", "2 66 2");
        restart();
        // The corner is still on disk after the stop and new start, and list then shows gate from
        // the reloaded file.
        assertEquals(2, saved("portals.gate.area.position_one.x"));
        assertTrue(run("cmd alice mcportals list").contains("[alice]  - gate Destination: Undefined"));
    }
}
