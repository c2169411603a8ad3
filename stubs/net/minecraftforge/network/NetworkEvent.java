// Stand-in for Forge.
package net.minecraftforge.network;

import net.minecraft.client.*;

public class NetworkEvent {
    public static class Context {
        private boolean handled;

        /**
         * Always the client thread; Forge uses the receiving side's thread.
         */
        public void enqueueWork(Runnable work) { Minecraft.m_91087_().enqueue(work); }
        public void setPacketHandled(boolean handled) { this.handled = handled; }
        public boolean isHandled() { return handled; }
    }
}
