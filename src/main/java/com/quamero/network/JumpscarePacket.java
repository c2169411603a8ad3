/*
 * Carries a camera lock length in ticks from the server to the client. encode writes it with
 * m_130130_, which decode must mirror with m_130242_. handle runs ClientEvents.triggerJumpscare
 * with that length on the client.
 */
package com.quamero.network;

import com.quamero.client.ClientEvents;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server-to-client message that starts a jumpscare with the given camera lock length.
 */
public class JumpscarePacket {
    private final int lockTicks;

    public JumpscarePacket(int lockTicks) {
        this.lockTicks = lockTicks;
    }

    public static void encode(JumpscarePacket packet, FriendlyByteBuf buf) {
        buf.m_130130_(packet.lockTicks);
    }

    public static JumpscarePacket decode(FriendlyByteBuf buf) {
        return new JumpscarePacket(buf.m_130242_());
    }

    public static void handle(JumpscarePacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // enqueueWork defers the call to the main thread, not the network thread. The DistExecutor
        // wrapper keeps the client-only ClientEvents call from running on a dedicated server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
            () -> () -> ClientEvents.triggerJumpscare(packet.lockTicks)));
        // Marks the message handled at once, even though the work itself runs later from the
        // queue.
        context.setPacketHandled(true);
    }
}
