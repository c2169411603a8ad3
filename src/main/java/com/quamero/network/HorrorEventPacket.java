/*
 * Carries a single horror effect type from server to client. Encoding writes the enum and decoding
 * reads it back. The handler queues the effect onto the main thread and runs it only on the client
 * distribution.
 */
package com.quamero.network;

import com.quamero.client.ClientEvents;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class HorrorEventPacket {
    /**
     * Enum values cross the wire as ordinals, so both sides must list these constants in the same
     * order.
     */
    public enum Type {
        SCREEN_SHAKE,
        HEARTBEAT,
        WHISPER,
        FOOTSTEP,
        GLITCH,
        BLACK_FLASH,
        FOG,
        FAKE_SIGHTING,
        DOOR_SLAM,
        TORCH_FLICKER,
        LIGHTNING
    }

    private final Type type;

    public HorrorEventPacket(Type type) {
        this.type = type;
    }

    public static void encode(HorrorEventPacket packet, FriendlyByteBuf buf) {
        buf.m_130068_(packet.type);
    }

    public static HorrorEventPacket decode(FriendlyByteBuf buf) {
        return new HorrorEventPacket(buf.m_130066_(Type.class));
    }

    public static void handle(HorrorEventPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // enqueueWork moves the effect off the network thread. The nested supplier keeps
        // client-only code from loading on a dedicated server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
            () -> () -> ClientEvents.triggerHorrorEvent(packet.type)));
        // The packet is marked handled right away, even though the queued work runs later.
        context.setPacketHandled(true);
    }
}
