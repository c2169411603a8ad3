/*
 * Keeps client horror effects as static tick counters. Callers set the counters through
 * triggerHorrorEvent, triggerJumpscare or shake, and most effects check a QuameRoConfig flag at
 * trigger time. onClientTick lowers each positive counter by one per client tick. The camera-angle
 * and overlay handlers apply an effect only while its counter is above zero. The client tick also
 * finds a nearby hunter that targets the local player and starts a single ChaseMusicSoundInstance
 * for it.
 */
package com.quamero.client;

import com.quamero.config.QuameRoConfig;
import com.quamero.entity.QuameRoEntity;
import com.quamero.network.HorrorEventPacket;
import com.quamero.registry.ModSounds;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Клиентские эффекты атмосферы: дрожание камеры, чёрные вспышки, глитч,
 * усиленная тряска камеры при джампскере, хоррор-звуки. Настраивается через {@link QuameRoConfig}.
 */
public class ClientEvents {

    /**
     * One shared generator supplies the shake offsets, sound pitch variation, fog duration, and
     * the glitch colour and offset.
     */
    private static final Random RANDOM = new Random();
    /**
     * Every counter is in client ticks, and zero means the effect is off. The fields are static,
     * so the instance registered on the bus and the static trigger methods share the same state.
     */
    private static int shakeTicks = 0;
    private static int blackFlashTicks = 0;
    private static int glitchTicks = 0;
    private static int jumpscareLockTicks = 0;
    private static int fogTicks = 0;
    /**
     * The offsets are re-rolled every tick while shaking, each in the range [-3, 3). They are
     * reset to 0 once shakeTicks reaches zero.
     */
    private static float shakeYaw = 0f;
    private static float shakePitch = 0f;

    public static void register() {
        MinecraftForge.EVENT_BUS.register(new ClientEvents());
    }

    /**
     * The lock counter is set outright, not maxed, so a later call with a shorter lock cuts the
     * current one short. The 20-tick shake still depends on ENABLE_SCREEN_SHAKE, but the 4-tick
     * black flash does not.
     */
    public static void triggerJumpscare(int lockTicks) {
        jumpscareLockTicks = lockTicks;
        ClientEvents.shake(20);
        blackFlashTicks = 4;
    }

    public static void shake(int ticks) {
        if (!QuameRoConfig.ENABLE_SCREEN_SHAKE.get()) return;
        // Taking the max means a shorter request never cuts a running shake short. For example,
        // shake(8) during a 15-tick shake leaves the counter at 15.
        shakeTicks = Math.max(shakeTicks, ticks);
    }

