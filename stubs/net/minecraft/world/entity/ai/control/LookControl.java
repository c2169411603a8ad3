// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }

    /**
     * Sets both angles at once and ignores both limits, unlike the game's look control, which
     * turns a step per tick within them.
     */
    public void m_24960_(Entity target, float maxYaw, float maxPitch) {
        Vec3 d = target.m_146892_().m_82546_(mob.m_146892_());
        mob.m_146922_((float) Math.toDegrees(Math.atan2(d.f_82481_, d.f_82479_)) - 90.0F);
        mob.m_146926_((float) -Math.toDegrees(Math.atan2(d.f_82480_, d.horizontalLength())));
    }
}
