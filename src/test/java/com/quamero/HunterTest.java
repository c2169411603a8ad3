/*
 * Server-side behaviour tests for the hunter: intro, targeting, search, speed while watched,
 * teleport and jumpscare, sunlight, neck bend, damage, death and drops. Each test resets the
 * config, builds its own game and advances only the server. Results are read from the level's
 * played sounds, the sent packets and the entities' state.
 */
package com.quamero;

import static org.junit.jupiter.api.Assertions.*;

import com.quamero.entity.*;
import com.quamero.network.*;
import com.quamero.registry.*;

import java.util.*;

import net.minecraft.advancements.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.network.simple.*;

import org.junit.jupiter.api.*;

class HunterTest {
    private TestGame game;

    @BeforeEach
    void defaults() throws Exception { TestGame.config(); }

    /**
     * Looks only at sounds the server level recorded.
     */
    private boolean played(SoundEvent sound) { return game.level.sounds.stream().anyMatch(s -> s.sound().equals(sound)); }

    private double speed(QuameRoEntity hunter) { return hunter.m_21051_(Attributes.f_22279_).m_22135_(); }

    @Test
    void introHoldsStillThenFliesToFifteenBlocks() throws Exception {
        // A follow range of 20 with a natural hunter 40 blocks out. It stays still in head crack
        // for 39 ticks and is flying by tick 41 at speed 0.5.
        TestGame.config("followRange", "20");
        game = TestGame.night();
        QuameRoEntity hunter = game.natural(40.5, 0.5);
        String start = hunter.m_20182_().toString();
        game.tick(39);
        assertTrue(hunter.isHeadCracking());
        assertEquals(start, hunter.m_20182_().toString());
        game.tick(2);
        assertTrue(hunter.isIntroFlying());
        assertEquals(0.5, hunter.m_20184_().length(), 1e-6);
        QuameRoEntity saved = hunter;
        saved.remove();
        (hunter = game.hunter(saved.m_20185_(), saved.m_20189_())).load(saved.save());
        for (int i = 0; i < 100 && hunter.isIntroActive(); i++) game.tick(1);
        assertFalse(hunter.isIntroActive() || hunter.isNoGravity());
        assertTrue(hunter.m_20270_(game.player) <= 15.0 && hunter.m_20270_(game.player) > 13.0);
    }

    @Test
    void huntsTheNearestPlayerAndHitsIt() {
        game = TestGame.night();
        // A second player 30 blocks out; the hunter is 10 from game.player and must pick the
        // nearer one.
        ServerPlayer far = new ServerPlayer(game.level);
        far.m_6034_(30.5, 64, 0.5);
        game.level.addFreshEntity(far);
        QuameRoEntity hunter = game.hunter(10.5, 0.5);
        game.tick(2);
        assertSame(game.player, hunter.m_5448_());
        for (int i = 0; i < 200 && game.player.m_21223_() == 20.0F; i++) game.tick(1);
        // Waits for the first hit, which takes health from 20 to 8.
        assertEquals(8.0F, game.player.m_21223_());
        assertTrue(played(ModSounds.DUO_HUNTER_SCREAM.get()));
    }

    @Test
    void withNoTargetItSearchesTowardTheNearestPlayer() {
        game = TestGame.night();
        // A column at x 5 stands between the hunter at 15.5 and the player. After 20 ticks it has
        // no target yet has moved below x 13.
        game.level.fill(5, 64, -5, 5, 70, 5);
        QuameRoEntity hunter = game.hunter(15.5, 0.5);
        game.tick(20);
        assertNull(hunter.m_5448_());
        assertTrue(hunter.m_20185_() < 13.0);
    }

    @Test
    void movesSlowlyWhileItsTargetWatches() {
        game = TestGame.night();
        QuameRoEntity hunter = game.hunter(0.5, 20.5);
        game.look(hunter, true);
        game.tick(4);
        // Defaults: 0.07 while watched, 0.26 once the target looks away.
        assertEquals(0.07, speed(hunter), 1e-6);
        game.look(hunter, false);
        game.tick(2);
        assertEquals(0.26, speed(hunter), 1e-6);
    }

