// Stand-in for Minecraft (Blaze3D): GUI fills always blend here.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    /**
     * This does nothing, whereas Minecraft's version enables OpenGL blending.
     */
    public static void enableBlend() { }
    public static void disableBlend() { }
}
