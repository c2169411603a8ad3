// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.server.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.server.*;

public class MinecraftServer {
    public final List<ServerLevel> levels = new ArrayList<>();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    public MinecraftServer() { ServerLifecycleHooks.currentServer = this; }

    public Iterable<ServerLevel> m_129785_() { return levels; }
    public ServerAdvancementManager m_129889_() { return advancements; }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        levels.forEach(ServerLevel::tick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        // Ticks the client inside the server tick, whereas in the game the client ticks on its own
        // thread.
        if (Minecraft.m_91087_() != null) Minecraft.m_91087_().tick();
    }
}
