// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag extends HashMap<String, Object> {
    public void m_128405_(String key, int value) { put(key, value); }
    /**
     * Any value that is not an Integer throws here, whereas the game converts other numbers and
     * returns 0 for non-numbers.
     */
    public int m_128451_(String key) { return (int) getOrDefault(key, 0); }
}
