/*
 * Opens the mod's single network channel and registers its packet types on it. Client and server
 * each accept only peers reporting protocol version "1". IDs come from a counter starting at 0, so
 * register must run once and in the same order on both sides.
 */
package com.quamero.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("quamero", "main"),
        () -> PROTOCOL_VERSION,
        version -> PROTOCOL_VERSION.equals(version),
        version -> PROTOCOL_VERSION.equals(version)
    );

    private static int packetId = 0;

    private static int nextId() {
        return packetId++;
    }

    public static void register() {
        // JumpscarePacket gets ID 0 and HorrorEventPacket gets ID 1. A second call would reuse the
        // same classes with IDs 2 and 3.
        CHANNEL.registerMessage(nextId(), JumpscarePacket.class,
            JumpscarePacket::encode, JumpscarePacket::decode, JumpscarePacket::handle);
        CHANNEL.registerMessage(nextId(), HorrorEventPacket.class,
            HorrorEventPacket::encode, HorrorEventPacket::decode, HorrorEventPacket::handle);
    }
}
