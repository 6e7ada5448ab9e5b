// Part of the Minecraft/Forge stand-in: comparator mode.
package net.minecraft.state.properties;

import net.minecraft.util.IStringSerializable;

public enum ComparatorMode implements IStringSerializable {
    COMPARE("compare"), SUBTRACT("subtract");

    private final String name;

    ComparatorMode(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public String func_176610_l() {
        return name;
    }
}
