// Part of the Minecraft/Forge stand-in: something commands can run as, which can be sent messages.
package net.minecraft.command;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;

public interface ICommandSource {
    ICommandSource field_213139_a_ = (message, senderUUID) -> { // DUMMY: ignores messages
    };

    void func_145747_a(ITextComponent message, UUID senderUUID); // sendMessage
}
