/*
 * Drives a hostile GeckoLib monster whose server-side tick runs a spawn intro, random teleports,
 * neck-bend flourishes and jumpscares, while the client only reads the results. Four integer
 * counters and flags live in synced entity data; the server writes them in m_8107_,
 * tickIntroSequence, scareTeleportTo and triggerJumpscareIfClose, and the two animation predicates
 * read them to choose clips. A natural spawn moves through INTRO_HEAD_CRACK, then INTRO_FLYING,
 * then INTRO_NONE, and the teleport and neck-bend logic waits until the last phase. The intro
 * phase and head-crack countdown are written to and read from the save tag so a reload picks the
 * sequence back up.
 */
package com.quamero.entity;

import com.quamero.config.QuameRoConfig;
import com.quamero.entity.ai.SearchForPlayerGoal;
import com.quamero.entity.ai.TeleportBehindPlayerGoal;
import com.quamero.entity.ai.WatchedMovementGoal;
import com.quamero.network.JumpscarePacket;
import com.quamero.network.NetworkHandler;
import com.quamero.registry.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class QuameRoEntity extends Monster implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Each counter is a synced integer so both sides agree; DATA_JUMPSCARE_TICKS and
     * DATA_NECK_BEND_TICKS count down once per tick, and DATA_TARGET_ID holds an entity id or 0
     * for none.
     */
    private static final EntityDataAccessor<Integer> DATA_JUMPSCARE_TICKS =
            SynchedEntityData.m_135353_(QuameRoEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_INTRO_PHASE =
            SynchedEntityData.m_135353_(QuameRoEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_NECK_BEND_TICKS =
            SynchedEntityData.m_135353_(QuameRoEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_TARGET_ID =
            SynchedEntityData.m_135353_(QuameRoEntity.class, EntityDataSerializers.f_135028_);

    public static final int INTRO_NONE = 0;
    public static final int INTRO_HEAD_CRACK = 1;
    public static final int INTRO_FLYING = 2;

    /**
     * 40 ticks of standing still, about two seconds at the usual 20 ticks per second, before the
     * flying phase starts.
     */
    private static final int HEAD_CRACK_DURATION_TICKS = 40;
    /**
     * The flight toward a player ends once the straight-line distance is 15 blocks or less.
     */
    private static final double FLY_APPROACH_STOP_DISTANCE = 15.0D;
    /**
     * Speed in blocks per tick along the unit vector toward the player.
     */
    private static final double FLY_SPEED = 0.5D;

    /**
     * Server-only countdown, not synced or saved, so a reloaded entity starts at 0 and is
     * teleport-ready at once.
     */
    private int teleportCooldown = 0;
    /**
     * Counts the head-crack ticks left; it is saved, so a partly played crack resumes with the
     * same remainder.
     */
    private int introHeadCrackTicks = 0;

    public QuameRoEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 25;
        // Attributes are registered before the config loads, so each hunter takes the loaded values.
        this.m_21051_(Attributes.f_22276_).m_22100_(QuameRoConfig.MAX_HEALTH.get());
        this.m_21051_(Attributes.f_22277_).m_22100_(QuameRoConfig.FOLLOW_RANGE.get());
        this.m_21153_(this.m_21233_());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Every synced value starts at zero or INTRO_NONE, so a fresh entity has no intro, bend or
        // jumpscare running, and no target, since entity ids start at 1.
        this.f_19804_.m_135372_(DATA_JUMPSCARE_TICKS, 0);
        this.f_19804_.m_135372_(DATA_INTRO_PHASE, INTRO_NONE);
        this.f_19804_.m_135372_(DATA_NECK_BEND_TICKS, 0);
        this.f_19804_.m_135372_(DATA_TARGET_ID, 0);
    }

    @Override
    public void m_6710_(@Nullable LivingEntity target) {
        super.m_6710_(target);
        // The target stays on the server, so its id travels to the client in the synced data.
        this.f_19804_.m_135381_(DATA_TARGET_ID, target == null ? 0 : target.m_19879_());
    }

    @Override
    @Nullable
    public LivingEntity m_5448_() {
        // Off the f_46443_ side the stored target is returned; on that side the synced id is
        // looked up, and an id with no matching entity, or one that is not a LivingEntity, gives
        // null.
        if (!this.m_9236_().f_46443_) return super.m_5448_();
        return this.m_9236_().m_6815_(this.f_19804_.m_135370_(DATA_TARGET_ID)) instanceof LivingEntity target ? target : null;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Saved like the no-gravity flag, so a reload resumes the intro.
        tag.m_128405_("IntroPhase", this.f_19804_.m_135370_(DATA_INTRO_PHASE));
        // The key names here must match those read in m_7378_, or the intro state is lost on
        // reload.
        tag.m_128405_("IntroHeadCrackTicks", introHeadCrackTicks);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Writing the phase back into synced data lets the client animations show the resumed
        // intro without waiting for another server change.
        this.f_19804_.m_135381_(DATA_INTRO_PHASE, tag.m_128451_("IntroPhase"));
        introHeadCrackTicks = tag.m_128451_("IntroHeadCrackTicks");
    }

    /**
     * Health, damage and follow range come from the config at the time this builder runs, while
     * the speed and the other two values are fixed numbers.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, QuameRoConfig.MAX_HEALTH.get())
                .m_22268_(Attributes.f_22279_, 0.23D)
                .m_22268_(Attributes.f_22281_, QuameRoConfig.DAMAGE_NORMAL.get())
                .m_22268_(Attributes.f_22277_, QuameRoConfig.FOLLOW_RANGE.get())
                .m_22268_(Attributes.f_22284_, 4.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence when goals compete, so the teleport goal outranks melee,
        // and melee outranks the watched movement and search goals.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new TeleportBehindPlayerGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(3, new WatchedMovementGoal(this));
        this.f_21345_.m_25352_(4, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(5, new SearchForPlayerGoal(this));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 24.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        // Targeting runs in its own selector: retaliation against an attacker comes first, then
        // the nearest player.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, @Nullable SpawnGroupData spawnData,
                                  @Nullable CompoundTag tag) {
        // The random source and difficulty pass through before the intro is set, and super still
        // runs afterwards, so the intro state only adds to the normal spawn setup.
        this.m_213945_(this.f_19796_, difficulty);

        // Naturally spawned hunters start with the head-crack intro
        if (spawnType == MobSpawnType.NATURAL) {
            this.introHeadCrackTicks = HEAD_CRACK_DURATION_TICKS;
            this.f_19804_.m_135381_(DATA_INTRO_PHASE, INTRO_HEAD_CRACK);
        }

        return super.m_6518_(level, difficulty, spawnType, spawnData, tag);
    }

    /**
     * Checks run cheapest first: the night rule, then a random roll, then the standard monster
     * rules; with SPAWN_CHANCE at 0.1, any roll above 0.1 rejects, so about nine attempts in ten
     * fail there.
     */
    public static boolean canSpawn(EntityType<QuameRoEntity> type, ServerLevelAccessor level,
                                   MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        if (QuameRoConfig.SPAWN_ONLY_AT_NIGHT.get()) {
            if (!level.m_6018_().m_46462_()) return false;
        }
        if (random.m_188500_() > QuameRoConfig.SPAWN_CHANCE.get()) return false;
        return Monster.m_219013_(type, level, spawnType, pos, random);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Counters only fall to 0 and stop, so none goes negative; the jumpscare and neck counters
        // are stored back each tick, which keeps the client animations in step.
        if (teleportCooldown > 0) teleportCooldown--;

        int jumpscareTicks = this.f_19804_.m_135370_(DATA_JUMPSCARE_TICKS);
        if (jumpscareTicks > 0) {
            this.f_19804_.m_135381_(DATA_JUMPSCARE_TICKS, jumpscareTicks - 1);
        }

        int neckBendTicks = this.f_19804_.m_135370_(DATA_NECK_BEND_TICKS);
        if (neckBendTicks > 0) {
            this.f_19804_.m_135381_(DATA_NECK_BEND_TICKS, neckBendTicks - 1);
        }

        // Occasionally bend the neck back while the target is not looking
        if (!this.m_9236_().f_46443_ && !this.isIntroActive() && neckBendTicks <= 0) {
            if (this.m_5448_() instanceof Player targetPlayer) {
                // neckBendTicks holds the value read before this tick's decrement, so a new bend
                // can start only when the counter was already 0; the 1-in-400 roll gives about one
                // bend per 20 seconds of unseen time.
                if (!canPlayerSee(targetPlayer, this) && this.f_19796_.m_188503_(400) == 0) {
                    // 30 ticks is the bend's length; the action animation plays NECK_BEND_BACK for
                    // as long as the counter is above 0.
                    this.f_19804_.m_135381_(DATA_NECK_BEND_TICKS, 30);
                    this.m_5496_(ModSounds.DUO_HUNTER_NECK_CRACK.get(), 1.0F, 1.0F);
                }
            }
        }

        if (!this.m_9236_().f_46443_) tickIntroSequence();

        // Random teleports wait for the intro to finish and for the teleport cooldown.
        if (!this.m_9236_().f_46443_ && !this.isIntroActive() && this.m_21527_() && this.isTeleportReady()) {
            this.teleportRandomly();
            this.resetTeleportCooldown();
        }
    }

    private void tickIntroSequence() {
        // While counting down, navigation is stopped and motion zeroed each tick so the entity
        // stays in place for the whole crack.
        if (introHeadCrackTicks > 0) {
            introHeadCrackTicks--;
            this.m_21573_().m_26573_();
            this.m_20256_(Vec3.f_82478_);
            // Reaching 0 switches to flying with m_20242_ set, and the return means the first
            // flight step happens on the next tick.
            if (introHeadCrackTicks == 0) {
                this.f_19804_.m_135381_(DATA_INTRO_PHASE, INTRO_FLYING);
                this.m_20242_(true);
            }
            return;
        }

        int phase = this.f_19804_.m_135370_(DATA_INTRO_PHASE);
        if (phase == INTRO_FLYING) {
            // With no player within 64 blocks the intro simply ends, so a hunter spawned far from
            // everyone falls back to its normal goals.
            Player nearest = this.m_9236_().m_45930_(this, 64.0D);
            if (nearest == null) { endIntroSequence(); return; }

            double distToPlayer = this.m_20270_(nearest);
            if (distToPlayer <= FLY_APPROACH_STOP_DISTANCE) { endIntroSequence(); return; }

            // The normalised direction is scaled to FLY_SPEED and applied directly as movement, so
            // flight is a straight line toward the player's feet at 0.5 blocks per tick.
            Vec3 toPlayer = nearest.m_20182_().m_82546_(this.m_20182_()).m_82541_();
            this.m_20256_(toPlayer.m_82490_(FLY_SPEED));
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_21563_().m_24960_(nearest, 30.0F, 30.0F);
        }
    }

    /**
     * Clears the phase and undoes the m_20242_ setting from the head-crack step, and zeroes motion
     * so leftover flight speed does not carry the entity on.
     */
    private void endIntroSequence() {
        this.f_19804_.m_135381_(DATA_INTRO_PHASE, INTRO_NONE);
        this.m_20242_(false);
        this.m_20256_(Vec3.f_82478_);
    }

    /**
     * Reads synced data, so both the server logic and the client animation predicates give the
     * same answer.
     */
    public boolean isIntroActive() {
        int phase = this.f_19804_.m_135370_(DATA_INTRO_PHASE);
        return phase == INTRO_HEAD_CRACK || phase == INTRO_FLYING;
    }
    public boolean isHeadCracking() { return this.f_19804_.m_135370_(DATA_INTRO_PHASE) == INTRO_HEAD_CRACK; }
    public boolean isIntroFlying() { return this.f_19804_.m_135370_(DATA_INTRO_PHASE) == INTRO_FLYING; }
    public boolean isNeckBending() { return this.f_19804_.m_135370_(DATA_NECK_BEND_TICKS) > 0; }

    public boolean isTeleportReady() { return teleportCooldown <= 0; }

    /**
     * Max is raised to at least min and the random span kept at least 1; with min 100 and max 300
     * the cooldown is 100 plus 0 to 199, and with equal bounds it is exactly min.
     */
    public void resetTeleportCooldown() {
        int min = QuameRoConfig.TELEPORT_MIN_COOLDOWN_TICKS.get();
        int max = Math.max(min, QuameRoConfig.TELEPORT_MAX_COOLDOWN_TICKS.get());
        teleportCooldown = min + f_19796_.m_188503_(Math.max(1, max - min));
    }

    private void teleportRandomly() {
        // The horizontal offsets fall in the range -8 to just under 8 blocks, and the vertical
        // offset is a whole number from -4 to 3.
        double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 16.0D;
        double y = this.m_20186_() + this.f_19796_.m_188503_(8) - 4.0D;
        double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 16.0D;

        this.scareTeleportTo(x, y, z);
    }

    public boolean scareTeleportTo(double x, double y, double z) {
        // Drop down to the first solid block below the target position
        BlockPos.MutableBlockPos mut = new BlockPos.MutableBlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
        while (mut.m_123342_() > this.m_9236_().m_141937_()
                && !this.m_9236_().m_8055_(mut).m_280296_()) {
            mut.m_122184_(0, -1, 0);
        }

        // X and z keep their fractional values, and y lands one block above the block the probe
        // stopped on; a failed teleport returns false with no sound or jumpscare.
        boolean teleported = this.m_20984_(x, mut.m_123342_() + 1.0D, z, true);
        if (teleported) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    ModSounds.DUO_HUNTER_TELEPORT.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
            this.triggerJumpscareIfClose();
        }
        return teleported;
    }

    /**
     * Only runs on the server, since it sends packets, and does nothing when no player is inside
     * the bounding box grown by 4 blocks.
     */
    public void triggerJumpscareIfClose() {
        if (this.m_9236_().f_46443_) return;

        for (Player player : this.m_9236_().m_45976_(Player.class,
                this.m_20191_().m_82400_(4.0D))) {
            if (player instanceof ServerPlayer serverPlayer) {
                // Each nearby player sets the counter back to 20 rather than adding to it, so
                // several players give one 20-tick jumpscare animation.
                this.f_19804_.m_135381_(DATA_JUMPSCARE_TICKS, 20);

                // The packet carries the configured lock length to this player alone, and the
                // sound plays at that player's position.
                NetworkHandler.CHANNEL.send(
                        PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new JumpscarePacket(QuameRoConfig.JUMPSCARE_LOCK_TICKS.get())
                );

                this.m_9236_().m_5594_(null, serverPlayer.m_20183_(),
                        ModSounds.DUO_HUNTER_JUMPSCARE.get(), SoundSource.HOSTILE, 1.5F, 1.0F);
            }
        }
    }

    public boolean isJumpscaring() { return this.f_19804_.m_135370_(DATA_JUMPSCARE_TICKS) > 0; }
    public float getWatchedMoveSpeed() { return QuameRoConfig.MOVE_SPEED_WATCHED.get().floatValue(); }
    public float getUnseenMoveSpeed()  { return QuameRoConfig.MOVE_SPEED_UNSEEN.get().floatValue(); }

    @Override
    public boolean m_7327_(Entity target) {
        // The attribute value is used only when the difficulty matches no case (for example
        // peaceful) or the level is not a ServerLevel; otherwise the config value for easy, normal
        // or hard replaces it.
        float damage = (float) this.m_21051_(Attributes.f_22281_).m_22135_();
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            switch (serverLevel.m_46791_()) {
                case EASY   -> damage = QuameRoConfig.DAMAGE_EASY.get().floatValue();
                case NORMAL -> damage = QuameRoConfig.DAMAGE_NORMAL.get().floatValue();
                case HARD   -> damage = QuameRoConfig.DAMAGE_HARD.get().floatValue();
                default     -> {}
            }
        }

        DamageSource source = this.m_269291_().m_269333_(this);
        boolean result = target.m_6469_(source, damage);
        // The scream plays only when the hit is accepted, so blocked or ignored hits stay silent.
        if (result) this.m_5496_(ModSounds.DUO_HUNTER_SCREAM.get(), 1.6F, 1.0F);
        return result;
    }

    @Override
    protected SoundEvent m_7515_() { return ModSounds.DUO_HUNTER_AMBIENT.get(); }

    @Override
    protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.f_12608_; }

    @Override
    protected SoundEvent m_5592_() { return SoundEvents.f_12603_; }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Damage with the tagged type is ignored on top of whatever super already ignores.
        return source.m_269533_(DamageTypeTags.f_268581_) || super.m_6673_(source);
    }

    // ── GeckoLib Animations ───────────────────────────────────────────────
    private static final RawAnimation IDLE           = RawAnimation.begin().thenLoop("animation.quamero.idle");
    private static final RawAnimation WALK           = RawAnimation.begin().thenLoop("animation.quamero.walk");
    private static final RawAnimation RUN            = RawAnimation.begin().thenLoop("animation.quamero.run");
    private static final RawAnimation ATTACK         = RawAnimation.begin().thenPlay("animation.quamero.attack");
    private static final RawAnimation JUMPSCARE      = RawAnimation.begin().thenPlay("animation.quamero.jumpscare");
    private static final RawAnimation HEAD_CRACK     = RawAnimation.begin().thenPlay("animation.quamero.head_crack");
    private static final RawAnimation NECK_BEND_BACK = RawAnimation.begin().thenPlay("animation.quamero.neck_bend_back");
    private static final RawAnimation FLY            = RawAnimation.begin().thenLoop("animation.quamero.fly");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The movement controller blends over 4 ticks, while the action controller switches clips
        // at once, so scares and cracks start sharply.
        controllers.add(new AnimationController<QuameRoEntity>(this,
                "movement", 4, this::movementPredicate));
        controllers.add(new AnimationController<QuameRoEntity>(this,
                "action", 0, this::actionPredicate));
    }

    private PlayState movementPredicate(AnimationState<QuameRoEntity> state) {
        // Stopping here during the crack and the jumpscare lets the action controller's clip play
        // with no walk or idle layered on top.
        if (isHeadCracking()) return PlayState.STOP;
        if (isIntroFlying()) { state.getController().setAnimation(FLY); return PlayState.CONTINUE; }
        if (isJumpscaring())  return PlayState.STOP;

        if (state.isMoving()) {
            // The scan for watching players runs whenever the entity moves, choosing WALK when any
            // player sees it and RUN when none does.
            boolean seen = isSeenByAnyPlayer();
            state.getController().setAnimation(seen ? WALK : RUN);
        } else {
            state.getController().setAnimation(IDLE);
        }
        return PlayState.CONTINUE;
    }

    private PlayState actionPredicate(AnimationState<QuameRoEntity> state) {
        // Checks run in priority order, so a head crack hides a neck bend, a neck bend hides a
        // jumpscare, and ATTACK plays only when f_20911_ is set and none of those is active.
        if (isHeadCracking())                                        { state.getController().setAnimation(HEAD_CRACK);     return PlayState.CONTINUE; }
        if (isNeckBending())                                         { state.getController().setAnimation(NECK_BEND_BACK); return PlayState.CONTINUE; }
        if (isJumpscaring())                                         { state.getController().setAnimation(JUMPSCARE);      return PlayState.CONTINUE; }
        if (f_20911_)                                                { state.getController().setAnimation(ATTACK);         return PlayState.CONTINUE; }
        return PlayState.STOP;
    }

    public boolean isSeenByAnyPlayer() {
        // Only players inside the bounding box grown by 32 blocks are tested, so farther watchers
        // do not count.
        for (Player player : this.m_9236_().m_45976_(Player.class,
                this.m_20191_().m_82400_(32.0D))) {
            if (canPlayerSee(player, this)) return true;
        }
        return false;
    }

    public static boolean canPlayerSee(Player player, LivingEntity target) {
        // The direction runs from the player's eyes to the target's position; a dot product above
        // 0.6 means within about 53 degrees of the look direction, for example 1 dead ahead and 0
        // at a right angle, which fails.
        Vec3 playerLook = player.m_20252_(1.0F).m_82541_();
        Vec3 toTarget = target.m_20182_().m_82546_(player.m_146892_()).m_82541_();
        double dot = playerLook.m_82526_(toTarget);
        boolean withinViewCone = dot > 0.6D;
        // The m_142582_ check must also pass, so a target in the view cone but behind blocks
        // counts as unseen.
        boolean unobstructed = player.m_142582_(target);
        return withinViewCone && unobstructed;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
