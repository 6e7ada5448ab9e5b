// Part of the Minecraft/Forge stand-in: who runs a command, where, in which world (only the world is kept).
package net.minecraft.command;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
    private final ServerWorld world;

    public CommandSource(ICommandSource source, Vector3d pos, Vector2f rotation, ServerWorld world, int permissionLevel, String name,
            ITextComponent displayName, MinecraftServer server, @Nullable Entity entity) {
        this.world = world;
    }

    public CommandSource func_197031_a() { // withFeedbackDisabled (no feedback is recorded here)
        return this;
    }

    public ServerWorld func_197023_e() { // getWorld
        return world;
    }
}
