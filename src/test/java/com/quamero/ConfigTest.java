/*
 * Checks that the generated config file holds both sections with their defaults, that edited
 * values reach newly created hunters, and how out-of-range and swapped values are handled. Each
 * test first restores the defaults through TestGame.config().
 */
package com.quamero;

import static org.junit.jupiter.api.Assertions.*;

import com.quamero.config.*;
import com.quamero.entity.*;
import com.quamero.network.*;

import java.nio.file.*;

import net.minecraft.world.entity.ai.attributes.*;

import org.junit.jupiter.api.*;

class ConfigTest {
    @BeforeEach
    void defaults() throws Exception { TestGame.config(); }

    @Test
    void theFileHasBothSectionsAndEditsReachNewHunters() throws Exception {
        String text = Files.readString(TestGame.CONFIG);
        assertTrue(text.contains("[entity]") && text.contains("[horror]") && text.contains("maxHealth = 150.0") && text.contains("enableRandomFog = true"));
        // Both current and maximum health take the new 40, along with the follow range of 20.
        TestGame.config("maxHealth", "40.0", "followRange", "20");
        QuameRoEntity hunter = TestGame.night().hunter(10, 10);
        assertEquals(40.0F, hunter.m_21223_());
        assertEquals(40.0F, hunter.m_21233_());
        assertEquals(20.0, hunter.m_21051_(Attributes.f_22277_).m_22135_());
    }

    @Test
    void outOfRangeValuesAreClamped() throws Exception {
        // Each value outside its range comes back as the nearest bound: 1.0, 8 and 0.
        TestGame.config("spawnChance", "7.5", "followRange", "2", "jumpscareLockTicks", "-4");
        assertEquals(1.0, QuameRoConfig.SPAWN_CHANCE.get());
        assertEquals(8, QuameRoConfig.FOLLOW_RANGE.get());
        assertEquals(0, QuameRoConfig.JUMPSCARE_LOCK_TICKS.get());
    }

    @Test
    void invertedMinMaxPairsStillGiveAValidInterval() throws Exception {
        // With each min above its max, the measured gaps equal the min values: 100 ticks for
        // teleport readiness and 500 between horror events.
        TestGame.config("teleportMinCooldown", "100", "teleportMaxCooldown", "20", "horrorEventMinTicks", "500", "horrorEventMaxTicks", "20");
        TestGame game = TestGame.night();
        // Keeps the player and the hunter 170 blocks apart so no chase or attack interferes.
        game.player.m_6034_(60, 64, 60);
        QuameRoEntity hunter = game.hunter(-60, -60);
        hunter.resetTeleportCooldown();
        game.tick(99);
        assertFalse(hunter.isTeleportReady());
        game.tick(1);
        assertTrue(hunter.isTeleportReady());

        int ticks = 0, first = -1;
        // Records the tick of the first packet and stops at the second, so ticks - first is the
        // gap between them.
        for (; ticks < 2000 && NetworkHandler.CHANNEL.sent.size() < 2; ticks++) {
            if (first < 0 && NetworkHandler.CHANNEL.sent.size() == 1) first = ticks;
            game.tick(1);
        }
        assertEquals(500, ticks - first);
    }
}
