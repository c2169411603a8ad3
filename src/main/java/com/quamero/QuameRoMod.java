/*
 * Sets up the mod when the loader constructs this class. It attaches the entity, item and sound
 * registers to the mod event bus, adds lifecycle listeners, registers a game-bus handler, and
 * registers the common config and the network channel. The bus later calls the listeners. The
 * attribute and spawn-placement listeners target the DUO_HUNTER entity type. Client setup pairs
 * that type with QuameRoRenderer and starts the client-only effect handlers.
 */
package com.quamero;

import com.quamero.client.ClientEvents;
import com.quamero.client.renderer.QuameRoRenderer;
import com.quamero.config.QuameRoConfig;
import com.quamero.entity.QuameRoEntity;
import com.quamero.event.ModEvents;
import com.quamero.network.NetworkHandler;
import com.quamero.registry.ModEntities;
import com.quamero.registry.ModItems;
import com.quamero.registry.ModSounds;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import software.bernie.geckolib.GeckoLib;

/**
 * QuameRo — главный класс мода: регистрирует сущности, предметы, звуки,
 * атрибуты, правила спавна, конфиг и сетевые пакеты.
 */
@Mod(QuameRoMod.MOD_ID)
public class QuameRoMod {
    public static final String MOD_ID = "quamero";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public QuameRoMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        GeckoLib.initialize();

        // The registers are attached in the constructor so they exist before registration runs.
        // Every DUO_HUNTER.get() call in the listeners below depends on this.
        ModEntities.ENTITY_TYPES.register(bus);
        ModItems.ITEMS.register(bus);
        ModSounds.SOUND_EVENTS.register(bus);

        bus.addListener(this::commonSetup);
        bus.addListener(this::clientSetup);
        bus.addListener(this::registerAttributes);
        bus.addListener(this::registerSpawnPlacements);

        MinecraftForge.EVENT_BUS.register(new ModEvents());

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, QuameRoConfig.SPEC);

        NetworkHandler.register();
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("QuameRo: common setup complete");
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        // enqueueWork runs the renderer hookup on the main thread after the setup event, instead
        // of on the thread that handles the event.
        event.enqueueWork(() -> {
            EntityRenderers.m_174036_(ModEntities.DUO_HUNTER.get(), QuameRoRenderer::new);
        });
        // The nested supplier means ClientEvents is only loaded and registered on the client, so a
        // dedicated server never touches it.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            ClientEvents.register();
        });
    }

    private void registerAttributes(final EntityAttributeCreationEvent event) {
        // This builds the attribute set from QuameRoEntity.createAttributes and stores it for the
        // DUO_HUNTER type.
        event.put(ModEntities.DUO_HUNTER.get(), QuameRoEntity.createAttributes().m_22265_());
    }

    private void registerSpawnPlacements(final SpawnPlacementRegisterEvent event) {
        // REPLACE overrides any placement already registered for this type. Spawns use ground
        // placement on the MOTION_BLOCKING_NO_LEAVES heightmap and must also pass
        // QuameRoEntity.canSpawn.
        event.register(
                ModEntities.DUO_HUNTER.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                QuameRoEntity::canSpawn,
                SpawnPlacementRegisterEvent.Operation.REPLACE
        );
    }
}
