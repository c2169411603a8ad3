/*
 * Loads the mod for the client side, builds a night-time server level with a floor at height 63,
 * one player and a client for that player, then drives a scripted encounter tick by tick. The
 * script waits for a naturally spawned hunter and watches it through its intro. It then makes a
 * short daytime, turns the player away until a jumpscare and a hit land, and finally kills the
 * hunter. step() is the single place time advances: it ticks the server, draws a client frame and
 * prints anything new. The counters serverSounds, clientSounds and packets record how far each
 * list has already been printed, so each entry appears once.
 */
import com.quamero.*;
import com.quamero.client.*;
import com.quamero.entity.*;
import com.quamero.network.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;

/** The README's example: Forge's and the player's part; a line for each thing that happened. */
public class QuameRoExample {
    static MinecraftServer server;
    static ServerLevel level;
    static ServerPlayer player;
    static Minecraft client;
    static QuameRoEntity hunter;
    /**
     * Entries already printed from the server sound list, client sound list and sent-packet list;
     * step() moves each forward as it prints.
     */
    static int tick, serverSounds, clientSounds, packets;
    /**
     * The last state line printed; step() prints again only when the newly formatted text differs.
     */
    static String last = "";

    public static void main(String[] args) throws Exception {
        ModLoader.load(QuameRoMod.class, Dist.CLIENT, Path.of(""));
        say("loaded " + ForgeRegistries.ENTITY_TYPES.entries().keySet() + ForgeRegistries.ITEMS.entries().keySet() + ForgeRegistries.SOUND_EVENTS.entries().keySet());
        server = new MinecraftServer();
        // 14000 is the same daytime TestGame.night() uses for night.
        level = new ServerLevel(server, 14000);
        level.fill(-128, 63, -128, 128, 63, 128);
        player = new ServerPlayer(level);
        player.m_6034_(0.5, 64, 0.5);
        level.addFreshEntity(player);
        client = new Minecraft(player);

        // Steps for at most 6000 ticks, taking the first hunter the level reports for the query
        // around the player; the script then assumes one was found.
        while (hunter == null && tick < 6000) {
            step();
            hunter = level.m_45976_(QuameRoEntity.class, player.m_20191_().m_82400_(64)).stream().findFirst().orElse(null);
        }
        say("a hunter spawned naturally with " + hunter.m_21223_() + " health, follow range " + hunter.m_21051_(Attributes.f_22277_).m_22135_());
        say("the player watches it");
        // Keeps turning toward the hunter each tick, because it may move, for up to 400 ticks
        // while its intro is active. It then holds 60 more ticks so the printed speed is its
        // watched speed.
        for (int i = 0; i < 400 && hunter.isIntroActive(); i++) { face(true); step(); }
        for (int i = 0; i < 60; i++) { face(true); step(); }
        say("dawn; speed while watched was " + (float) hunter.m_21051_(Attributes.f_22279_).m_22135_());
        // Ten ticks of daytime, then back to 14000; the next loop waits up to 40 ticks for any
        // jumpscare to end.
        level.dayTime = 0;
        for (int i = 0; i < 10; i++) step();
        level.dayTime = 14000;
        for (int i = 0; i < 40 && hunter.isJumpscaring(); i++) step();
        say("night; the player turns away and walks off");
        face(false);
        // Up to 600 ticks, each moving the player 0.3 times the x and z parts of m_20154_(),
        // stopping once a jumpscare starts.
        for (int i = 0; i < 600 && !hunter.isJumpscaring(); i++) {
            player.m_6034_(player.m_20185_() + player.m_20154_().f_82479_ * 0.3, 64, player.m_20189_() + player.m_20154_().f_82481_ * 0.3);
            step();
        }
        // Waits up to 200 ticks for the player's health to leave 20, the first landed hit.
        for (int i = 0; i < 200 && player.m_21223_() == 20.0F; i++) step();
        say("the player turns and fights back");
        face(true);
        // No tick limit: runs until m_6084_() is false. Player damage of 40 lands on ticks 0, 3, 6
        // and so on, so at 150 health four hits are needed if each lands in full.
        for (int i = 0; hunter.m_6084_(); i++) {
            if (i % 3 == 0) hunter.m_6469_(player.m_269291_().m_269075_(player), 40.0F);
            step();
        }
        say("advancement quamero:duo_hunter_defeated granted: " + player.m_8960_().isDone(
                server.m_129889_().m_136041_(new ResourceLocation("quamero", "duo_hunter_defeated"))));
        say("drops: " + level.drops.stream().map(ForgeRegistries.ITEMS::getKey).toList());
        // Steps up to 1000 more ticks until any HorrorEventPacket appears among the sent packets.
        for (int i = 0; i < 1000 && NetworkHandler.CHANNEL.sent.stream().noneMatch(p -> p.message() instanceof HorrorEventPacket); i++) step();
    }

