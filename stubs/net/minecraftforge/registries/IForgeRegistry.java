// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.*;

public interface IForgeRegistry<V> {
    Map<ResourceLocation, V> entries();

    default V getValue(ResourceLocation id) { return entries().get(id); }

    default ResourceLocation getKey(V value) {
        return entries().entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
