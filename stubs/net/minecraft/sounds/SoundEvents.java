// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvents {
    public static final SoundEvent f_12608_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.zombie.hurt"));
    public static final SoundEvent f_12603_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.zombie.death"));
}
