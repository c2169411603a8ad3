// Stand-in for Minecraft.
package net.minecraft.server;

import com.google.gson.*;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.*;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> loaded = new HashMap<>();

    public Advancement m_136041_(ResourceLocation id) {
        // Loads each id on first lookup, whereas the game loads all advancements when data packs
        // reload.
        return loaded.computeIfAbsent(id, key -> {
            JsonElement json = Resources.json("data/" + key.namespace() + "/advancements/" + key.path() + ".json");
            return json == null ? null : new Advancement(key, json.getAsJsonObject().getAsJsonObject("criteria").keySet());
        });
    }
}
