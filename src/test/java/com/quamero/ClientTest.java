/*
 * Tests the client side of the mod: packets sent to the local player and what they do to camera
 * angles, the GUI overlay, sounds, chase music and the hunter's animations. Each test starts from
 * the default config, a fresh night game and 400 client ticks. send() routes a packet through
 * NetworkHandler.CHANNEL, then one client tick runs the queued handler work and one frame draws
 * the result. The helpers read the client level's sounds, the centre pixel of the last GUI image
 * and the playing sound instances.
 */
package com.quamero;

import static org.junit.jupiter.api.Assertions.*;

import com.quamero.client.*;
import com.quamero.entity.*;
import com.quamero.network.*;
import com.quamero.network.HorrorEventPacket.Type;
import com.quamero.registry.*;

import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraftforge.network.*;

import org.junit.jupiter.api.*;

class ClientTest {
    private TestGame game;

    /** Defaults, and time for any effect of an earlier test to run out. */
    @BeforeEach
    void settle() throws Exception {
        TestGame.config();
        game = TestGame.night();
        // ClientEvents is reached through static calls, so a lock, shake or overlay started by an
        // earlier test could still be running; 400 ticks let it end.
        for (int i = 0; i < 400; i++) game.client.tick();
    }

    private void send(Object packet) {
        NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> game.player), packet);
        // The tick runs the handler's queued work; the frame then computes camera angles and
        // repaints the overlay.
        game.client.tick();
        game.client.frame();
    }

    private boolean heard(SoundEvent sound) { return game.client.f_91073_.sounds.stream().anyMatch(s -> s.sound().equals(sound)); }

    /**
     * ARGB of pixel 160,90 in the 320 by 180 GUI image of the last frame.
     */
    private int overlay() { return game.client.gui.image.getRGB(160, 90); }

    private boolean chaseMusic() { return game.client.m_91106_().playing.stream().anyMatch(ChaseMusicSoundInstance.class::isInstance); }

    @Test
    void ambientHorrorEventsGoToAPlayerInALevelWhereItIsNight() throws Exception {
        // With spawnChance 0 no hunter spawns, so the only new packet is a horror event. The extra
        // player's level has daytime 1000 and gets none, so exactly one packet arrives, addressed
        // to the night player.
        TestGame.config("spawnChance", "0.0");
        ServerPlayer inDaylight = new ServerPlayer(new ServerLevel(game.server, 1000));
        // Added straight to its level's entity list, without addFreshEntity.
        inDaylight.m_9236_().entities.add(inDaylight);
        int sent = NetworkHandler.CHANNEL.sent.size();
        for (int i = 0; i < 1000 && NetworkHandler.CHANNEL.sent.size() == sent; i++) game.tick(1);
        assertEquals(sent + 1, NetworkHandler.CHANNEL.sent.size());
        assertSame(game.player, NetworkHandler.CHANNEL.sent.get(sent).player());
        assertTrue(NetworkHandler.CHANNEL.sent.get(sent).message() instanceof HorrorEventPacket);
    }

    @Test
    void cameraShakesHarderButClampedDuringALockAndOverlaysTakeTurns() {
        send(new HorrorEventPacket(Type.SCREEN_SHAKE));
        // A horror shake moves yaw by a nonzero amount of at most 3 degrees. With pitch at 75, a
        // jumpscare pins pitch to 60 and allows yaw up to 7.5.
        assertTrue(Math.abs(game.client.cameraYaw) <= 3.0F && game.client.cameraYaw != 0.0F);
        game.player.m_146926_(75.0F);
        send(new JumpscarePacket(30));
        assertEquals(60.0F, game.client.cameraPitch);
        assertTrue(Math.abs(game.client.cameraYaw) <= 7.5F);

        // Ten ticks before the overlays. Each later event replaces the previous colour: fog gives
        // 0x33101014, glitch alpha 0x55, black flash opaque black.
        for (int i = 0; i < 10; i++) game.client.tick();
        send(new HorrorEventPacket(Type.FOG));
        assertEquals(0x33101014, overlay());
        send(new HorrorEventPacket(Type.GLITCH));
        assertEquals(0x55, overlay() >>> 24);
        send(new HorrorEventPacket(Type.BLACK_FLASH));
        assertEquals(0xFF000000, overlay());
    }

    @Test
    void horrorEventsObeyTheirTogglesAndNeedALocalPlayer() throws Exception {
        TestGame.config("enableHeartbeat", "false", "enableScreenShake", "false");
        send(new HorrorEventPacket(Type.HEARTBEAT));
        send(new HorrorEventPacket(Type.SCREEN_SHAKE));
        assertFalse(heard(ModSounds.DUO_HUNTER_HEARTBEAT.get()));
        assertEquals(0.0F, game.client.cameraYaw);
        TestGame.config("enableHeartbeat", "true");
        // Without a local player, a heartbeat plays nothing even though it is enabled again.
        game.client.f_91074_ = null;
        ClientEvents.triggerHorrorEvent(Type.HEARTBEAT);
        assertFalse(heard(ModSounds.DUO_HUNTER_HEARTBEAT.get()));
    }

    @Test
    void aJumpscareLockOfZeroLocksNothing() throws Exception {
        TestGame.config("jumpscareLockTicks", "0");
        // The hunter is 3 blocks from the player at 0.5,0.5. A lock length of 0 locks nothing, yet
        // the black overlay is still drawn.
        game.hunter(0.5, 3.5).triggerJumpscareIfClose();
        game.client.tick();
        game.client.frame();
        assertFalse(ClientEvents.isCameraLocked());
        assertEquals(0xFF000000, overlay());
    }

    @Test
    void chaseMusicPlaysWhileAHunterTargetsTheLocalPlayer() {
        QuameRoEntity hunter = game.hunter(0.5, 10.5);
        game.tick(2);
        assertTrue(chaseMusic());
        // Moving 60 blocks away on both axes makes the hunter drop its target and the music stop.
        // Coming back resumes it, and removing the hunter stops it within one tick.
        game.player.m_6034_(60.5, 64, 60.5);
        game.tick(2);
        assertNull(hunter.m_5448_());
        assertFalse(chaseMusic());
        game.player.m_6034_(0.5, 64, 0.5);
        game.tick(2);
        assertTrue(chaseMusic());
        hunter.remove();
        game.tick(1);
        assertFalse(chaseMusic());
    }

    @Test
    void theHunterIsDrawnWithTheAnimationsOfItsState() {
        // A natural spawn starts in the head_crack action with no movement animation and is flying
        // 40 ticks later.
        QuameRoEntity intro = game.natural(-40.5, -40.5);
        game.tick(1);
        assertEquals("head_crack", game.animation(intro, "action"));
        assertNull(game.animation(intro, "movement"));
        game.tick(40);
        assertEquals("fly", game.animation(intro, "movement"));
        QuameRoEntity idle = game.hunter(-60.5, 60.5);
        game.tick(2);
        assertEquals("idle", game.animation(idle, "movement"));
        // Five blocks away, the hunter walks while watched and runs while unwatched; a swing sets
        // the attack action.
        QuameRoEntity hunter = game.hunter(0.5, 5.5);
        game.look(hunter, true);
        game.tick(3);
        assertEquals("walk", game.animation(hunter, "movement"));
        game.look(hunter, false);
        game.tick(2);
        assertEquals("run", game.animation(hunter, "movement"));
        hunter.swing();
        game.tick(1);
        assertEquals("attack", game.animation(hunter, "action"));
    }
}
