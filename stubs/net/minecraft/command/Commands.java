// Part of the Minecraft/Forge stand-in: runs command strings; knows only `kill @e` (every loaded entity of the source's world).
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;

public class Commands {
    // handleCommand: returns the command's result (entities killed), 0 when it fails or is unknown
    public int func_197059_a(CommandSource source, String command) {
        String cmd = command.trim();
        if (cmd.startsWith("/")) cmd = cmd.substring(1);
        if (!cmd.equals("kill @e")) return 0;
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
