// Part of the Minecraft/Forge stand-in: Brigadier's context of one run: who runs the command.
package com.mojang.brigadier.context;

public class CommandContext<S> {
    private final S source;

    public CommandContext(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }
}
