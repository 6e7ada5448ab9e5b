// Part of the Minecraft/Forge stand-in: runs command strings; knows `kill` with entity selectors (@e @a @p @r @s [type, distance, limit, sort]).
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class Commands {
    // handleCommand: returns the command's result (entities killed), 0 when it fails or is unknown
    public int func_197059_a(CommandSource source, String command) {
        String cmd = command.trim();
        if (cmd.startsWith("/")) cmd = cmd.substring(1);
        String[] parts = cmd.split(" ", 2);
        if (!parts[0].equals("kill")) return 0;
        List<Entity> targets;
        try {
            targets = parts.length < 2 ? self(source) : select(source, parts[1].trim());
        } catch (IllegalArgumentException e) {
            return 0;
        }
        for (Entity e : targets) {
            if (e instanceof LivingEntity) e.func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
            if (!(e instanceof PlayerEntity)) e.func_70106_y();
        }
        return targets.size();
    }

    private static List<Entity> self(CommandSource source) {
        List<Entity> out = new ArrayList<>();
        if (source.func_197022_f() != null) out.add(source.func_197022_f());
        return out;
    }

    // Entities of the source's world matching a selector.
    static List<Entity> select(CommandSource source, String selector) {
        if (!selector.startsWith("@") || selector.length() < 2) throw new IllegalArgumentException("selector " + selector);
        char kind = selector.charAt(1);
        if (kind == 's') return self(source);
        if ("eapr".indexOf(kind) < 0) throw new IllegalArgumentException("selector " + selector);
        String args = selector.substring(2).trim();
        String type = null;
        boolean typeNegated = false;
        double minDist = -1, maxDist = -1;
        int limit = kind == 'p' || kind == 'r' ? 1 : Integer.MAX_VALUE;
        String sort = kind == 'p' ? "nearest" : kind == 'r' ? "random" : "arbitrary";
        if (!args.isEmpty()) {
            if (!args.startsWith("[") || !args.endsWith("]")) throw new IllegalArgumentException("selector " + selector);
            for (String arg : args.substring(1, args.length() - 1).split(",")) {
                if (arg.trim().isEmpty()) continue;
                String[] kv = arg.split("=", 2);
                if (kv.length != 2) throw new IllegalArgumentException("argument " + arg);
                String k = kv[0].trim(), v = kv[1].trim();
                if (k.equals("type")) {
                    typeNegated = v.startsWith("!");
                    type = new ResourceLocation(typeNegated ? v.substring(1) : v).toString();
                } else if (k.equals("distance")) {
                    int dots = v.indexOf("..");
                    if (dots < 0) {
                        minDist = maxDist = Double.parseDouble(v);
                    } else {
                        if (dots > 0) minDist = Double.parseDouble(v.substring(0, dots));
                        if (dots + 2 < v.length()) maxDist = Double.parseDouble(v.substring(dots + 2));
                    }
                } else if (k.equals("limit")) {
                    limit = Integer.parseInt(v);
                } else if (k.equals("sort")) {
                    sort = v;
                } else {
                    throw new IllegalArgumentException("argument " + k);
                }
            }
        }
        ServerWorld world = source.func_197023_e();
        Vector3d pos = source.func_197036_d();
        List<Entity> out = new ArrayList<>();
        Iterable<? extends Entity> pool = kind == 'e' ? world.func_241136_z_() : new ArrayList<>(world.func_217369_A());
        for (Entity e : pool) {
            if (e.field_70128_L) continue;
            if (type != null) {
                ResourceLocation name = e.func_200600_R().getRegistryName();
                if ((name != null && name.toString().equals(type)) == typeNegated) continue;
            }
            double d = dist(e, pos);
            if (minDist >= 0 && d < minDist || maxDist >= 0 && d > maxDist) continue;
            out.add(e);
        }
        if (sort.equals("nearest")) out.sort(Comparator.comparingDouble(e -> dist(e, pos)));
        else if (sort.equals("furthest")) out.sort(Comparator.comparingDouble(e -> -dist(e, pos)));
        else if (sort.equals("random")) Collections.shuffle(out, world.field_73012_v);
        return out.size() > limit ? new ArrayList<>(out.subList(0, limit)) : out;
    }

    private static double dist(Entity e, Vector3d pos) {
        double dx = e.func_226277_ct_() - pos.field_72450_a, dy = e.func_226278_cu_() - pos.field_72448_b, dz = e.func_226281_cx_() - pos.field_72449_c;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
