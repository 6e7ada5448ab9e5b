// Part of the Minecraft/Forge stand-in: the server world, with an explicit tick(), weather, saved data and structure helpers.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.structure.StructureManager;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraft.world.storage.DimensionSavedDataManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

/**
 * A bare world whose tick() is called directly and posts WorldTickEvent START and END itself,
 * where in Minecraft the server posts those events around its own world tick.
 */
public class ServerWorld extends World implements ISeedReader {
    private final long seed;
    private final ServerChunkProvider chunkProvider;
    private final DimensionSavedDataManager savedData = new DimensionSavedDataManager();
    private TemplateManager templateManager;
    private StructureManager structureManager;
    private int clearWeatherTime;
    private int rainTime;
    private boolean thundering;

    public ServerWorld(@Nullable MinecraftServer server) {
        this(server, 0L);
    }

    // A new empty world (all air, plains); the server, if any, lists it among its worlds.
    public ServerWorld(@Nullable MinecraftServer server, long seed) {
        super(server, seed);
        this.seed = seed;
        this.chunkProvider = new ServerChunkProvider(this);
        if (server != null) server.addWorld(this);
    }

    @Override
    public ServerWorld func_201672_e() { // getWorld
        return this;
    }

    public long func_72905_C() { // getSeed
        return seed;
    }

    public ServerChunkProvider func_72863_F() { // getChunkProvider
        return chunkProvider;
    }

    public DimensionSavedDataManager func_217481_x() { // getSavedData
        return savedData;
    }

    public TemplateManager func_184163_y() { // getStructureTemplateManager
        if (templateManager == null) templateManager = new TemplateManager();
        return templateManager;
    }

    public StructureManager func_241112_a_() { // getStructureManager
        if (structureManager == null) structureManager = new StructureManager(this);
        return structureManager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<ServerPlayerEntity> func_217369_A() { // getPlayers: a server world's players are server players
        return (List<ServerPlayerEntity>) (List<?>) players;
    }

    public Iterable<Entity> func_241136_z_() { // getEntities (a copy)
        return new ArrayList<>(entitiesById.values());
    }

    // spawnParticle: recorded; returns the number of players it would reach
    public <T extends IParticleData> int func_195598_a(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Every player is counted, however far away, where Minecraft counts only the players close
        // enough to be sent the particles.
        record(particles, new Recorded("spawnParticle", type, x, y, z, count));
        return players.size();
    }

    // ---- time and weather ----

    public void func_241114_a_(long time) { // setDayTime
        dayTime = time;
    }

    /**
     * The rain flag is ignored here and thunder stays on until the rain time runs out, unlike
     * Minecraft, which stores raining and thundering as given.
     */
    public void func_241113_a_(int clearTime, int weatherTime, boolean rain, boolean thunder) { // setWeather
        clearWeatherTime = clearTime;
        rainTime = weatherTime;
        thundering = thunder;
    }

    public boolean func_72911_I() { // isThundering
        return thundering;
    }

    // One world tick: WorldTickEvent START, every live entity ticks, removed ones are dropped, time and weather advance, END.
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this));
        for (Entity e : new ArrayList<>(entitiesById.values())) {
            if (e.field_70128_L) continue;
            e.field_70142_S = e.func_226277_ct_();
            e.field_70137_T = e.func_226278_cu_();
            e.field_70136_U = e.func_226281_cx_();
            e.field_70126_B = e.field_70177_z;
            e.field_70127_C = e.field_70125_A;
            e.field_70173_aa++;
            e.func_70071_h_();
        }
        for (Iterator<Entity> it = entitiesById.values().iterator(); it.hasNext();) {
            Entity e = it.next();
            if (e.field_70128_L) {
                it.remove();
                players.remove(e);
            }
        }
        dayTime++;
        if (clearWeatherTime > 0) {
            clearWeatherTime--;
        } else if (rainTime > 0 && --rainTime == 0) {
            thundering = false;
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this));
    }

    // ---- saving ----
}
