// Stand-in for Minecraft: the client, playing one server player.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.sounds.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final ServerPlayer played;
    private final SoundManager soundManager = new SoundManager();
    private final List<Runnable> queued = new ArrayList<>();
    private final Map<Object, EntityRenderer<Entity>> renderers = new HashMap<>();
    public float cameraYaw, cameraPitch;
    public GuiGraphics gui;

    public Minecraft(ServerPlayer played) {
        this.played = played;
        // Each constructor replaces the instance m_91087_ returns, whereas Minecraft has one
        // client per process.
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }
    public SoundManager m_91106_() { return soundManager; }
    public void enqueue(Runnable work) { queued.add(work); }

    public void tick() {
        track();
        List<Runnable> work = new ArrayList<>(queued);
        queued.clear();
        work.forEach(Runnable::run);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91073_ != null) for (Entity e : new ArrayList<>(f_91073_.entities)) if (e != f_91074_) e.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        soundManager.tick();
    }

    /** Tracking: each server entity has a client copy with its id. */
    private void track() {
        ServerLevel server = (ServerLevel) played.m_9236_();
        if (f_91073_ == null) f_91073_ = new ClientLevel(server);
        for (Entity e : f_91073_.entities) if (server.m_6815_(e.m_19879_()) == null) e.remove();
        f_91073_.entities.removeIf(Entity::m_213877_);
        if (f_91074_ != null && f_91074_.m_213877_()) f_91074_ = null;
        for (Entity source : server.entities) {
            Entity copy = f_91073_.m_6815_(source.m_19879_());
            if (copy == null) {
                copy = source == played ? (f_91074_ = new LocalPlayer(f_91073_)) : source.getType().create(f_91073_);
                copy.setId(source.m_19879_());
                f_91073_.entities.add(copy);
            }
            // Copies position, angles, motion, the swing field and all synched data straight from
            // the server entity; Minecraft's client receives these through network packets.
            copy.m_6034_(source.m_20185_(), source.m_20186_(), source.m_20189_());
            copy.m_146922_(source.m_146908_());
            copy.m_146926_(source.m_146909_());
            copy.m_20256_(source.m_20184_());
            if (copy instanceof LivingEntity living) living.f_20911_ = ((LivingEntity) source).f_20911_;
            copy.entityData().values.putAll(source.entityData().values);
        }
    }

    /** Camera angles, entities and the GUI overlay. */
    @SuppressWarnings("unchecked")
    public void frame() {
        if (f_91074_ == null || f_91073_ == null) return;
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(f_91074_.m_146908_(), f_91074_.m_146909_());
        MinecraftForge.EVENT_BUS.post(angles);
        cameraYaw = angles.getYaw();
        cameraPitch = angles.getPitch();
        for (Entity e : f_91073_.entities) {
            if (e instanceof Player) continue;
            renderers.computeIfAbsent(e.getType(), type -> (EntityRenderer<Entity>) EntityRenderers.PROVIDERS.get(type).create(new EntityRendererProvider.Context())).render(e);
        }
        // A fresh, fixed 320 by 180 image each frame, whereas Minecraft's GUI size follows the
        // window.
        gui = new GuiGraphics(320, 180);
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(gui));
    }
}
