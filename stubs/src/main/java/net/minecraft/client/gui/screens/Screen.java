// Stand-in for Minecraft 1.21.4, not the real game: only what the mod and the stand-in host call.
package net.minecraft.client.gui.screens;

public class Screen {
    /** Stands for the keyboard: true while Shift is held. */
    public static boolean shiftDown;

    public static boolean hasShiftDown() {
        return shiftDown;
    }
}
