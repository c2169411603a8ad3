import com.quamero.QuameRoMod;
import com.quamero.client.ClientEvents;
import com.quamero.config.QuameRoConfig;
import com.quamero.entity.QuameRoEntity;
import com.quamero.network.HorrorEventPacket;
import com.quamero.network.NetworkHandler;
import com.quamero.registry.ModEntities;
import com.quamero.registry.ModItems;

import java.nio.file.Path;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.minecraft.advancements.Advancement;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The README's example. It does Forge's and the player's part: loads the mod on the client side with
 * the working folder as game folder, builds a night-time level on a stone floor with one player that
 * this process's client plays, and ticks the server. It prints a line for each thing that happened,
 * read from the stand-in's logs and the mod's public methods.
 */
public class QuameRoExample {
    private static MinecraftServer server;
    private static ServerLevel level;
    private static ServerPlayer player;
    private static Minecraft client;
    private static QuameRoEntity hunter;
    private static int tick, serverSounds, clientSounds, packets;
    private static String lastState = "", lastClient = "", lastTarget = "none", lastFacing = "";
    private static float lastHealth = 20.0F;

    public static void main(String[] args) throws Exception {
        ModLoader.load(QuameRoMod.class, Dist.CLIENT, Path.of(""));
        say("loaded: entity " + ForgeRegistries.ENTITY_TYPES.getKey(ModEntities.DUO_HUNTER.get())
                + ", item " + ForgeRegistries.ITEMS.getKey(ModItems.DUO_HUNTER_TROPHY.get())
                + ", " + ForgeRegistries.SOUND_EVENTS.entries().size() + " sounds, channel " + NetworkHandler.CHANNEL.name
                + ", config config/quamero-common.toml (maxHealth " + QuameRoConfig.MAX_HEALTH.get()
                + ", spawnChance " + QuameRoConfig.SPAWN_CHANCE.get() + ")");

        server = new MinecraftServer();
        level = new ServerLevel(server, 14000);
        level.fill(-128, 63, -128, 128, 63, 128);
        player = new ServerPlayer(level);
        player.m_6034_(0.5, 64, 0.5);
        level.addFreshEntity(player);
        client = new Minecraft(player);

        while (hunter == null && tick < 6000) {
            step();
            hunter = level.m_45976_(QuameRoEntity.class, player.m_20191_().m_82400_(64)).stream().findFirst().orElse(null);
        }
        if (hunter == null) { say("no hunter spawned (is spawnChance 0?)"); return; }
        say("a hunter spawned naturally " + dist() + " blocks away with " + hunter.m_21223_() + " health, follow range "
                + hunter.m_21051_(Attributes.f_22277_).m_22135_());

        for (int i = 0; i < 400 && hunter.isIntroActive(); i++) { face(true); step(); }
        for (int i = 0; i < 60; i++) { face(true); step(); }
        say("watched: movement speed " + speed());

        level.dayTime = 0;
        say("dawn: time set to day");
        for (int i = 0; i < 10; i++) step();
        level.dayTime = 14000;
        say("night again");

        face(false);
        for (int i = 0; i < 600 && !hunter.isJumpscaring(); i++) {
            player.m_6034_(player.m_20185_() + player.m_20154_().f_82479_ * 0.3, 64, player.m_20189_() + player.m_20154_().f_82481_ * 0.3);
            if (i == 5) say("unseen: movement speed " + speed());
            step();
        }
        for (int i = 0; i < 200 && player.m_21223_() == player.m_21233_(); i++) step();

        face(true);
        for (int i = 0; i < 100 && hunter.m_6084_(); i++) {
            if (i % 3 == 0) hunter.m_6469_(player.m_269291_().m_269075_(player), 40.0F);
            step();
        }
        Advancement defeated = server.m_129889_().m_136041_(new ResourceLocation("quamero", "duo_hunter_defeated"));
        say("advancement quamero:duo_hunter_defeated granted: " + player.m_8960_().isDone(defeated));
        say("drops: " + level.drops.stream().map(ForgeRegistries.ITEMS::getKey).map(Objects::toString).collect(Collectors.joining(", ")));
        for (int i = 0; i < 1000 && NetworkHandler.CHANNEL.sent.stream().noneMatch(p -> p.message() instanceof HorrorEventPacket); i++) step();
        for (int i = 0; i < 5; i++) step();
    }

    private static void step() {
        server.tick();
        client.frame();
        tick++;
        report();
    }

    private static void report() {
        serverSounds = print(level.sounds, serverSounds, "server sound ");
        clientSounds = print(client.f_91073_.sounds, clientSounds, "client sound ");
        List<SimpleChannel.Sent> sent = NetworkHandler.CHANNEL.sent;
        for (; packets < sent.size(); packets++) say("packet " + sent.get(packets).message().getClass().getSimpleName() + " to the player");
        if (player.m_21223_() != lastHealth) say("the player's health: " + (lastHealth = player.m_21223_()));
        if (hunter == null) return;
        String target = hunter.m_5448_() == player ? "the player" : "none";
        if (!target.equals(lastTarget)) say("hunter target: " + (lastTarget = target));
        String state = hunter.isHeadCracking() ? "intro: head crack" : hunter.isIntroFlying() ? "intro: flying" : hunter.m_6084_() ? "hunting" : "dead";
        if (hunter.isNeckBending()) state += ", neck bent back";
        if (hunter.isJumpscaring()) state += ", jumpscaring";
        if (!state.equals(lastState)) say((lastState = state) + " (" + dist() + " blocks from the player, health " + hunter.m_21223_() + ")");
        Entity copy = client.f_91073_.m_6815_(hunter.m_19879_());
        String anims = copy instanceof QuameRoEntity c ? c.getAnimatableInstanceCache().controllers().values().stream()
                .map(ctl -> ctl.name + "=" + (ctl.current == null ? "-" : ctl.current.stages.get(0).animationName().replace("animation.quamero.", "")))
                .collect(Collectors.joining(" ")) : "-";
        int centre = client.gui.image.getRGB(160, 90);
        boolean shaken = client.cameraYaw != client.f_91074_.m_146908_() || client.cameraPitch != client.f_91074_.m_146909_();
        String music = client.m_91106_().playing.stream().map(SoundInstance::sound).map(Objects::toString).collect(Collectors.joining(","));
        String view = "client: animations " + anims + "; camera " + (shaken ? "shaking" : "steady") + (ClientEvents.isCameraLocked() ? " (locked)" : "")
                + "; overlay " + (centre == 0 ? "none" : String.format("#%08x", centre)) + "; music " + (music.isEmpty() ? "none" : music);
        if (!view.equals(lastClient)) say(lastClient = view);
    }

    private static int print(List<Level.PlayedSound> sounds, int from, String what) {
        for (; from < sounds.size(); from++) say(what + sounds.get(from).sound() + " at " + sounds.get(from).pos());
        return from;
    }

    private static void face(boolean toward) {
        Vec3 d = hunter.m_20182_().m_82546_(player.m_20182_());
        player.m_146922_((float) Math.toDegrees(Math.atan2(d.f_82481_, d.f_82479_)) - (toward ? 90.0F : -90.0F));
        player.m_146926_(0.0F);
        String facing = "the player turns " + (toward ? "toward" : "away from") + " the hunter";
        if (!facing.equals(lastFacing)) say(lastFacing = facing);
    }

    private static String dist() { return String.format("%.1f", hunter.m_20270_(player)); }
    private static double speed() { return hunter.m_21051_(Attributes.f_22279_).m_22135_(); }
    private static void say(String line) { System.out.println("[tick " + tick + "] " + line); }
}
