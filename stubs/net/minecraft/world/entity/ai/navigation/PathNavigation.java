// Stand-in for Minecraft: walks straight to its destination.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.phys.*;

public class PathNavigation {
    private final Mob mob;
    private Vec3 destination;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    /**
     * Always reports a path; the game returns false when none is found.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        destination = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public boolean m_26571_() { return destination == null; }

    public void m_26573_() {
        destination = null;
        mob.m_20256_(Vec3.f_82478_);
    }

    public void tick() {
        if (destination == null) return;
        Vec3 toGo = destination.m_82546_(mob.m_20182_()).m_82542_(1, 0, 1);
        if (toGo.length() < 1.0) { m_26573_(); return; }
        Vec3 step = toGo.m_82541_().m_82490_(speed * mob.m_21051_(Attributes.f_22279_).m_22135_());
        mob.m_20256_(step);
        mob.m_6478_(MoverType.SELF, step);
    }
}
