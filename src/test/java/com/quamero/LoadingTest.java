/*
 * Checks what loading the mod leaves behind: registered entity, item and ten sounds, a spawn
 * placement, the config file, the network channel with both packets, and a renderer. It also
 * checks which sounds a hunter plays through its ambient sound and death.
 */
package com.quamero;

import static org.junit.jupiter.api.Assertions.*;

import com.quamero.network.*;
import com.quamero.registry.*;

import java.nio.file.*;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.sounds.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.*;

class LoadingTest {
    @Test
    void loadingRegistersWhatTheModDeclares() {
        TestGame game = TestGame.night();
        assertEquals(ModEntities.DUO_HUNTER.get(), ForgeRegistries.ENTITY_TYPES.getValue(ModEntities.DUO_HUNTER.id));
        assertEquals(ModItems.DUO_HUNTER_TROPHY.get(), ForgeRegistries.ITEMS.getValue(ModItems.DUO_HUNTER_TROPHY.id));
        // Counts every sound event in the registry, not only the mod's.
        assertEquals(10, ForgeRegistries.SOUND_EVENTS.entries().size());
        assertTrue(SpawnPlacements.PLACEMENTS.containsKey(ModEntities.DUO_HUNTER.get()) && Files.exists(TestGame.CONFIG));
        assertEquals("quamero:main", NetworkHandler.CHANNEL.name.toString());
        assertTrue(NetworkHandler.CHANNEL.registered(JumpscarePacket.class) && NetworkHandler.CHANNEL.registered(HorrorEventPacket.class));
        assertTrue(EntityRenderers.PROVIDERS.containsKey(ModEntities.DUO_HUNTER.get()));
        assertEquals(150.0F, game.hunter(10, 10).m_21223_());
    }

    @Test
    void everySoundResolvesToAFileAndTheHunterPlaysItsSounds() {
        // Passes each registered sound event to SoundManager.resolve before any game is built.
        ForgeRegistries.SOUND_EVENTS.entries().values().forEach(SoundManager::resolve);
        TestGame game = TestGame.night();
        game.player.m_6034_(60, 64, 60);
        var hunter = game.hunter(0.5, 0.5);
        // The player is 60 blocks away on both axes, so the first sound is the hunter's ambient.
        // After that, the 1000-damage kill must add exactly the two listed SoundEvents, in that
        // order.
        for (int i = 0; i < 2000 && game.level.sounds.isEmpty(); i++) game.tick(1);
        hunter.m_6469_(game.player.m_269291_().m_269075_(game.player), 1000.0F);
        assertEquals(java.util.List.of(ModSounds.DUO_HUNTER_AMBIENT.get(), SoundEvents.f_12608_, SoundEvents.f_12603_),
                game.level.sounds.stream().map(Level.PlayedSound::sound).toList());
    }
}
