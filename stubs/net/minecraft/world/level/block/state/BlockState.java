// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

public record BlockState(boolean solid) {
    public static final BlockState AIR = new BlockState(false), STONE = new BlockState(true);

    public boolean m_280296_() { return solid; }
}
