/*
 * Teleports the mob behind its player target when the teleport is ready, the player cannot see it
 * and it is more than 6 blocks away, then restarts the cooldown. Continuing is always refused, so
 * each activation performs exactly one jump in its start step.
 */
package com.quamero.entity.ai;

import com.quamero.entity.QuameRoEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class TeleportBehindPlayerGoal extends Goal {
    private final QuameRoEntity quameRo;

    public TeleportBehindPlayerGoal(QuameRoEntity quameRo) {
        this.quameRo = quameRo;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (quameRo.isIntroActive()) return false;
        if (!quameRo.isTeleportReady()) return false;

        LivingEntity target = quameRo.m_5448_();
        if (!(target instanceof Player player)) return false;

        boolean isWatched = QuameRoEntity.canPlayerSee(player, quameRo);
        double distSq = quameRo.m_20280_(target);
        // 36 is a squared distance, meaning 6 blocks. The 1-in-20 roll spreads the jump over about
        // 20 eligible checks on average instead of firing at once.
        return !isWatched && distSq > 36.0 && quameRo.m_217043_().m_188503_(20) == 0;
    }

    @Override
    public boolean m_8045_() {
        return false;
    }

    @Override
    public void m_8056_() {
        LivingEntity target = quameRo.m_5448_();
        if (target == null) return;

        // 2.5 blocks behind the target, using its horizontal look direction
        Vec3 behind = target.m_20182_()
            .m_82546_(target.m_20154_().m_82542_(1.0, 0.0, 1.0).m_82541_().m_82490_(2.5));
        quameRo.scareTeleportTo(behind.f_82479_, target.m_20186_(), behind.f_82481_);
        quameRo.resetTeleportCooldown();
    }
}
