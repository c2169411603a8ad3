// Stand-in for Forge.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraftforge.eventbus.api.*;

public class SpawnPlacementRegisterEvent extends Event {
    public enum Operation { AND, OR, REPLACE }

    /** Only REPLACE: the stand-in has no placement of its own to combine with. */
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap,
                                           SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        if (operation != Operation.REPLACE) throw new UnsupportedOperationException(operation.name());
        SpawnPlacements.PLACEMENTS.put(type, new SpawnPlacements.Data<>(placement, heightmap, predicate));
    }
}
