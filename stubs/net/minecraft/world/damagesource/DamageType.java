// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import java.util.*;
import net.minecraft.tags.*;

public record DamageType(Set<TagKey<DamageType>> tags) {
}
