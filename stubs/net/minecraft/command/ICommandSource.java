// Part of the Minecraft/Forge stand-in: something commands can run as.
package net.minecraft.command;

public interface ICommandSource {
    ICommandSource field_213139_a_ = new ICommandSource() { // DUMMY
    };
}
