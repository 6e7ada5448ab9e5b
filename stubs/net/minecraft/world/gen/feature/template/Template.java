// Part of the Minecraft/Forge stand-in: a structure template (size, blocks by relative position, entities) and its placement.
package net.minecraft.world.gen.feature.template;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IServerWorld;

public class Template {
    public static class BlockInfo {
        public final BlockPos pos;
        public final BlockState state;
        public final CompoundNBT nbt;

        public BlockInfo(BlockPos pos, BlockState state, CompoundNBT nbt) {
            this.pos = pos;
            this.state = state;
            this.nbt = nbt;
        }
    }

    public static class EntityInfo {
        public final double x;
        public final double y;
        public final double z;
        public final CompoundNBT nbt;

        public EntityInfo(double x, double y, double z, CompoundNBT nbt) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.nbt = nbt;
        }
    }

    private final List<BlockInfo> blocks = new ArrayList<>();
    private final List<EntityInfo> entities = new ArrayList<>();
    private BlockPos size = new BlockPos(0, 0, 0);

    public void setSize(int x, int y, int z) {
        size = new BlockPos(x, y, z);
    }

    public void addBlock(BlockPos pos, BlockState state, CompoundNBT nbt) {
        blocks.add(new BlockInfo(pos, state, nbt));
    }

    // Relative position after the settings' mirror and rotation (about the template origin).
    public static BlockPos transform(PlacementSettings settings, int x, int y, int z) {
        Mirror m = settings.getMirror();
        if (m != null && "LEFT_RIGHT".equals(m.name())) z = -z;
        else if (m != null && "FRONT_BACK".equals(m.name())) x = -x;
        Rotation r = settings.getRotation();
        if (r == Rotation.CLOCKWISE_90) return new BlockPos(-z, y, x);
        if (r == Rotation.CLOCKWISE_180) return new BlockPos(-x, y, -z);
        if (r == Rotation.COUNTERCLOCKWISE_90) return new BlockPos(z, y, -x);
        return new BlockPos(x, y, z);
    }

    // Box the template covers when placed at pos with the settings.
    public MutableBoundingBox getBoundingBox(PlacementSettings settings, BlockPos pos) {
        int sx = Math.max(1, size.func_177958_n()), sy = Math.max(1, size.func_177956_o()), sz = Math.max(1, size.func_177952_p());
        BlockPos a = transform(settings, 0, 0, 0);
        BlockPos b = transform(settings, sx - 1, sy - 1, sz - 1);
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
        return new MutableBoundingBox(x + Math.min(a.func_177958_n(), b.func_177958_n()), y + Math.min(a.func_177956_o(), b.func_177956_o()),
                z + Math.min(a.func_177952_p(), b.func_177952_p()), x + Math.max(a.func_177958_n(), b.func_177958_n()),
                y + Math.max(a.func_177956_o(), b.func_177956_o()), z + Math.max(a.func_177952_p(), b.func_177952_p()));
    }

    // placeInWorld: puts every block at pos + transformed offset (inside the settings' box, if one is set).
    public boolean func_237144_a_(IServerWorld world, BlockPos pos, PlacementSettings settings, Random rand) {
        if (blocks.isEmpty() && (settings.getIgnoreEntities() || entities.isEmpty())) return false;
        MutableBoundingBox box = settings.getBoundingBox();
        for (BlockInfo info : blocks) {
            if (info.state == null) continue;
            BlockPos rel = transform(settings, info.pos.func_177958_n(), info.pos.func_177956_o(), info.pos.func_177952_p());
            BlockPos p = new BlockPos(pos.func_177958_n() + rel.func_177958_n(), pos.func_177956_o() + rel.func_177956_o(), pos.func_177952_p() + rel.func_177952_p());
            if (box != null && !inside(box, p)) continue;
            if (p.func_177956_o() < 0 || p.func_177956_o() > 255) continue;
            // The stored state is placed unchanged. Vanilla Minecraft mirrors and rotates each
            // block state with the settings, so facing blocks here keep their template
            // orientation.
            world.func_180501_a(p, info.state, 2);
            if (info.nbt != null) TemplateHooks.loadTileEntity(world, p, info.state, info.nbt);
        }
        if (!settings.getIgnoreEntities()) {
            for (EntityInfo e : entities) {
                // Only the whole-block part is transformed and the fraction is added back
                // unrotated. With a clockwise 90 rotation, (0.25, 0, 0.75) lands at offset (0.25,
                // 0, 0.75) here, while vanilla rotates the exact position to (-0.75, 0, 0.25).
                // spawnEntity then uses only the saved id, not the rest of the entity data vanilla
                // loads.
                BlockPos rel = transform(settings, (int) Math.floor(e.x), (int) Math.floor(e.y), (int) Math.floor(e.z));
                double fx = e.x - Math.floor(e.x), fz = e.z - Math.floor(e.z);
                double x = pos.func_177958_n() + rel.func_177958_n() + fx;
                double y = pos.func_177956_o() + e.y;
                double z = pos.func_177952_p() + rel.func_177952_p() + fz;
                if (box != null && !inside(box, new BlockPos(x, y, z))) continue;
                TemplateHooks.spawnEntity(world, x, y, z, e.nbt);
            }
        }
        return true;
    }

    static boolean inside(MutableBoundingBox b, BlockPos p) {
        return p.func_177958_n() >= b.field_78897_a && p.func_177958_n() <= b.field_78893_d
                && p.func_177956_o() >= b.field_78895_b && p.func_177956_o() <= b.field_78894_e
                && p.func_177952_p() >= b.field_78896_c && p.func_177952_p() <= b.field_78892_f;
    }

    // Reads the vanilla structure layout: size, palette (or palettes), blocks {pos, state, nbt}, entities {pos, nbt}.
    static Template read(CompoundNBT root) {
        Template t = new Template();
        ListNBT size = root.func_150295_c("size", 3);
        if (size.size() == 3) t.setSize(size.func_186858_c(0), size.func_186858_c(1), size.func_186858_c(2));
        ListNBT palette = root.func_150295_c("palette", 10);
        if (palette.size() == 0) {
            ListNBT palettes = root.func_150295_c("palettes", 9);
            // Only the first of several palettes is used. Vanilla Minecraft keeps them all and
            // picks one at random for each placement.
            if (palettes.size() > 0) palette = palettes.func_202169_b(0);
        }
        List<BlockState> states = new ArrayList<>();
        for (int i = 0; i < palette.size(); i++) {
            CompoundNBT entry = palette.func_150305_b(i);
            Map<String, String> props = new LinkedHashMap<>();
            if (entry.func_74764_b("Properties")) {
                CompoundNBT p = entry.func_74775_l("Properties");
                for (String key : p.func_150296_c()) props.put(key, p.func_74779_i(key));
            }
            String name = entry.func_74779_i("Name");
            states.add("minecraft:structure_void".equals(name) ? null : PlainBlocks.get(name, props));
        }
        ListNBT list = root.func_150295_c("blocks", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundNBT b = list.func_150305_b(i);
            ListNBT pos = b.func_150295_c("pos", 3);
            int idx = b.func_74762_e("state");
            BlockState state = idx >= 0 && idx < states.size() ? states.get(idx) : null;
            if (state == null || pos.size() != 3) continue;
            t.addBlock(new BlockPos(pos.func_186858_c(0), pos.func_186858_c(1), pos.func_186858_c(2)), state,
                    b.func_74764_b("nbt") ? b.func_74775_l("nbt") : null);
        }
        ListNBT ents = root.func_150295_c("entities", 10);
        for (int i = 0; i < ents.size(); i++) {
            CompoundNBT e = ents.func_150305_b(i);
            ListNBT pos = e.func_150295_c("pos", 6);
            if (pos.size() != 3 || !e.func_74764_b("nbt")) continue;
            t.entities.add(new EntityInfo(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2), e.func_74775_l("nbt")));
        }
        return t;
    }
}
