package com.quamero;

import com.quamero.entity.*;
import com.quamero.registry.*;

import java.nio.file.*;

import net.minecraft.client.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.fml.*;

import software.bernie.geckolib.core.animation.*;

/** Loads the mod once, as the example does; each game is a level on a stone floor with one player, played by the client. */
public final class TestGame {
    public static final Path CONFIG;

    static {
        // The mod loads once per JVM, into a temporary folder, so tests never touch the working
        // directory. A failure here fails class initialisation for every test.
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
        // This is a 128x128 floor at y 63, so entities placed at y 64 stand on it.
        level.fill(-64, 63, -64, 64, 63, 64);
        player = new ServerPlayer(level);
        player.m_6034_(0.5, 64, 0.5);
        level.addFreshEntity(player);
        client = new Minecraft(player);
    }

    /**
     * Tests treat 14000 as night and 1000 as day.
     */
    public static TestGame night() { return new TestGame(14000); }

    /** Sets "key = value" lines in the config file (none: defaults) and loads it again, as Forge reloads an edited config. */
    public static void config(String... keyValues) throws Exception {
        // The arguments come in key, value pairs. Only lines of the form "key = value" change, so
        // a key that is absent leaves the file as it was.
        String text = keyValues.length == 0 ? "" : Files.readString(CONFIG);
        for (int i = 0; i < keyValues.length; i += 2) text = text.replaceAll("(?m)^(\\s*" + keyValues[i] + " = ).*$", "$1" + keyValues[i + 1]);
        Files.writeString(CONFIG, text);
        ModLoader.loadConfigs();
    }

    /**
     * A COMMAND spawn skips the intro.
     */
    public QuameRoEntity hunter(double x, double z) { return hunter(x, z, MobSpawnType.COMMAND); }

    /** A hunter spawned as the natural spawner does it, so it starts with the intro. */
    public QuameRoEntity natural(double x, double z) { return hunter(x, z, MobSpawnType.NATURAL); }

    private QuameRoEntity hunter(double x, double z, MobSpawnType spawnType) {
        QuameRoEntity hunter = ModEntities.DUO_HUNTER.get().create(level);
        hunter.m_6034_(x, 64, z);
        // This runs before the hunter joins the level, so the spawn type is in place from its
        // first tick.
        hunter.m_6518_(level, new DifficultyInstance(level.difficulty), spawnType, null, null);
        level.addFreshEntity(hunter);
        return hunter;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /** Draws a frame; the animation of the hunter's client copy on that controller. */
    public String animation(QuameRoEntity hunter, String controller) {
        client.frame();
        RawAnimation current = ((QuameRoEntity) client.f_91073_.m_6815_(hunter.m_19879_())).getAnimatableInstanceCache().controllers().get(controller).current;
        // This strips the 18-character prefix "animation.quamero.".
        return current == null ? null : current.stages.get(0).animationName().substring("animation.quamero.".length());
    }

    /** Turns the player toward (or away from) the entity, level with the eyes. */
    public void look(Entity at, boolean toward) {
        double dx = at.m_20185_() - player.m_20185_(), dz = at.m_20189_() - player.m_20189_();
        // The yaw is computed as in the example: the atan2 angle minus 90 faces the entity, and
        // plus 90 faces away.
        player.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - (toward ? 90.0F : -90.0F));
    }
}
