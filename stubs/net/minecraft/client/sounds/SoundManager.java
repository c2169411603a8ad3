// Stand-in for Minecraft: resolves sounds through sounds.json.
package net.minecraft.client.sounds;

import com.google.gson.JsonElement;

import java.util.*;

import net.minecraft.client.resources.sounds.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.Resources;
import net.minecraft.sounds.SoundEvent;

public class SoundManager {
    public final List<SoundInstance> playing = new ArrayList<>();

    /** The file a sound event plays; fails as the game's sound engine reports a missing one. */
    public static String resolve(SoundEvent sound) {
        ResourceLocation id = sound.location();
        JsonElement sounds = Resources.json("assets/" + id.namespace() + "/sounds.json");
        JsonElement entry = sounds == null ? null : sounds.getAsJsonObject().get(id.path());
        if (entry == null) throw new IllegalStateException("Missing sound for event: " + id);
        JsonElement first = entry.getAsJsonObject().getAsJsonArray("sounds").get(0);
        ResourceLocation file = ResourceLocation.parse(first.isJsonObject() ? first.getAsJsonObject().get("name").getAsString() : first.getAsString());
        String path = "assets/" + file.namespace() + "/sounds/" + file.path() + ".ogg";
        if (!Resources.exists(path)) throw new IllegalStateException("File " + path + " does not exist, cannot add it to event " + id);
        return path;
    }

    public void m_120367_(SoundInstance sound) {
        resolve(sound.sound());
        playing.add(sound);
    }

    public void tick() {
        for (SoundInstance sound : new ArrayList<>(playing)) if (sound instanceof TickableSoundInstance t) t.m_7788_();
        playing.removeIf(s -> s instanceof TickableSoundInstance t && t.isStopped());
    }
}