    public static void triggerHorrorEvent(HorrorEventPacket.Type type) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // Without a local player, the event is dropped entirely, including effects that do not
        // play sound.
        if (player == null) return;
        switch (type) {
            case SCREEN_SHAKE -> shake(15);
            case HEARTBEAT -> {
                if (QuameRoConfig.ENABLE_HEARTBEAT.get()) {
                    player.m_5496_(ModSounds.DUO_HUNTER_HEARTBEAT.get(), 1.0F, 1.0F);
                }
            }
            case WHISPER -> {
                if (QuameRoConfig.ENABLE_WHISPERS.get()) {
                    // The pitch falls between 0.8 and 1.2.
                    player.m_5496_(ModSounds.DUO_HUNTER_WHISPER.get(), 0.6F, 0.8F + RANDOM.nextFloat() * 0.4F);
                }
            }
            case FOOTSTEP -> {
                if (QuameRoConfig.ENABLE_FOOTSTEPS.get()) {
                    // The pitch falls between 0.7 and 1.2.
                    player.m_5496_(ModSounds.DUO_HUNTER_STEP.get(), 0.8F, 0.7F + RANDOM.nextFloat() * 0.5F);
                }
            }
            case GLITCH -> {
                if (QuameRoConfig.ENABLE_GLITCHES.get()) {
                    glitchTicks = 6;
                }
            }
            case BLACK_FLASH -> {
                if (QuameRoConfig.ENABLE_BLACK_FLASH.get()) {
                    blackFlashTicks = 3;
                }
            }
            case FOG -> {
                if (QuameRoConfig.ENABLE_RANDOM_FOG.get()) {
                    // nextInt(200) returns 0 to 199, so the fog lasts 200 to 399 ticks.
                    fogTicks = 200 + RANDOM.nextInt(200);
                }
            }
            case FAKE_SIGHTING -> {
                if (QuameRoConfig.ENABLE_FAKE_SIGHTINGS.get()) {
                    player.m_5496_(ModSounds.DUO_HUNTER_AMBIENT.get(), 0.4F, 0.5F);
                }
            }
            case DOOR_SLAM -> {
                if (QuameRoConfig.ENABLE_DOOR_SLAMS.get()) {
                    player.m_5496_(ModSounds.DUO_HUNTER_DOOR_SLAM.get(), 1.0F, 1.0F);
                    shake(8);
                }
            }
            case TORCH_FLICKER -> {
                if (QuameRoConfig.ENABLE_TORCH_FLICKER.get()) {
                    // The max keeps a running 6-tick GLITCH from being shortened to 3.
                    glitchTicks = Math.max(glitchTicks, 3);
                }
            }
            case LIGHTNING -> {
                if (QuameRoConfig.ENABLE_LIGHTNING.get()) {
                    blackFlashTicks = Math.max(blackFlashTicks, 2);
                }
            }
        }
    }

    /**
     * This is true while the jumpscare counter runs, and the camera handler then switches to
     * amplified shake.
     */
    public static boolean isCameraLocked() {
        return jumpscareLockTicks > 0;
    }

    /**
     * This holds the hunter whose chase music is already playing. While it is non-null, no second
     * track starts. It is cleared when that hunter is removed or targets someone else.
     */
    private static QuameRoEntity chaseMusicSource = null;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Counting only in the END phase makes each counter drop exactly once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        if (shakeTicks > 0) {
            shakeTicks--;
            shakeYaw = (RANDOM.nextFloat() - 0.5F) * 6F;
            shakePitch = (RANDOM.nextFloat() - 0.5F) * 6F;
        } else {
            shakeYaw = 0f;
            shakePitch = 0f;
        }
        if (blackFlashTicks > 0) blackFlashTicks--;
        if (glitchTicks > 0) glitchTicks--;
        if (jumpscareLockTicks > 0) jumpscareLockTicks--;
        if (fogTicks > 0) fogTicks--;

        tickChaseMusic();
    }

    private void tickChaseMusic() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        // Clearing the source here lets the search below pick a new hunter in the same tick. The
        // old sound stops itself through the same test in its own tick.
        if (chaseMusicSource != null && (chaseMusicSource.m_213877_() || chaseMusicSource.m_5448_() != mc.f_91074_)) {
            chaseMusicSource = null;
        }
        if (chaseMusicSource == null) {
            // The search uses the player's bounds widened with 48.0. The first hunter that targets
            // the player becomes the source and gets one sound instance.
            for (QuameRoEntity hunter : mc.f_91073_.m_45976_(
                    QuameRoEntity.class, mc.f_91074_.m_20191_().m_82400_(48.0))) {
                if (hunter.m_5448_() == mc.f_91074_) {
                    chaseMusicSource = hunter;
                    mc.m_91106_().m_120367_(new ChaseMusicSoundInstance(hunter));
                    break;
                }
            }
        }
    }

    @SubscribeEvent
    public void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        // During a jumpscare the offsets are scaled by 2.5, up to about ±7.5, and the pitch is
        // clamped to [-60, 60]. The return skips the normal shake. If screen shake is disabled,
        // the offsets stay 0, so only the clamp applies.
        if (jumpscareLockTicks > 0) {
            event.setYaw(event.getYaw() + shakeYaw * 2.5F);
            event.setPitch(Mth.m_14036_(event.getPitch() + shakePitch * 2.5F, -60F, 60F));
            return;
        }
        if (shakeTicks > 0) {
            event.setYaw(event.getYaw() + shakeYaw);
            event.setPitch(event.getPitch() + shakePitch);
        }
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        GuiGraphics g = event.getGuiGraphics();
        int w = g.m_280182_();
        int h = g.m_280206_();

        // The effects have a priority order. The opaque black flash returns early, which hides
        // glitch and fog while it lasts, and glitch likewise hides fog.
        if (blackFlashTicks > 0) {
            RenderSystem.enableBlend();
            g.m_280509_(0, 0, w, h, 0xFF000000);
            RenderSystem.disableBlend();
            return;
        }

        if (glitchTicks > 0) {
            // Both colours share the alpha byte 0x55. The offset of -5 to 4 shifts the whole
            // rectangle sideways each frame.
            int color = RANDOM.nextBoolean() ? 0x552A2A2A : 0x55220022;
            int offset = RANDOM.nextInt(10) - 5;
            RenderSystem.enableBlend();
            g.m_280509_(offset, 0, w + offset, h, color);
            RenderSystem.disableBlend();
            return;
        }

        if (fogTicks > 0) {
            RenderSystem.enableBlend();
            // Fog comes last and does not return, drawing a faint translucent tint over the screen
            // until fogTicks runs out.
            g.m_280509_(0, 0, w, h, 0x33101014);
            RenderSystem.disableBlend();
        }
    }
}
