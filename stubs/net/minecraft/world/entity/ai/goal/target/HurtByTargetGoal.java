// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;

public class HurtByTargetGoal extends TargetGoal {
    private int timestamp;

    /**
     * The listed classes are ignored; in the game, damage from them does not pick a target.
     */
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignored) { super(mob); }

    @Override
    public boolean m_8036_() {
        return mob.lastHurtByMob != null && mob.lastHurtByMob.m_6084_() && mob.lastHurtByMobTime != timestamp;
    }

    @Override
    public void m_8056_() {
        timestamp = mob.lastHurtByMobTime;
        mob.m_6710_(mob.lastHurtByMob);
    }
}
