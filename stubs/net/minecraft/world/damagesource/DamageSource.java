// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public record DamageSource(DamageType type, Entity entity) {
    public Entity m_7639_() { return entity; }
    public boolean m_269533_(TagKey<DamageType> tag) { return type.tags().contains(tag); }
}
