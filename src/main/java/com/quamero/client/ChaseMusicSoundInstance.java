/*
 * Plays the chase track as a MUSIC-source sound tied to one hunter. It refreshes its position
 * values from the hunter each tick and stops itself once the hunter is gone or no longer targets
 * the local player.
 */
package com.quamero.client;

import com.quamero.entity.QuameRoEntity;
import com.quamero.registry.ModSounds;

import java.lang.ref.WeakReference;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundSource;

/** Зацикленная фоновая музыка, играющая пока QuameRo преследует игрока. */
public class ChaseMusicSoundInstance extends AbstractTickableSoundInstance {
    /**
     * The reference is weak so that a playing sound does not keep a hunter alive. Once the hunter
     * is collected, the next tick sees null and stops playback.
     */
    private final WeakReference<QuameRoEntity> huntedByRef;

    public ChaseMusicSoundInstance(QuameRoEntity huntedBy) {
        super(ModSounds.DUO_HUNTER_CHASE_MUSIC.get(), SoundSource.MUSIC, huntedBy.m_217043_());
        this.huntedByRef = new WeakReference<>(huntedBy);
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 0.6F;
        this.f_119575_ = huntedBy.m_20185_();
        this.f_119576_ = huntedBy.m_20186_();
        this.f_119577_ = huntedBy.m_20189_();
    }

    @Override
    public void m_7788_() {
        QuameRoEntity huntedBy = huntedByRef.get();
        // Stops once the hunter is collected, removed or no longer targets this player.
        if (huntedBy == null || huntedBy.m_213877_() || huntedBy.m_5448_() != Minecraft.m_91087_().f_91074_) {
            this.m_119609_();
            return;
        }
        // These are the same three hunter values copied in the constructor, refreshed each tick so
        // the sound follows the hunter.
        this.f_119575_ = huntedBy.m_20185_();
        this.f_119576_ = huntedBy.m_20186_();
        this.f_119577_ = huntedBy.m_20189_();
    }
}
