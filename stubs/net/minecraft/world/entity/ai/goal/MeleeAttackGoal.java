// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private int cooldown, repathDelay;
    private Vec3 pathedTo;

    /**
     * The last argument is ignored; in the game it keeps the chase going while the target is out
     * of sight.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    /**
     * Needs only a live target; the game's goal also needs a path to the target or the target
     * within reach before it starts.
     */
    @Override
    public boolean m_8036_() { return mob.m_5448_() != null && mob.m_5448_().m_6084_(); }
    @Override
    public void m_8056_() { cooldown = repathDelay = 0; pathedTo = null; }
    @Override
    public void m_8041_() { mob.m_21573_().m_26573_(); }
    @Override
    public boolean m_183429_() { return true; }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) return;
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        // The game's rule: a new path every 4 to 10 ticks, if the target moved or on a 1 in 20 roll.
        if (--repathDelay <= 0 && (pathedTo == null || target.m_20182_().m_82546_(pathedTo).length() >= 1.0 || mob.m_217043_().m_188503_(20) == 0)) {
            pathedTo = target.m_20182_();
            repathDelay = 4 + mob.m_217043_().m_188503_(7);
            mob.m_21573_().m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), speed);
        }
        cooldown = Math.max(cooldown - 1, 0);
        double reach = mob.getType().width * 2.0 * mob.getType().width * 2.0 + target.getType().width;
        if (cooldown == 0 && mob.m_20280_(target) <= reach) {
            cooldown = 20;
            mob.swing();
            mob.m_7327_(target);
        }
    }
}
