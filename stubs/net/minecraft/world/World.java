// Part of the Minecraft/Forge stand-in: the world: chunked block states, tile entities, entities, time, rules; sounds and particles recorded.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeContainer;
import net.minecraft.world.biome.BiomeRegistry;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;

/**
 * Keeps the whole world in memory: chunks are made empty and all plains on first write or
 * getChunk, with no terrain generation, loading, light engine or client sync as in Minecraft.
 */
public abstract class World implements IWorld {
    private static final Direction[] DIRECTIONS = Direction.values();
    public final boolean field_72995_K; // isRemote: false, the one world of the stand-in is the server's
    public final Random field_73012_v; // rand
    @Nullable
    protected final MinecraftServer server;
    private final GameRules gameRules = new GameRules();
    private final Map<Long, Chunk> chunks = new HashMap<>();
    private long lastChunkKey = Long.MIN_VALUE;
    private Chunk lastChunk;
    protected final Map<Integer, Entity> entitiesById = new LinkedHashMap<>();
    protected final List<PlayerEntity> players = new ArrayList<>();
    private int nextEntityId = 1;
    protected long dayTime;

    // Record of sounds and particles (oldest dropped past 100000 entries).
    public final List<Recorded> sounds = new ArrayList<>();
    public final List<Recorded> particles = new ArrayList<>();

    public static final class Recorded {
        public final String call; // the stand-in method that recorded it
        public final Object type; // SoundEvent or IParticleData
        public final double x, y, z;
        public final int count;

        public Recorded(String call, Object type, double x, double y, double z, int count) {
            this.call = call;
            this.type = type;
            this.x = x;
            this.y = y;
            this.z = z;
            this.count = count;
        }

        @Override
        public String toString() {
            return call + "(" + type + " @ " + x + "," + y + "," + z + (count != 1 ? " x" + count : "") + ")";
        }
    }

    protected World(@Nullable MinecraftServer server, long seed) {
        this.server = server;
        this.field_72995_K = false;
        this.field_73012_v = new Random(seed);
    }

    protected void record(List<Recorded> list, Recorded r) {
        if (list.size() >= 100000) list.subList(0, 50000).clear();
        list.add(r);
    }

    // ---- side, server, rules, random, time ----

    public boolean func_201670_d() { // isRemote
        return field_72995_K;
    }

    @Nullable
    public MinecraftServer func_73046_m() { // getServer
        return server;
    }

    public GameRules func_82736_K() { // getGameRules
        return gameRules;
    }

    public Random func_201674_k() { // getRandom
        return field_73012_v;
    }

    public long func_72820_D() { // getDayTime
        return dayTime;
    }

    /**
     * Returns a new default DifficultyInstance on every call and ignores pos, whereas Minecraft
     * derives it from the world difficulty, the time and how long the chunk has been inhabited.
     */
    public DifficultyInstance func_175649_E(BlockPos pos) { // getDifficultyForLocation
        return new DifficultyInstance();
    }

    // ---- chunks and blocks ----

    private static long key(int cx, int cz) {
        return ((long) cx << 32) | (cz & 0xffffffffL);
    }

    @Nullable
    private Chunk chunkIfPresent(int cx, int cz) {
        long k = key(cx, cz);
        if (k == lastChunkKey) return lastChunk;
        Chunk c = chunks.get(k);
        if (c != null) {
            lastChunkKey = k;
            lastChunk = c;
        }
        return c;
    }

    public Chunk func_212866_a_(int cx, int cz) { // getChunk: made (empty, plains) on first use
        Chunk c = chunkIfPresent(cx, cz);
        if (c == null) {
            c = new Chunk(this, new ChunkPos(cx, cz), new BiomeContainer(BiomeRegistry.PLAINS));
            chunks.put(key(cx, cz), c);
            lastChunkKey = key(cx, cz);
            lastChunk = c;
        }
        return c;
    }

