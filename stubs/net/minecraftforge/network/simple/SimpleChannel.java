// Stand-in for Forge: encodes, logs and delivers packets to this process's client.
package net.minecraftforge.network.simple;

import io.netty.buffer.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraftforge.network.*;

public class SimpleChannel {
    public final ResourceLocation name;
    public final List<Sent> sent = new ArrayList<>();
    private final Map<Integer, Message<?>> byId = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    public record Sent(ServerPlayer player, Object message) { }

    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void handle(FriendlyByteBuf buf) {
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(decoder.apply(buf), () -> context);
            if (!context.isHandled()) throw new IllegalStateException("Packet " + id + " was not handled");
        }
    }

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(id, encoder, decoder, handler);
        byId.put(id, message);
        byType.put(type, message);
    }

    public boolean registered(Class<?> type) { return byType.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Message<M> type = (Message<M>) byType.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(type.id());
        type.encoder().accept(message, buf);
        sent.add(new Sent(target.player(), message));
        Minecraft client = Minecraft.m_91087_();
        // Unlike Forge, which sends over the network, the packet is decoded and handled at once
        // here, and only when the local client's player is the target.
        if (client != null && client.played == target.player()) byId.get(buf.m_130242_()).handle(buf);
    }
}
