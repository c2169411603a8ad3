/*
 * Checks natural spawning: with chance 1 a night level spawns one hunter within a tick, already in
 * its head crack. None spawn at daytime 1000, on peaceful difficulty, or with chance 0.
 */
package com.quamero;

import static org.junit.jupiter.api.Assertions.*;

import com.quamero.entity.*;

import net.minecraft.world.*;

import org.junit.jupiter.api.*;

class SpawnTest {
    private static long hunters(TestGame game, int ticks) {
        game.tick(ticks);
        return game.level.entities.stream().filter(QuameRoEntity.class::isInstance).count();
    }

    @Test
    void spawnsNaturallyOnlyAtNightOutsidePeacefulAndByChance() throws Exception {
        TestGame.config("spawnChance", "1.0");
        TestGame night = TestGame.night();
        assertEquals(1, hunters(night, 1));
        // Index 1 because the player was added to the level first.
        assertTrue(((QuameRoEntity) night.level.entities.get(1)).isHeadCracking());
        assertEquals(0, hunters(new TestGame(1000), 50));
        TestGame peaceful = TestGame.night();
        peaceful.level.difficulty = Difficulty.PEACEFUL;
        assertEquals(0, hunters(peaceful, 50));
        TestGame.config("spawnChance", "0.0");
        assertEquals(0, hunters(TestGame.night(), 50));
    }
}
