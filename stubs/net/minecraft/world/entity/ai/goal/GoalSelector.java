// Stand-in for Minecraft: runs goals by priority and control flags.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<Wrapped> goals = new ArrayList<>();
    private final Map<Goal.Flag, Wrapped> locks = new EnumMap<>(Goal.Flag.class);

    private static final class Wrapped {
        final int priority;
        final Goal goal;
        boolean running;

        Wrapped(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    }

    public void m_25352_(int priority, Goal goal) { goals.add(new Wrapped(priority, goal)); }

    /** A full tick (every other tick, as the game does) also stops and starts goals. */
    public void tick(boolean full) {
        for (Wrapped w : goals) if (full && w.running && !w.goal.m_8045_()) stop(w);
        for (Wrapped w : goals) {
            // Takes flags from any higher-numbered holder; the game also requires that holder to
            // be interruptable.
            if (!full || w.running || !w.goal.flags().stream().allMatch(f -> !locks.containsKey(f) || locks.get(f).priority > w.priority)) continue;
            if (!w.goal.m_8036_()) continue;
            for (Goal.Flag f : w.goal.flags()) if (locks.containsKey(f)) stop(locks.get(f));
            for (Goal.Flag f : w.goal.flags()) locks.put(f, w);
            w.running = true;
            w.goal.m_8056_();
        }
        for (Wrapped w : goals) if (w.running && (full || w.goal.m_183429_())) w.goal.m_8037_();
    }

    private void stop(Wrapped w) {
        w.running = false;
        w.goal.m_8041_();
        w.goal.flags().forEach(f -> locks.remove(f, w));
    }
}
