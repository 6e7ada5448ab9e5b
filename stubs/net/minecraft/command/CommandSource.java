// Part of the Minecraft/Forge stand-in: who runs a command and in which world; the feedback sent to it is recorded.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Util;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
    private final ICommandSource source;
    private final ServerWorld world;
    private boolean feedbackDisabled;
    /** The feedback this source was sent, oldest first. */
    public final List<ITextComponent> feedback = new ArrayList<>();

    public CommandSource(ICommandSource source, Vector3d pos, Vector2f rotation, ServerWorld world, int permissionLevel, String name,
            ITextComponent displayName, MinecraftServer server, @Nullable Entity entity) {
        this.source = source;
        this.world = world;
    }

    public CommandSource func_197031_a() { // withFeedbackDisabled (this source then takes no more feedback)
        feedbackDisabled = true;
        return this;
    }

    public ServerWorld func_197023_e() { // getWorld
        return world;
    }

    public void func_197030_a(ITextComponent message, boolean allowLogging) { // sendFeedback: to the source (a player sees it)
        if (feedbackDisabled)
            return;
        feedback.add(message);
        source.func_145747_a(message, Util.field_240973_b_);
    }
}
