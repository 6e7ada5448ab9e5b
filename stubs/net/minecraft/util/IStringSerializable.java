// Part of the Minecraft/Forge stand-in: values with a lowercase name (enum property values).
package net.minecraft.util;

public interface IStringSerializable {
    String func_176610_l(); // getString
}
