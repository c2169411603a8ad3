// Stand-in for Minecraft: health, hurt, death and loot.
package net.minecraft.world.entity;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.registries.*;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private float health;
    public boolean f_20911_;
    private int swingTime;
    public LivingEntity lastHurtByMob;
    public int lastHurtByMobTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.getSupplier(type).values().forEach((a, v) -> attributes.put(a, new AttributeInstance(v)));
        health = m_21233_();
    }

    @Override
    public void tick() {
        super.tick();
        m_8107_();
    }

    public void m_8107_() {
        if (f_20911_ && ++swingTime >= 6) { f_20911_ = false; swingTime = 0; }
    }

    public void swing() { f_20911_ = true; swingTime = 0; }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public float m_21223_() { return health; }
    public void m_21153_(float value) { health = Math.max(0, Math.min(value, m_21233_())); }
    public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).m_22135_(); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Has no hurt cooldown, armor, knockback or Forge attack and hurt events here, whereas in
        // the game a hit within ten ticks of the last deals only damage beyond the earlier one.
        if (m_6673_(source) || !m_6084_() || health <= 0) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) { lastHurtByMob = attacker; lastHurtByMobTime = tickCount; }
        m_21153_(health - amount);
        SoundEvent hurt = m_7975_(source);
        if (hurt != null) m_5496_(hurt, 1.0F, 1.0F);
        if (health <= 0) die(source);
        return true;
    }

    private void die(DamageSource source) {
        SoundEvent death = m_5592_();
        if (death != null) m_5496_(death, 1.0F, 1.0F);
        // The event's result is ignored, so a canceled death still proceeds, whereas Forge stops
        // the death when the event is canceled.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(getType());
        JsonElement table = id == null ? null : Resources.json("data/" + id.namespace() + "/loot_tables/entities/" + id.path() + ".json");
        if (table != null && m_9236_() instanceof ServerLevel level) {
            // Drops every entry once per roll, with no weights, conditions, functions or ranged
            // rolls, whereas the game picks one weighted entry per roll and spawns item entities.
            for (JsonElement pool : table.getAsJsonObject().getAsJsonArray("pools")) {
                for (int i = 0; i < pool.getAsJsonObject().get("rolls").getAsInt(); i++) {
                    for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(entry.getAsJsonObject().get("name").getAsString()));
                        if (item == null) throw new IllegalStateException("Unknown item in " + id + " loot");
                        level.drops.add(item);
                    }
                }
            }
        }
        remove();
    }

    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }

    public boolean m_142582_(Entity other) {
        Vec3 from = m_146892_(), to = other.m_146892_(), step = to.m_82546_(from);
        int steps = (int) Math.ceil(step.length() * 4);
        for (int i = 1; i < steps; i++) {
            Vec3 p = from.add(step.m_82490_((double) i / steps));
            if (m_9236_().m_8055_(BlockPos.containing(p.f_82479_, p.f_82480_, p.f_82481_)).m_280296_()) return false;
        }
        return true;
    }

    public boolean m_20984_(double x, double y, double z, boolean broadcast) {
        for (BlockPos pos = BlockPos.containing(x, y, z); pos.m_123342_() > m_9236_().m_141937_(); pos = pos.offset(0, -1, 0)) {
            if (m_9236_().m_8055_(pos.offset(0, -1, 0)).m_280296_() && !m_9236_().m_8055_(pos).m_280296_()) {
                m_6034_(x, pos.m_123342_(), z);
                return true;
            }
        }
        return false;
    }

    public boolean m_7327_(Entity target) {
        return target.m_6469_(m_269291_().m_269333_(this), (float) m_21051_(Attributes.f_22281_).m_22135_());
    }
}
