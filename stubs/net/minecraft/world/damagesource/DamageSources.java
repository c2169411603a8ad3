// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import java.util.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(new DamageType(Set.of()), mob); }
    public DamageSource m_269075_(Player player) { return new DamageSource(new DamageType(Set.of()), player); }
    public DamageSource drowning() { return new DamageSource(new DamageType(Set.of(DamageTypeTags.f_268581_)), null); }
}
