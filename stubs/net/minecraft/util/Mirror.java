// Part of the Minecraft/Forge stand-in: template mirroring (LEFT_RIGHT flips z, FRONT_BACK flips x).
package net.minecraft.util;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public Direction func_185803_b(Direction d) { // mirror
        if (this == FRONT_BACK && d.func_176740_k() == Direction.Axis.X) return d.func_176734_d();
        if (this == LEFT_RIGHT && d.func_176740_k() == Direction.Axis.Z) return d.func_176734_d();
        return d;
    }
}
