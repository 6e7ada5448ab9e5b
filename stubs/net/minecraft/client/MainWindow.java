// Part of the Minecraft/Forge stand-in: the game window; there is none, so the handle is a dummy and the GUI size fixed.
package net.minecraft.client;

public class MainWindow {
    // Non-zero so LWJGL's null check passes; GLFW itself is never initialised and ignores calls.
    private static final long HANDLE = 1L;

    public long func_198092_i() { // getHandle
        return HANDLE;
    }

    public int func_198107_o() { // getScaledWidth
        return 427;
    }

    public int func_198087_p() { // getScaledHeight
        return 240;
    }
}
