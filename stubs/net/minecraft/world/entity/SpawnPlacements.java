// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.*;

public class SpawnPlacements {
    public static final Map<EntityType<?>, Data<?>> PLACEMENTS = new LinkedHashMap<>();

    public enum Type { ON_GROUND }

    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }

    public record Data<T extends Entity>(Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        /**
         * Always passes NATURAL as the spawn type, where the game's spawn check takes the spawn
         * type from its caller.
         */
        @SuppressWarnings("unchecked")
        public boolean test(EntityType<?> type, ServerLevelAccessor level, BlockPos pos, RandomSource random) {
            return predicate.test((EntityType<T>) type, level, MobSpawnType.NATURAL, pos, random);
        }
    }
}
