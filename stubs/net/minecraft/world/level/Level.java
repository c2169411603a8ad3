// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public abstract class Level {
    public final boolean f_46443_;
    public long dayTime;
    public Difficulty difficulty = Difficulty.NORMAL;
    public final Set<BlockPos> solidBlocks;
    public final List<Entity> entities = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();

    public record PlayedSound(SoundEvent sound, Vec3 pos, float volume, float pitch) { }

    protected Level(boolean clientSide, Set<BlockPos> solidBlocks) {
        f_46443_ = clientSide;
        this.solidBlocks = solidBlocks;
    }

    public boolean m_46462_() { return dayTime % 24000 >= 13000 && dayTime % 24000 < 23000; }
    public boolean m_46461_() { return !m_46462_(); }
    public Difficulty m_46791_() { return difficulty; }
    public int m_141937_() { return -64; }
    public BlockState m_8055_(BlockPos pos) { return solidBlocks.contains(pos) ? BlockState.STONE : BlockState.AIR; }
    public abstract List<? extends Player> m_6907_();

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(box)).map(type::cast).toList();
    }

    public Player m_45930_(Entity from, double distance) {
        Player nearest = null;
        for (Player p : m_6907_()) {
            if (p != from && !p.m_213877_() && from.m_20270_(p) <= distance && (nearest == null || from.m_20280_(p) < from.m_20280_(nearest))) nearest = p;
        }
        return nearest;
    }

    public Entity m_6815_(int id) {
        return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
    }

    /**
     * Only records the sound; except and source are ignored, where the game sends the sound to
     * nearby players other than except.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, new Vec3(x, y, z), volume, pitch));
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }
}
