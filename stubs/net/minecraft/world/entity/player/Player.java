// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    public Player(EntityType<? extends Player> type, Level level) { super(type, level); }

    /**
     * Fixed at 1.62 in any pose; the game's player has a lower eye when crouching or swimming.
     */
    @Override
    public double eyeHeight() { return 1.62; }
}
