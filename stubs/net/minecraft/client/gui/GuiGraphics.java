// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.awt.image.*;

public class GuiGraphics {
    public final BufferedImage image;

    public GuiGraphics(int width, int height) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }

    public int m_280182_() { return image.getWidth(); }
    public int m_280206_() { return image.getHeight(); }

    /** Paints the ARGB colour over the rectangle, clipped to the screen; the image starts transparent. */
    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        for (int x = Math.max(0, x1); x < Math.min(x2, m_280182_()); x++) {
            for (int y = Math.max(0, y1); y < Math.min(y2, m_280206_()); y++) image.setRGB(x, y, argb);
        }
    }
}
