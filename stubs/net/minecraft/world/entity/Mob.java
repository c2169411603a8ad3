// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl(this);
    protected int f_21364_;
    private int ambientSoundTime;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) m_8099_();
    }

    protected void m_8099_() { }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22279_, 0.7)
                .m_22268_(Attributes.f_22277_, 16).m_22268_(Attributes.f_22281_, 2).m_22268_(Attributes.f_22282_, 0);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_9236_().f_46443_) return;
        if (f_19796_.m_188503_(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            SoundEvent ambient = m_7515_();
            if (ambient != null) m_5496_(ambient, 1.0F, 1.0F);
        }
        f_21346_.tick(tickCount % 2 == 0);
        f_21345_.tick(tickCount % 2 == 0);
        navigation.tick();
    }

    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public PathNavigation m_21573_() { return navigation; }
    public LookControl m_21563_() { return lookControl; }

    /**
     * Returns the data untouched, whereas the game also rolls left-handedness and a follow-range
     * bonus here.
     */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  SpawnGroupData spawnData, CompoundTag tag) {
        return spawnData;
    }

    /** The stand-in keeps no equipment. */
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) { }

    /**
     * Only daytime and open sky above the eyes count here, whereas the game also needs bright
     * light, passes a random check and rules out water, rain and powder snow.
     */
    protected boolean m_21527_() {
        if (!m_9236_().m_46461_() || m_9236_().f_46443_) return false;
        for (BlockPos pos = BlockPos.containing(m_20185_(), m_146892_().f_82480_, m_20189_()); pos.m_123342_() < 320; pos = pos.offset(0, 1, 0)) {
            if (m_9236_().m_8055_(pos).m_280296_()) return false;
        }
        return true;
    }

    protected SoundEvent m_7515_() { return null; }
}
