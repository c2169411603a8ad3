/*
 * Declares the mod's sound events, from scream and footsteps to chase music, in one deferred
 * register under the quamero namespace. Each constant goes through a single helper that uses the
 * same name for the registry entry and the sound location, so those two ids always match. Field
 * order has no effect on the registry, because each call only queues an entry until the register
 * fires.
 */
package com.quamero.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
        DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "quamero");

    public static final RegistryObject<SoundEvent> DUO_HUNTER_SCREAM =
        registerSound("duo_hunter_scream");

    public static final RegistryObject<SoundEvent> DUO_HUNTER_STEP =
        registerSound("duo_hunter_step");

    public static final RegistryObject<SoundEvent> DUO_HUNTER_WHISPER =
        registerSound("duo_hunter_whisper");

    public static final RegistryObject<SoundEvent> DUO_HUNTER_HEARTBEAT =
        registerSound("duo_hunter_heartbeat");

    public static final RegistryObject<SoundEvent> DUO_HUNTER_DOOR_SLAM =
        registerSound("duo_hunter_door_slam");

    public static final RegistryObject<SoundEvent> DUO_HUNTER_JUMPSCARE =
        registerSound("duo_hunter_jumpscare");

    public static final RegistryObject<SoundEvent> DUO_HUNTER_AMBIENT =
        registerSound("duo_hunter_ambient");

    public static final RegistryObject<SoundEvent> DUO_HUNTER_TELEPORT =
        registerSound("duo_hunter_teleport");

    public static final RegistryObject<SoundEvent> DUO_HUNTER_CHASE_MUSIC =
        registerSound("duo_hunter_chase_music");

    public static final RegistryObject<SoundEvent> DUO_HUNTER_NECK_CRACK =
        registerSound("duo_hunter_neck_crack");

    /**
     * The location is built when the class loads, while the SoundEvent is created only inside the
     * supplier when registration runs. Variable-range events let audible distance scale with
     * volume instead of using a fixed range.
     */
    private static RegistryObject<SoundEvent> registerSound(String name) {
        ResourceLocation location = new ResourceLocation("quamero", name);
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(location));
    }
}
