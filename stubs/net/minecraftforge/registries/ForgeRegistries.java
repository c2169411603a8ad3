// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = registry();
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = registry();
    public static final IForgeRegistry<Item> ITEMS = registry();
    public static final List<IForgeRegistry<?>> ALL = List.of(SOUND_EVENTS, ENTITY_TYPES, ITEMS);

    /**
     * Plain insertion-ordered maps, with no freezing or ID assignment as in Forge.
     */
    private static <V> IForgeRegistry<V> registry() {
        Map<ResourceLocation, V> entries = new LinkedHashMap<>();
        return () -> entries;
    }
}