    public Chunk func_175726_f(BlockPos pos) { // getChunkAt
        return func_212866_a_(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) { // getBlockState
        int x = pos.func_177958_n(), z = pos.func_177952_p();
        Chunk c = chunkIfPresent(x >> 4, z >> 4);
        return c == null ? Blocks.field_150350_a.func_176223_P() : c.get(x, pos.func_177956_o(), z);
    }

    @Override
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) { // setBlockState
        // Only flag bits 1 and 64 are read here, while Minecraft also uses bit 2 to send the
        // change to clients and updates light and heightmaps.
        int y = pos.func_177956_o();
        if (y < 0 || y > 255) return false;
        Chunk c = func_175726_f(pos);
        BlockState old = c.func_177436_a(pos, state, (flags & 64) != 0);
        if (old == null) return false;
        if (old.func_177230_c() != state.func_177230_c()) {
            TileEntity te = c.func_175625_s(pos);
            if (te != null) {
                te.func_145843_s();
                c.func_177425_e(pos);
            }
            if (state.hasTileEntity()) {
                TileEntity created = state.createTileEntity(this);
                if (created != null) func_175690_a(pos, created);
            }
            state.func_215705_a(this, pos, old, (flags & 64) != 0);
        }
        if ((flags & 1) != 0) { // notify the six neighbours (air ignores it)
            BlockState air = Blocks.field_150350_a.func_176223_P();
            int x = pos.func_177958_n(), z = pos.func_177952_p();
            for (Direction d : DIRECTIONS) {
                int nx = x + d.func_82601_c(), ny = y + d.func_96559_d(), nz = z + d.func_82599_e();
                Chunk nc = chunkIfPresent(nx >> 4, nz >> 4);
                BlockState ns = nc == null ? air : nc.get(nx, ny, nz);
                if (ns != air) ns.func_215697_a(this, new BlockPos(nx, ny, nz), state.func_177230_c(), pos, false);
            }
        }
        return true;
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) { // setBlockState, flags 3
        return func_180501_a(pos, state, 3);
    }

