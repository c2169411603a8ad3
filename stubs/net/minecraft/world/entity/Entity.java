// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private static int lastId;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public final RandomSource f_19796_ = RandomSource.create();
    private final EntityType<?> type;
    private final Level level;
    private int id = ++lastId;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean noGravity, removed;
    public int tickCount;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected void m_8097_() { }

    public void tick() {
        tickCount++;
        // Drops the entity in one tick onto the first solid block below and never applies
        // deltaMovement, whereas in the game falling happens gradually through motion.
        if (noGravity || level.m_8055_(BlockPos.containing(x, y - 0.01, z)).m_280296_()) return;
        for (BlockPos pos = m_20183_(); pos.m_123342_() > level.m_141937_(); pos = pos.offset(0, -1, 0)) {
            if (level.m_8055_(pos).m_280296_()) { y = pos.m_123342_() + 1; return; }
        }
    }
    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    public int m_19879_() { return id; }
    public void setId(int id) { this.id = id; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    /**
     * Moves straight through blocks, whereas the game's move resolves collisions.
     */
    public void m_6478_(MoverType type, Vec3 v) { m_6034_(x + v.f_82479_, y + v.f_82480_, z + v.f_82481_); }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public boolean isNoGravity() { return noGravity; }
    public CompoundTag save() { CompoundTag tag = new CompoundTag(); tag.put("NoGravity", noGravity); m_7380_(tag); return tag; }
    /**
     * A tag without NoGravity throws on unboxing here, whereas the game reads a missing flag as
     * false.
     */
    public void load(CompoundTag tag) { noGravity = (boolean) tag.get("NoGravity"); m_7378_(tag); }
    public void m_7380_(CompoundTag tag) { }
    public void m_7378_(CompoundTag tag) { }
    public boolean m_213877_() { return removed; }
    public void remove() { removed = true; }
    public boolean m_6084_() { return !removed; }
    public RandomSource m_217043_() { return f_19796_; }
    public SynchedEntityData entityData() { return f_19804_; }

    public double eyeHeight() { return type.height * 0.85; }
    public Vec3 m_146892_() { return new Vec3(x, y + eyeHeight(), z); }

    public AABB m_20191_() {
        double half = type.width / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public Vec3 m_20252_(float partialTick) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() { return m_20252_(1.0F); }
    public double m_20280_(Entity other) { Vec3 d = m_20182_().m_82546_(other.m_20182_()); return d.m_82526_(d); }
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /**
     * Always false here, whereas the game's check also covers removed and invulnerable entities.
     */
    public boolean m_6673_(DamageSource source) { return false; }
    public DamageSources m_269291_() { return new DamageSources(); }

    public MinecraftServer m_20194_() { return level instanceof ServerLevel server ? server.server : null; }
}
