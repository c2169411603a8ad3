// Stand-in for Minecraft: resolves sounds through sounds.json.
package net.minecraft.client.sounds;

import com.google.gson.*;
import java.util.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.*;
import net.minecraft.sounds.*;

public class SoundManager {
    public final List<AbstractSoundInstance> playing = new ArrayList<>();

    /** The file a sound event plays; fails as the game's sound engine reports a missing one. */
    public static String resolve(SoundEvent sound) {
        ResourceLocation id = sound.location();
        JsonElement sounds = Resources.json("assets/" + id.namespace() + "/sounds.json");
        JsonElement entry = sounds == null ? null : sounds.getAsJsonObject().get(id.path());
        if (entry == null) throw new IllegalStateException("Missing sound for event: " + id);
        // Takes only the first listed sound and reads it only as a plain string, whereas the game
        // picks one entry by weight and also accepts objects naming the file.
        ResourceLocation file = ResourceLocation.parse(entry.getAsJsonObject().getAsJsonArray("sounds").get(0).getAsString());
        String path = "assets/" + file.namespace() + "/sounds/" + file.path() + ".ogg";
        if (!Resources.exists(path)) throw new IllegalStateException("Missing sound file " + path);
        return path;
    }

    public void m_120367_(AbstractSoundInstance sound) {
        resolve(sound.sound());
        playing.add(sound);
    }

    public void tick() {
        for (AbstractSoundInstance sound : new ArrayList<>(playing)) if (sound instanceof AbstractTickableSoundInstance t) t.m_7788_();
        playing.removeIf(s -> s instanceof AbstractTickableSoundInstance t && t.isStopped());
    }
}
