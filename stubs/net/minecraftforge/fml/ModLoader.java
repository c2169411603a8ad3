// Stand-in for Forge: loads one mod in Forge 1.20.1's order.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.*;
import com.google.gson.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.registries.*;

public class ModLoader {
    public static Dist dist;
    public static String modId;
    public static IEventBus modBus;
    public static Path gameDir;
    public static final Map<ForgeConfigSpec, String> configs = new LinkedHashMap<>();
    public static final Set<EntityType<?>> biomeSpawns = new HashSet<>();

    public static void load(Class<?> modClass, Dist side, Path gameFolder) throws Exception {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        dist = side;
        gameDir = gameFolder;
        modId = modClass.getAnnotation(Mod.class).value();
        List<Config> mods = new TomlParser().parse(ModLoader.class.getResourceAsStream("/META-INF/mods.toml")).get("mods");
        if (mods.stream().noneMatch(m -> modId.equals(m.get("modId")))) throw new IllegalStateException(modId + " is not in mods.toml");
        modBus = new EventBus();
        modClass.getConstructor().newInstance();
        ForgeRegistries.ALL.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new SpawnPlacementRegisterEvent());
        readBiomeModifiers();
        Files.createDirectories(gameDir.resolve("config"));
        loadConfigs();
        runSetup(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) runSetup(new FMLClientSetupEvent());
    }

    /** Loads (or reloads, after an edit) each COMMON config file. */
    public static void loadConfigs() {
        configs.forEach((spec, file) -> spec.load(gameDir.resolve("config").resolve(file)));
    }

    private static void runSetup(ParallelDispatchEvent event) {
        modBus.post(event);
        event.work.forEach(Runnable::run);
    }

    private static void readBiomeModifiers() throws Exception {
        URL folder = ModLoader.class.getResource("/data/" + modId + "/forge/biome_modifier");
        if (folder == null) return;
        try (Stream<Path> files = Files.list(Path.of(folder.toURI()))) {
            for (Path file : files.toList()) {
                JsonObject modifier = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                // Keeps only forge:add_spawns modifiers whose biomes text mentions overworld, and
                // only their entity types; Forge resolves the biomes and adds each spawner's
                // weight and group size to them.
                if (!"forge:add_spawns".equals(modifier.get("type").getAsString()) || !modifier.get("biomes").toString().contains("overworld")) continue;
                JsonElement spawners = modifier.get("spawners");
                for (JsonElement spawner : spawners.isJsonArray() ? spawners.getAsJsonArray() : List.of(spawners)) {
                    biomeSpawns.add(ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.parse(spawner.getAsJsonObject().get("type").getAsString())));
                }
            }
        }
    }
}
