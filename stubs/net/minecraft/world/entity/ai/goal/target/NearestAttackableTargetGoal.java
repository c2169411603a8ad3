// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;
import net.minecraft.world.entity.*;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> type;
    private final boolean mustSee;
    private T found;

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee) {
        super(mob);
        this.type = type;
        this.mustSee = mustSee;
    }

    /**
     * Searches on every call; the game's goal, by default, searches only on a 1 in 10 roll.
     */
    @Override
    public boolean m_8036_() {
        found = mob.m_9236_().m_45976_(type, mob.m_20191_().m_82400_(followRange())).stream()
                .filter(e -> e.m_6084_() && mob.m_20270_(e) <= followRange() && (!mustSee || mob.m_142582_(e)))
                .min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return found != null;
    }

    @Override
    public void m_8056_() { mob.m_6710_(found); }
}
