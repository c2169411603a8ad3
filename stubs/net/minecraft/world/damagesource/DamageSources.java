// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(new DamageType("mob", Set.of()), mob); }
    public DamageSource m_269075_(Player player) { return new DamageSource(new DamageType("player", Set.of()), player); }
    public DamageSource drowning() { return new DamageSource(new DamageType("drown", Set.of(DamageTypeTags.f_268581_)), null); }
}
