package com.quamero;

import com.quamero.entity.QuameRoEntity;
import com.quamero.registry.ModEntities;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * Loads the mod once through the stand-in loader, as the example does, and builds a server with one
 * level on a stone floor (top at y 64) and one player, played by the client, at the origin.
 */
public final class TestGame {
    public static final Path CONFIG;

    static {
        try {
            Path dir = Files.createTempDirectory("quamero");
            CONFIG = dir.resolve("config/quamero-common.toml");
            ModLoader.load(QuameRoMod.class, Dist.CLIENT, dir);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level;
    public final ServerPlayer player;
    public final Minecraft client;

    public TestGame(long dayTime) {
        level = new ServerLevel(server, dayTime);
        level.fill(-64, 63, -64, 64, 63, 64);
        player = new ServerPlayer(level);
        player.m_6034_(0.5, 64, 0.5);
        level.addFreshEntity(player);
        client = new Minecraft(player);
    }

    public static TestGame night() { return new TestGame(14000); }

    /** Sets "key = value" lines in the config file (none: writes it anew) and loads it, as Forge reloads an edited config. */
    public static void config(String... keyValues) throws Exception {
        String text = keyValues.length == 0 ? "" : Files.readString(CONFIG);
        for (int i = 0; i < keyValues.length; i += 2) text = text.replaceAll("(?m)^(\\s*" + keyValues[i] + " = ).*$", "$1" + keyValues[i + 1]);
        Files.writeString(CONFIG, text);
        ModLoader.loadConfigs();
    }

    public QuameRoEntity hunter(double x, double z, MobSpawnType spawnType) {
        QuameRoEntity hunter = ModEntities.DUO_HUNTER.get().create(level);
        hunter.m_6034_(x, 64, z);
        hunter.m_6518_(level, new DifficultyInstance(level.difficulty), spawnType, null, null);
        level.addFreshEntity(hunter);
        return hunter;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /** Turns the player toward (or away from) the entity, level with the eyes. */
    public void look(Entity at, boolean toward) {
        double dx = at.m_20185_() - player.m_20185_(), dz = at.m_20189_() - player.m_20189_();
        player.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - (toward ? 90.0F : -90.0F));
    }
}
