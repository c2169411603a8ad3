// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;

public class PlayerAdvancements {
    private final Set<String> met = new HashSet<>();

    public boolean m_135988_(Advancement advancement, String criterion) {
        return advancement.criteria().contains(criterion) && met.add(advancement.id() + "/" + criterion);
    }

    public boolean isDone(Advancement advancement) {
        return advancement.criteria().stream().allMatch(c -> met.contains(advancement.id() + "/" + c));
    }
}
