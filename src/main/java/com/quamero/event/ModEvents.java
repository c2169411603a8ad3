/*
 * Schedules random horror effects on the server and awards an advancement when a player kills the
 * hunter mob. A single countdown drops once per server tick. When it runs out, it is reset from
 * the configured range, and one chosen event type is sent to one random player in each level where
 * it is night. The countdown is an instance field, and the first event fires after 200 ticks.
 */
package com.quamero.event;

import com.quamero.config.QuameRoConfig;
import com.quamero.entity.QuameRoEntity;
import com.quamero.network.HorrorEventPacket;
import com.quamero.network.NetworkHandler;

import java.util.List;
import java.util.Random;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

public class ModEvents {
    private static final Random RANDOM = new Random();
    private int ticksUntilNextEvent = 200;

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Server ticks fire in a START and an END phase. Counting only END keeps one decrement per
        // tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        ticksUntilNextEvent--;
        if (ticksUntilNextEvent > 0) {
            return;
        }

        int min = QuameRoConfig.HORROR_EVENT_MIN_TICKS.get();
        // Max is clamped to at least min. For example, min 1200 and max 2400 give 1200 +
        // nextInt(1200), which is 1200 to 2399 ticks. If max equals min, the bound becomes 1 and
        // the delay is exactly min.
        int max = Math.max(min, QuameRoConfig.HORROR_EVENT_MAX_TICKS.get());
        ticksUntilNextEvent = min + RANDOM.nextInt(Math.max(1, max - min));
        sendRandomHorrorEventToNightPlayers(event);
    }

    private void sendRandomHorrorEventToNightPlayers(TickEvent.ServerTickEvent event) {
        HorrorEventPacket.Type[] types = HorrorEventPacket.Type.values();
        // One type is picked per round and shared by every level that receives it.
        HorrorEventPacket.Type chosen = types[RANDOM.nextInt(types.length)];

        ServerLifecycleHooks.getCurrentServer().m_129785_().forEach(level -> {
            // Daytime levels are skipped, so each night level gets at most one packet.
            if (!level.m_46462_()) {
                return;
            }

            List<ServerPlayer> players = level.m_6907_();
            if (players.isEmpty()) {
                return;
            }

            ServerPlayer target = players.get(RANDOM.nextInt(players.size()));
            NetworkHandler.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> target),
                new HorrorEventPacket(chosen)
            );
        });
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof QuameRoEntity)) {
            return;
        }

        // Only deaths whose damage source is credited to a server player count. Deaths from other
        // mobs or the environment award nothing.
        if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            Advancement advancement = player.m_20194_().m_129889_()
                .m_136041_(new ResourceLocation("quamero", "duo_hunter_defeated"));
            if (advancement != null) {
                // The criterion name must match the one defined in the advancement. An
                // unregistered advancement is simply skipped.
                player.m_8960_().m_135988_(advancement, "requirement");
            }
        }
    }
}
