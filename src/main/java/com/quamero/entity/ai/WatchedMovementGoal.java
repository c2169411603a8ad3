/*
 * Each tick, sets the mob's base movement speed from whether its player target can see it. It uses
 * the watched speed when seen and the unseen speed otherwise, including when there is no target or
 * the target is not a player. It claims no control flags, always starts and never stops, so it
 * runs alongside every other goal.
 */
package com.quamero.entity.ai;

import com.quamero.entity.QuameRoEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class WatchedMovementGoal extends Goal {
    private final QuameRoEntity quameRo;

    public WatchedMovementGoal(QuameRoEntity quameRo) {
        this.quameRo = quameRo;
        this.m_7021_(EnumSet.noneOf(Flag.class));
    }

    @Override
    public boolean m_8036_() {
        return true;
    }

    @Override
    public boolean m_8045_() {
        return true;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = quameRo.m_5448_();
        boolean watched = target instanceof Player player && QuameRoEntity.canPlayerSee(player, quameRo);
        float speed = watched ? quameRo.getWatchedMoveSpeed() : quameRo.getUnseenMoveSpeed();
        quameRo.m_21051_(Attributes.f_22279_).m_22100_(speed);
    }
}
