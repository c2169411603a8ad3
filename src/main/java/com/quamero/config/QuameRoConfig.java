/*
 * Declares a Forge config spec in two sections, "entity" and "horror", and exposes each setting as
 * a static handle. The static block defines every value on one builder, with a default and, for
 * numbers, an allowed range, then builds SPEC last. Code elsewhere reads settings through these
 * handles rather than through the file.
 */
package com.quamero.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class QuameRoConfig {

    /**
     * Assigned only at the end of the static block, after every value handle has been defined on
     * the same builder.
     */
    public static final ForgeConfigSpec SPEC;

    // ── Entity ────────────────────────────────────────────────
    public static final ForgeConfigSpec.DoubleValue MAX_HEALTH;
    public static final ForgeConfigSpec.DoubleValue DAMAGE_EASY;
    public static final ForgeConfigSpec.DoubleValue DAMAGE_NORMAL;
    public static final ForgeConfigSpec.DoubleValue DAMAGE_HARD;

    /**
     * With the defaults, the entity moves about 3.7 times faster while unseen than while watched
     * (0.26 / 0.07 ≈ 3.71).
     */
    public static final ForgeConfigSpec.DoubleValue MOVE_SPEED_WATCHED;
    public static final ForgeConfigSpec.DoubleValue MOVE_SPEED_UNSEEN;
    public static final ForgeConfigSpec.IntValue    FOLLOW_RANGE;

    /**
     * At Minecraft's 20 ticks per second, the defaults of 100 and 300 ticks come to 5 and 15
     * seconds.
     */
    public static final ForgeConfigSpec.IntValue TELEPORT_MIN_COOLDOWN_TICKS;
    public static final ForgeConfigSpec.IntValue TELEPORT_MAX_COOLDOWN_TICKS;

    public static final ForgeConfigSpec.BooleanValue SPAWN_ONLY_AT_NIGHT;
    /**
     * The default of 0.02 means about one success per 50 eligible attempts.
     */
    public static final ForgeConfigSpec.DoubleValue  SPAWN_CHANCE;

    // ── Horror Events ─────────────────────────────────────────
    public static final ForgeConfigSpec.BooleanValue ENABLE_SCREEN_SHAKE;
    public static final ForgeConfigSpec.BooleanValue ENABLE_HEARTBEAT;
    public static final ForgeConfigSpec.BooleanValue ENABLE_WHISPERS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_FOOTSTEPS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_GLITCHES;
    public static final ForgeConfigSpec.BooleanValue ENABLE_BLACK_FLASH;
    public static final ForgeConfigSpec.BooleanValue ENABLE_RANDOM_FOG;
    public static final ForgeConfigSpec.BooleanValue ENABLE_FAKE_SIGHTINGS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_DOOR_SLAMS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_TORCH_FLICKER;
    public static final ForgeConfigSpec.BooleanValue ENABLE_LIGHTNING;

    /**
     * The defaults of 200 and 900 ticks come to 10 and 45 seconds between ambient events.
     */
    public static final ForgeConfigSpec.IntValue HORROR_EVENT_MIN_TICKS;
    public static final ForgeConfigSpec.IntValue HORROR_EVENT_MAX_TICKS;

    /**
     * The default of 30 ticks is 1.5 seconds; the lower bound of 0 allows a jumpscare with no
     * camera lock.
     */
    public static final ForgeConfigSpec.IntValue JUMPSCARE_LOCK_TICKS;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        // Keys defined until the matching pop are nested under this section, so the file key
        // becomes entity.maxHealth and so on.
        b.comment("QuameRo entity settings").push("entity");
        MAX_HEALTH = b.comment("Max health of QuameRo")
                .defineInRange("maxHealth", 150.0, 1.0, 4096.0);
        DAMAGE_EASY = b.comment("Attack damage on Easy difficulty")
                .defineInRange("damageEasy", 8.0, 0.0, 1024.0);
        DAMAGE_NORMAL = b.comment("Attack damage on Normal difficulty")
                .defineInRange("damageNormal", 12.0, 0.0, 1024.0);
        DAMAGE_HARD = b.comment("Attack damage on Hard difficulty")
                .defineInRange("damageHard", 20.0, 0.0, 1024.0);

        MOVE_SPEED_WATCHED = b.comment("Movement speed multiplier while being watched by a player")
                .defineInRange("moveSpeedWatched", 0.07, 0.01, 5.0);
        MOVE_SPEED_UNSEEN = b.comment("Movement speed multiplier while unseen by any player")
                .defineInRange("moveSpeedUnseen", 0.26, 0.01, 5.0);
        FOLLOW_RANGE = b.comment("Follow range in blocks")
                .defineInRange("followRange", 64, 8, 256);

        TELEPORT_MIN_COOLDOWN_TICKS = b.comment("Minimum ticks between teleport attempts")
                .defineInRange("teleportMinCooldown", 100, 20, 6000);
        TELEPORT_MAX_COOLDOWN_TICKS = b.comment("Maximum ticks between teleport attempts")
                .defineInRange("teleportMaxCooldown", 300, 20, 12000);

        SPAWN_ONLY_AT_NIGHT = b.comment("Whether QuameRo can only spawn at night")
                .define("spawnOnlyAtNight", true);
        SPAWN_CHANCE = b.comment("Chance per eligible spawn attempt (0-1)")
                .defineInRange("spawnChance", 0.02, 0.0, 1.0);
        // This pop must match the push above; without it, the horror section would nest inside
        // entity.
        b.pop();

        b.comment("Horror event settings").push("horror");
        // These toggles have no comment call, so they get no description in the file. All of them
        // default to true.
        ENABLE_SCREEN_SHAKE     = b.define("enableScreenShake", true);
        ENABLE_HEARTBEAT        = b.define("enableHeartbeat", true);
        ENABLE_WHISPERS         = b.define("enableWhispers", true);
        ENABLE_FOOTSTEPS        = b.define("enableRandomFootsteps", true);
        ENABLE_GLITCHES         = b.define("enableScreenGlitches", true);
        ENABLE_BLACK_FLASH      = b.define("enableBlackFlashes", true);
        ENABLE_RANDOM_FOG       = b.define("enableRandomFog", true);
        ENABLE_FAKE_SIGHTINGS   = b.define("enableFakeSightings", true);
        ENABLE_DOOR_SLAMS       = b.define("enableDoorSlams", true);
        ENABLE_TORCH_FLICKER    = b.define("enableTorchFlicker", true);
        ENABLE_LIGHTNING        = b.define("enableRandomLightning", true);

        HORROR_EVENT_MIN_TICKS  = b.comment("Minimum ticks between ambient horror events")
                .defineInRange("horrorEventMinTicks", 200, 20, 12000);
        HORROR_EVENT_MAX_TICKS  = b.comment("Maximum ticks between ambient horror events")
                .defineInRange("horrorEventMaxTicks", 900, 20, 24000);

        JUMPSCARE_LOCK_TICKS    = b.comment("Ticks the camera locks during a jumpscare")
                .defineInRange("jumpscareLockTicks", 30, 0, 200);
        b.pop();

        // Called only after both sections are popped, so the built spec holds the full two-section
        // tree.
        SPEC = b.build();
    }
}
