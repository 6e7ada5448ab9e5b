// Part of the Minecraft/Forge stand-in: an explosion: rays collect breakable blocks and hurt/push entities (A), then blocks break (B).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class Explosion {
    private final World world;
    @Nullable
    private final Entity exploder;
    private final DamageSource damageSource;
    private final double x, y, z;
    private final float size;
    private final boolean causesFire;
    private final Mode mode;
    private final Random random;
    private final List<BlockPos> affectedBlockPositions = new ArrayList<>();

    public Explosion(World world, @Nullable Entity exploder, @Nullable DamageSource source, @Nullable ExplosionContext context,
            double x, double y, double z, float size, boolean causesFire, Mode mode) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.causesFire = causesFire;
        this.mode = mode;
        this.random = world.field_73012_v;
        // The ExplosionContext argument is dropped here, whereas the game keeps it, or builds one
        // from the exploder, to adjust block resistance and decide which blocks may break.
        this.damageSource = source == null ? DamageSource.func_94539_a(this) : source;
    }

    // doExplosionA: 16x16x16 grid of rays from the centre lose strength with distance and block resistance;
    // positions (air included) still reached with strength left are collected; entities within 2*size are hurt and pushed.
    public void func_77278_a() {
        Set<BlockPos> found = new HashSet<>();
        BlockPos.Mutable m = new BlockPos.Mutable();
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                for (int k = 0; k < 16; k++) {
                    if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) continue;
                    double dx = i / 15.0D * 2.0D - 1.0D, dy = j / 15.0D * 2.0D - 1.0D, dz = k / 15.0D * 2.0D - 1.0D;
                    double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    dx /= len;
                    dy /= len;
                    dz /= len;
                    float strength = size * (0.7F + random.nextFloat() * 0.6F);
                    double px = x, py = y, pz = z;
                    for (; strength > 0.0F; strength -= 0.22500001F) {
                        m.func_189532_c(px, py, pz);
                        if (m.func_177956_o() < 0 || m.func_177956_o() > 255) break;
                        BlockState state = world.func_180495_p(m);
                        if (state.func_185904_a() != Material.field_151579_a)
                            strength -= (state.getExplosionResistance(world, m, this) + 0.3F) * 0.3F;
                        if (strength > 0.0F) found.add(m.func_185334_h());
                        px += dx * 0.3D;
                        py += dy * 0.3D;
                        pz += dz * 0.3D;
                    }
                }
            }
        }
        affectedBlockPositions.addAll(found);

        float reach = size * 2.0F;
        AxisAlignedBB box = new AxisAlignedBB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        Vector3d centre = new Vector3d(x, y, z);
        for (Entity e : world.func_175674_a(exploder, box, null)) {
            if (e.func_180427_aV()) continue;
            double fx = e.func_226277_ct_() - x, fy = e.func_226278_cu_() - y, fz = e.func_226281_cx_() - z;
            double dist = Math.sqrt(fx * fx + fy * fy + fz * fz) / reach;
            if (!(dist <= 1.0D)) continue;
            double ex = fx, ey = (e instanceof TNTEntity ? e.func_226278_cu_() : e.func_226280_cw_()) - y, ez = fz;
            double elen = Math.sqrt(ex * ex + ey * ey + ez * ez);
            if (elen == 0.0D) continue;
            ex /= elen;
            ey /= elen;
            ez /= elen;
            double impact = (1.0D - dist) * exposure(centre, e);
            e.func_70097_a(damageSource, (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D)));
            // Push uses the full impact: unlike the game, blast protection does not reduce it and
            // no knockback is recorded for players.
            e.func_213317_d(e.func_213322_ci().func_72441_c(ex * impact, ey * impact, ez * impact));
        }
    }

    // Fraction of sample points of the entity's box that see the centre through no solid block.
    private static float exposure(Vector3d centre, Entity e) {
        AxisAlignedBB bb = e.func_174813_aQ();
        // Always 27 samples (3 per axis), so results are multiples of 1/27, e.g. 18 clear gives
        // 0.667; the game's sample count grows with the box size.
        int seen = 0, total = 0;
        for (int i = 0; i <= 2; i++) {
            for (int j = 0; j <= 2; j++) {
                for (int k = 0; k <= 2; k++) {
                    Vector3d p = new Vector3d(MathHelper.func_219803_d(i / 2.0D, bb.field_72340_a, bb.field_72336_d),
                            MathHelper.func_219803_d(j / 2.0D, bb.field_72338_b, bb.field_72337_e),
                            MathHelper.func_219803_d(k / 2.0D, bb.field_72339_c, bb.field_72334_f));
                    RayTraceContext ctx = new RayTraceContext(p, centre, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, e);
                    if (e.field_70170_p.func_217299_a(ctx).func_216346_c() == net.minecraft.util.math.RayTraceResult.Type.MISS) seen++;
                    total++;
                }
            }
        }
        return (float) seen / total;
    }

    // doExplosionB: records the sound (and particles when asked); unless mode NONE breaks the collected blocks
    // through Block.onBlockExploded (drops only with the tile-drops rule on); sets fire when causesFire.
    public void func_77279_a(boolean spawnParticles) {
        world.func_184148_a(null, x, y, z, SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 4.0F,
                (1.0F + (random.nextFloat() - random.nextFloat()) * 0.2F) * 0.7F);
        boolean breaks = mode != Mode.NONE;
        if (spawnParticles) {
            if (size >= 2.0F && breaks) world.func_195594_a(ParticleTypes.field_197626_s, x, y, z, 1.0D, 0.0D, 0.0D);
            else world.func_195594_a(ParticleTypes.field_197627_t, x, y, z, 1.0D, 0.0D, 0.0D);
        }
        if (breaks) {
            // Shuffles a copy, while the game shuffles affectedBlockPositions itself, so
            // func_180343_e and the fire pass keep collection order here.
            List<BlockPos> order = new ArrayList<>(affectedBlockPositions);
            Collections.shuffle(order, random);
            boolean drops = world.func_82736_K().func_223586_b(GameRules.field_223603_f) && world instanceof ServerWorld;
            for (BlockPos pos : order) {
                BlockState state = world.func_180495_p(pos);
                if (state.func_185904_a() == Material.field_151579_a) continue;
                if (drops && state.func_177230_c().func_149659_a(this) && (mode == Mode.BREAK || random.nextFloat() <= 1.0F / size))
                    world.dropItems(pos, Block.func_220070_a(state, (ServerWorld) world, pos, world.func_175625_s(pos)));
                state.func_177230_c().onBlockExploded(state, world, pos, this);
            }
        }
        if (causesFire) {
            for (BlockPos pos : affectedBlockPositions) {
                if (random.nextInt(3) == 0 && world.func_175623_d(pos)
                        && world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76218_k())
                    world.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
            }
        }
    }

    @Nullable
    public LivingEntity func_94613_c() { // getExplosivePlacedBy
        // No TNT case: for a lit TNTEntity exploder the game returns whoever lit it, while this
        // stub returns null.
        if (exploder instanceof LivingEntity) return (LivingEntity) exploder;
        if (exploder instanceof ProjectileEntity) {
            Entity shooter = ((ProjectileEntity) exploder).func_234616_v_();
            if (shooter instanceof LivingEntity) return (LivingEntity) shooter;
        }
        return null;
    }

    public List<BlockPos> func_180343_e() { // getAffectedBlockPositions
        return affectedBlockPositions;
    }

    public enum Mode {
        NONE, BREAK, DESTROY
    }
}