    /**
     * The server ticks before the frame, so the frame shows this tick's server state.
     */
    static void step() {
        server.tick();
        client.frame();
        tick++;
        serverSounds = print(level.sounds, serverSounds, "server sound ");
        clientSounds = print(client.f_91073_.sounds, clientSounds, "client sound ");
        // Prints each packet sent since the last step by its class's simple name.
        for (; packets < NetworkHandler.CHANNEL.sent.size(); packets++) say("packet " + NetworkHandler.CHANNEL.sent.get(packets).message().getClass().getSimpleName());
        // Before a hunter is found, only sounds and packets are reported.
        if (hunter == null) return;
        // The client copy is looked up by the server entity's id; it can be null, which the line
        // shows as "-".
        var copy = (QuameRoEntity) client.f_91073_.m_6815_(hunter.m_19879_());
        // The phase is picked in order: head crack, then flying, then hunting if alive, else dead.
        // Each animation name has its first 18 characters cut, the length of "animation.quamero.".
        // The camera reads "shaking" when either client angle differs from the player's own. The
        // overlay is the ARGB of pixel 160,90 as eight hex digits.
        String state = String.format("hunter %s%s%s, health %.0f, target %s; player health %.0f; client: animations %s, camera %s%s, overlay %08x, music %s",
                hunter.isHeadCracking() ? "in head crack" : hunter.isIntroFlying() ? "flying" : hunter.m_6084_() ? "hunting" : "dead",
                hunter.isNeckBending() ? ", neck bent" : "", hunter.isJumpscaring() ? ", jumpscaring" : "", hunter.m_21223_(),
                hunter.m_5448_() == player ? "the player" : "none", player.m_21223_(),
                copy == null ? "-" : copy.getAnimatableInstanceCache().controllers().values().stream()
                        .map(c -> c.current == null ? "-" : c.current.stages.get(0).animationName().substring(18)).collect(Collectors.joining("/")),
                client.cameraYaw != player.m_146908_() || client.cameraPitch != player.m_146909_() ? "shaking" : "steady",
                ClientEvents.isCameraLocked() ? " (locked)" : "", client.gui.image.getRGB(160, 90),
                client.m_91106_().playing.isEmpty() ? "none" : client.m_91106_().playing.get(0).sound());
        // Distance is appended after the comparison, so a change in distance alone prints nothing.
        if (!state.equals(last)) say((last = state) + String.format(" (%.1f blocks apart)", hunter.m_20270_(player)));
    }

    /**
     * Prints entries from index from to the end and returns the list size, which the caller stores
     * as its new count.
     */
    static int print(List<Level.PlayedSound> sounds, int from, String what) {
        for (; from < sounds.size(); from++) say(what + sounds.get(from).sound() + " at " + sounds.get(from).pos());
        return from;
    }

    /**
     * Yaw is the angle of the x/z offset minus 90 to face the hunter, plus 90 to face away. For
     * example, dx 0 and dz 10 give atan2 90, so the yaw is 0 toward and 180 away.
     */
    static void face(boolean toward) {
        double dx = hunter.m_20185_() - player.m_20185_(), dz = hunter.m_20189_() - player.m_20189_();
        player.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - (toward ? 90.0F : -90.0F));
    }

    static void say(String line) { System.out.println("[tick " + tick + "] " + line); }
}
