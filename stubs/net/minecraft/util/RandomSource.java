// Stand-in for Minecraft: seeded from one sequence, so runs repeat.
package net.minecraft.util;

import java.util.*;

public class RandomSource {
    private static final Random SEEDS = new Random(20);
    private final Random random;

    private RandomSource(long seed) { random = new Random(seed); }

    public static RandomSource create() { return new RandomSource(SEEDS.nextLong()); }
    public double m_188500_() { return random.nextDouble(); }
    public int m_188503_(int bound) { return random.nextInt(bound); }
}
