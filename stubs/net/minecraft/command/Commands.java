// Part of the Minecraft/Forge stand-in: the server's commands: a dispatcher holding `kill @e` (every loaded entity of the
// source's world) and what the mods register on RegisterCommandsEvent, fired as the server starts and builds this.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class Commands {
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public Commands() {
        dispatcher.register(LiteralArgumentBuilder.<CommandSource>literal("kill")
                .then(LiteralArgumentBuilder.<CommandSource>literal("@e").executes(context -> killAll(context.getSource()))));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    // handleCommand: returns the command's result, 0 when it fails or is unknown
    public int func_197059_a(CommandSource source, String command) {
        String cmd = command.trim();
        if (cmd.startsWith("/")) cmd = cmd.substring(1);
        try {
            return dispatcher.execute(cmd, source);
        } catch (CommandSyntaxException e) {
            return 0;
        }
    }

    // kill @e: returns the entities killed
    private static int killAll(CommandSource source) {
        List<Entity> targets = new ArrayList<>();
        for (Entity e : source.func_197023_e().func_241136_z_())
            if (!e.field_70128_L) targets.add(e);
        for (Entity e : targets) {
            if (e instanceof LivingEntity) e.func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
            if (!(e instanceof PlayerEntity)) e.func_70106_y();
        }
        return targets.size();
    }
}
