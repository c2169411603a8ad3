// Stand-in for Minecraft.
package net.minecraft.world.entity;

public enum MobCategory {
    /**
     * Caps here are 1 and 0; the game caps monsters at 70.
     */
    MONSTER(1), MISC(0);

    public final int cap;

    MobCategory(int cap) { this.cap = cap; }
}