    @Test
    void teleportsBehindAnUnseenTargetAndJumpscaresIt() throws Exception {
        // An unseen speed of 0.01 keeps walking from closing the gap. The hunter teleports to 2.5
        // blocks, the last packet is a JumpscarePacket to that player, and the cooldown restarts.
        TestGame.config("moveSpeedUnseen", "0.01");
        game = TestGame.night();
        QuameRoEntity hunter = game.hunter(0.5, 12.5);
        game.look(hunter, false);
        for (int i = 0; i < 600 && !hunter.isJumpscaring(); i++) game.tick(1);
        SimpleChannel.Sent sent = NetworkHandler.CHANNEL.sent.get(NetworkHandler.CHANNEL.sent.size() - 1);
        assertTrue(sent.message() instanceof JumpscarePacket && sent.player() == game.player);
        assertEquals(2.5, hunter.m_20270_(game.player), 0.01);
        assertTrue(played(ModSounds.DUO_HUNTER_TELEPORT.get()) && played(ModSounds.DUO_HUNTER_JUMPSCARE.get()));
        assertFalse(hunter.isTeleportReady());
    }

    @Test
    void sunlightTeleportsItOnlyAfterTheIntroAndItsCooldown() {
        // Daytime 1000. A hunter still in its intro does not teleport within 5 ticks. A
        // command-spawned one teleports exactly once, and not again in the following 20 ticks.
        game = new TestGame(1000);
        game.player.m_6034_(60, 64, 60);
        SoundEvent teleport = ModSounds.DUO_HUNTER_TELEPORT.get();
        QuameRoEntity inIntro = game.natural(-40.5, -40.5);
        game.tick(5);
        assertFalse(played(teleport));
        inIntro.remove();
        game.hunter(0.5, -20.5);
        for (int i = 0; i < 2000 && !played(teleport); i++) game.tick(1);
        game.tick(20);
        assertEquals(1, game.level.sounds.stream().filter(s -> s.sound().equals(teleport)).count());
    }

    @Test
    void bendsItsNeckWhileItsTargetCannotSeeIt() throws Exception {
        TestGame.config("moveSpeedUnseen", "0.01");
        game = TestGame.night();
        QuameRoEntity hunter = game.hunter(0.5, 30.5);
        for (int i = 0; i < 4000 && !hunter.isNeckBending(); i++) {
            // Re-aims each tick because the hunter moves, and resets health so hits cannot end the
            // run.
            game.look(hunter, false);
            game.player.m_21153_(20.0F);
            game.tick(1);
        }
        assertTrue(hunter.isNeckBending() && played(ModSounds.DUO_HUNTER_NECK_CRACK.get()));
        assertEquals("neck_bend_back", game.animation(hunter, "action"));
    }

    @Test
    void damageFollowsDifficultyAndOnlyALandedHitScreams() throws Exception {
        TestGame.config("damageEasy", "3.0", "damageHard", "7.0");
        game = TestGame.night();
        QuameRoEntity hunter = game.hunter(-60, -60);
        ServerPlayer gone = new ServerPlayer(game.level);
        // A removed player cannot be hit, and no scream is played.
        gone.remove();
        assertFalse(hunter.m_7327_(gone));
        assertFalse(played(ModSounds.DUO_HUNTER_SCREAM.get()));
        game.level.difficulty = Difficulty.EASY;
        assertTrue(hunter.m_7327_(game.player));
        game.level.difficulty = Difficulty.HARD;
        // Easy deals 3 and hard deals 7, so 20 - 3 - 7 = 10. Drowning damage is refused, leaving
        // the hunter's 150.
        hunter.m_7327_(game.player);
        assertEquals(10.0F, game.player.m_21223_());
        assertTrue(played(ModSounds.DUO_HUNTER_SCREAM.get()));
        assertFalse(hunter.m_6469_(game.player.m_269291_().drowning(), 10.0F));
        assertEquals(150.0F, hunter.m_21223_());
    }

    @Test
    void onlyAPlayersKillGrantsTheAdvancementAndTheTrophyAlwaysDrops() {
        game = TestGame.night();
        Advancement defeated = game.server.m_129889_().m_136041_(new ResourceLocation("quamero", "duo_hunter_defeated"));
        QuameRoEntity byMob = game.hunter(-60, -60);
        // A kill by another hunter's mob damage grants nothing; the player's kill grants the
        // advancement. Both deaths drop a trophy, so two are dropped.
        byMob.m_6469_(byMob.m_269291_().m_269333_(game.hunter(-50, -60)), 1000.0F);
        assertFalse(game.player.m_8960_().isDone(defeated));
        game.hunter(-60, -50).m_6469_(game.player.m_269291_().m_269075_(game.player), 1000.0F);
        assertTrue(game.player.m_8960_().isDone(defeated));
        assertEquals(List.of(ModItems.DUO_HUNTER_TROPHY.get(), ModItems.DUO_HUNTER_TROPHY.get()), game.level.drops);
    }
}
