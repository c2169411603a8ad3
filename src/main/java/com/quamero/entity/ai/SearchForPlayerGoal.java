/*
 * Moves the mob toward the area around the nearest player within 48 blocks, but only when it has
 * no target and no intro is running. The start check finds that player and stores their block
 * position. Starting sets a random timer and issues the first move. Each tick counts the timer
 * down and picks a new random spot whenever the previous path has finished. Stopping clears the
 * stored position and the timer. The goal claims the MOVE flag, so it competes with other movement
 * goals.
 */
package com.quamero.entity.ai;

import com.quamero.entity.QuameRoEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class SearchForPlayerGoal extends Goal {
    private final QuameRoEntity quameRo;
    private BlockPos searchPos;
    private int searchTicks;

    public SearchForPlayerGoal(QuameRoEntity quameRo) {
        this.quameRo = quameRo;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (quameRo.isIntroActive()) return false;
        if (quameRo.m_5448_() != null) return false;

        // The bounding box grows by 48 blocks on every side. The scan is therefore a cube, not a
        // sphere, and a player near a corner can be about 83 blocks away.
        List<Player> players = quameRo.m_9236_()
            .m_45976_(Player.class, quameRo.m_20191_().m_82400_(48.0));
        if (players.isEmpty()) return false;

        Player nearest = null;
        double nearestDist = Double.MAX_VALUE;
        for (Player player : players) {
            // Squared distances are enough to find the smallest one and avoid a square root.
            double dist = quameRo.m_20280_(player);
            if (dist < nearestDist) {
                nearestDist = dist;
                nearest = player;
            }
        }
        if (nearest == null) return false;

        searchPos = nearest.m_20183_();
        return true;
    }

    @Override
    public boolean m_8045_() {
        return quameRo.m_5448_() == null && searchTicks > 0;
    }

    @Override
    public void m_8056_() {
        // nextInt(100) gives 0 to 99, so the search lasts 100 to 199 ticks unless a target appears
        // first.
        searchTicks = 100 + quameRo.m_217043_().m_188503_(100);
        moveTowardSearchPos();
    }

    @Override
    public void m_8037_() {
        searchTicks--;
        // A new spot is only chosen once the current path is done, so the mob drifts around the
        // stored position instead of re-pathing every tick.
        if (quameRo.m_21573_().m_26571_()) {
            moveTowardSearchPos();
        }
    }

    // Wander to a random spot within 3 blocks of the last known player position
    private void moveTowardSearchPos() {
        if (searchPos == null) return;
        RandomSource random = quameRo.m_217043_();
        quameRo.m_21573_().m_26519_(
            searchPos.m_123341_() + (random.m_188500_() - 0.5) * 6.0,
            searchPos.m_123342_(),
            searchPos.m_123343_() + (random.m_188500_() - 0.5) * 6.0,
            1.0D
        );
    }

    @Override
    public void m_8041_() {
        searchPos = null;
        searchTicks = 0;
    }
}