    public boolean func_217377_a(BlockPos pos, boolean isMoving) { // removeBlock
        // Always writes air, whereas Minecraft writes the state of the fluid at pos, so a
        // waterlogged block leaves water.
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3 | (isMoving ? 64 : 0));
    }

    @Override
    public boolean func_241212_a_(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft) { // destroyBlock
        // Ignores entity and recursionLeft and always leaves air, while Minecraft also plays the
        // block-break effect and keeps the fluid at pos.
        BlockState state = func_180495_p(pos);
        if (state.func_185904_a() == net.minecraft.block.material.Material.field_151579_a) return false;
        if (dropBlock && this instanceof ServerWorld)
            dropItems(pos, Block.func_220070_a(state, (ServerWorld) this, pos, func_175625_s(pos)));
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    // Spawns the stacks as item entities inside the block at pos (pickup delay 10).
    public void dropItems(BlockPos pos, List<ItemStack> stacks) {
        for (ItemStack stack : stacks) {
            if (stack.func_190926_b()) continue;
            double x = pos.func_177958_n() + 0.25D + field_73012_v.nextDouble() * 0.5D;
            double y = pos.func_177956_o() + 0.25D + field_73012_v.nextDouble() * 0.5D;
            double z = pos.func_177952_p() + 0.25D + field_73012_v.nextDouble() * 0.5D;
            ItemEntity item = new ItemEntity(this, x, y, z, stack);
            item.func_174867_a(10);
            func_217376_c(item);
        }
    }

    @Override
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) { // getTileEntity
        if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) return null;
        Chunk c = chunkIfPresent(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
        return c == null ? null : c.func_175625_s(pos);
    }

    public void func_175690_a(BlockPos pos, @Nullable TileEntity te) { // setTileEntity
        if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) return;
        Chunk c = func_175726_f(pos);
        if (te == null) {
            c.func_177425_e(pos);
            return;
        }
        BlockPos p = pos.func_185334_h();
        te.func_226984_a_(this, p);
        c.func_177426_a(p, te);
    }

    @Override
    public int func_201676_a(Heightmap.Type type, int x, int z) { // getHeight: one above the top block of the type, 0 if none
        Chunk c = chunkIfPresent(x >> 4, z >> 4);
        if (c == null) return 0;
        for (int y = 255; y >= 0; y--)
            if (type.test(c.get(x, y, z))) return y + 1;
        return 0;
    }

    public int func_226658_a_(LightType type, BlockPos pos) { // getLightFor
        int px = pos.func_177958_n(), py = pos.func_177956_o(), pz = pos.func_177952_p();
        // Sky light is 0 or 15 here, with no spreading or gradual dimming as in Minecraft's light
        // engine.
        if (type == LightType.SKY) {
            Chunk c = chunkIfPresent(px >> 4, pz >> 4);
            if (c == null) return 15;
            for (int y = Math.max(py, 0); y <= 255; y++)
                if (c.get(px, y, pz).func_185904_a().func_76218_k()) return 0;
            return 15;
        }
        // block light: brightest emitter minus its taxicab distance (no occlusion)
        int best = 0;
        BlockPos.Mutable m = new BlockPos.Mutable();
        for (int x = px - 14; x <= px + 14; x++) {
            for (int z = pz - 14; z <= pz + 14; z++) {
                int dxz = Math.abs(x - px) + Math.abs(z - pz);
                if (dxz > 14) continue;
                Chunk c = chunkIfPresent(x >> 4, z >> 4);
                if (c == null) continue;
                for (int y = Math.max(0, py - 14 + dxz); y <= Math.min(255, py + 14 - dxz); y++) {
                    BlockState s = c.get(x, y, z);
                    if (s == Blocks.field_150350_a.func_176223_P()) continue;
                    int light = s.getLightValue(this, m.func_181079_c(x, y, z)) - dxz - Math.abs(y - py);
                    if (light > best) {
                        best = light;
                        if (best >= 15) return 15;
                    }
                }
            }
        }
        return best;
    }

    public Biome func_226691_t_(BlockPos pos) { // getBiome
        Chunk c = chunkIfPresent(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
        if (c == null) return BiomeRegistry.PLAINS;
        // Takes the stored cell straight from pos >> 2, while Minecraft's overworld blurs the
        // choice among nearby cells with seeded offsets, so biome borders here are sharp steps.
        return c.func_225549_i_().func_225526_b_(pos.func_177958_n() >> 2, pos.func_177956_o() >> 2, pos.func_177952_p() >> 2);
    }

    public DynamicRegistries func_241828_r() { // getDynamicRegistries
        return DynamicRegistries.func_239770_b_();
    }

    // ---- entities ----

    @Override
    public boolean func_217376_c(Entity entity) { // addEntity: gives the entity this world and an id unique in it
        if (entity == null || entity.field_70128_L || entitiesById.containsValue(entity)) return false;
        entity.field_70170_p = this;
        if (entitiesById.containsKey(entity.func_145782_y())) entity.func_145769_d(nextEntityId); // keeps its own id unless taken
        nextEntityId = Math.max(nextEntityId, entity.func_145782_y()) + 1;
        entitiesById.put(entity.func_145782_y(), entity);
        if (entity instanceof PlayerEntity) players.add((PlayerEntity) entity);
        return true;
    }

    @Nullable
    public Entity func_73045_a(int id) { // getEntityByID
        return entitiesById.get(id);
    }

    @Override
    public List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> filter) { // getEntitiesInAABBexcluding
        List<Entity> out = new ArrayList<>();
        for (Entity e : entitiesById.values()) {
            if (e == except || e.field_70128_L || !e.func_174813_aQ().func_72326_a(box)) continue;
            if (filter == null || filter.test(e)) out.add(e);
        }
        return out;
    }

    @Override
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter) { // getEntitiesWithinAABB
        List<T> out = new ArrayList<>();
        for (Entity e : entitiesById.values()) {
            if (e.field_70128_L || !clazz.isInstance(e) || !e.func_174813_aQ().func_72326_a(box)) continue;
            T t = clazz.cast(e);
            if (filter == null || filter.test(t)) out.add(t);
        }
        return out;
    }

    public List<? extends PlayerEntity> func_217369_A() { // getPlayers
        return players;
    }

    // ---- sounds and particles (recorded) ----

    public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) { // playSound
        record(sounds, new Recorded("playSound", sound, x, y, z, 1));
    }

    @Override
    public void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) { // playSound
        func_184148_a(player, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, sound, category, volume, pitch);
    }

    /**
     * A server world in Minecraft draws no particles at all, but this stub records each one.
     */
    public void func_195594_a(IParticleData particle, double x, double y, double z, double dx, double dy, double dz) { // addParticle
        record(particles, new Recorded("addParticle", particle, x, y, z, 1));
    }

    public void func_195590_a(IParticleData particle, boolean force, double x, double y, double z, double dx, double dy, double dz) { // addParticle (forced)
        record(particles, new Recorded("addParticle", particle, x, y, z, 1));
    }
}
