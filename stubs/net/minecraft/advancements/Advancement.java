// Stand-in for Minecraft.
package net.minecraft.advancements;

import java.util.*;
import net.minecraft.resources.*;

/**
 * Only an id and criterion names, unlike Minecraft's Advancement, which also holds a parent,
 * display and rewards.
 */
public record Advancement(ResourceLocation id, Set<String> criteria) {
}
