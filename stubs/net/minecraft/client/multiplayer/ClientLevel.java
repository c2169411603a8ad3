// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.client.sounds.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    public ClientLevel(ServerLevel source) { super(true, source.solidBlocks); }

    @Override
    public List<Player> m_6907_() {
        return entities.stream().filter(e -> e instanceof Player && !e.m_213877_()).map(Player.class::cast).toList();
    }

    @Override
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Throws when the sound is missing, where the game only logs a warning and plays nothing.
        SoundManager.resolve(sound);
        super.m_6263_(except, x, y, z, sound, source, volume, pitch);
    }
}
