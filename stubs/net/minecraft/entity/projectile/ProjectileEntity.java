// Part of the Minecraft/Forge stand-in: base of projectiles: shooter, shoot(), impact dispatch and ray tracing along a step.
package net.minecraft.entity.projectile;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ProjectileEntity extends Entity {
    @Nullable
    private Entity shooter;
    private boolean leftOwner;

    protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public void func_212361_a(@Nullable Entity entityIn) { // setShooter
        this.shooter = entityIn;
    }

    @Nullable
    public Entity func_234616_v_() { // getShooter
        return shooter;
    }

    @Override
    public void func_70071_h_() {
        if (!leftOwner)
            leftOwner = leftOwner();
        super.func_70071_h_();
    }

    /** True once the projectile's box, grown by its step, no longer touches the shooter. */
    private boolean leftOwner() {
        if (shooter == null)
            return true;
        Vector3d m = func_213322_ci();
        double hw = func_213311_cf() / 2.0D + 1.0D;
        double x = func_226277_ct_(), y = func_226278_cu_(), z = func_226281_cx_();
        double minX = x - hw + Math.min(0, m.field_72450_a), maxX = x + hw + Math.max(0, m.field_72450_a);
        double minY = y - 1.0D + Math.min(0, m.field_72448_b), maxY = y + func_213302_cg() + 1.0D + Math.max(0, m.field_72448_b);
        double minZ = z - hw + Math.min(0, m.field_72449_c), maxZ = z + hw + Math.max(0, m.field_72449_c);
        double sw = shooter.func_213311_cf() / 2.0D;
        // Only the shooter's own box counts; vanilla keeps the projectile from leaving while any
        // collidable entity riding with the shooter, or its mount, is near.
        return !(shooter.func_226277_ct_() - sw < maxX && shooter.func_226277_ct_() + sw > minX && shooter.func_226278_cu_() < maxY
                && shooter.func_226278_cu_() + shooter.func_213302_cg() > minY && shooter.func_226281_cx_() - sw < maxZ && shooter.func_226281_cx_() + sw > minZ);
    }

    /** Aims along (x, y, z) at the given speed, spread by inaccuracy. */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) { // shoot
        Vector3d v = new Vector3d(x, y, z).func_72432_b()
                .func_72441_c(field_70146_Z.nextGaussian() * 0.0075D * inaccuracy, field_70146_Z.nextGaussian() * 0.0075D * inaccuracy,
                        field_70146_Z.nextGaussian() * 0.0075D * inaccuracy)
                .func_186678_a(velocity);
        func_213317_d(v);
        updateRotation(v);
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
    }

    /** Faces the given direction of flight. */
    protected void updateRotation(Vector3d v) {
        double horizontal = Math.sqrt(v.field_72450_a * v.field_72450_a + v.field_72449_c * v.field_72449_c);
        // Snaps straight to the new angles; vanilla eases from the previous angles a fifth of the
        // way each tick.
        this.field_70177_z = (float) Math.toDegrees(Math.atan2(v.field_72450_a, v.field_72449_c));
        this.field_70125_A = (float) Math.toDegrees(Math.atan2(v.field_72448_b, horizontal));
    }

    protected void func_70227_a(RayTraceResult result) { // onImpact
        if (result.func_216346_c() == RayTraceResult.Type.ENTITY)
            func_213868_a((EntityRayTraceResult) result);
        else if (result.func_216346_c() == RayTraceResult.Type.BLOCK)
            func_230299_a_((BlockRayTraceResult) result);
    }

    protected void func_213868_a(EntityRayTraceResult result) { // onEntityHit
    }

    protected void func_230299_a_(BlockRayTraceResult result) { // onBlockHit
        BlockState state = field_70170_p.func_180495_p(result.func_216350_a());
        state.func_215690_a(field_70170_p, state, result, this);
    }

    protected boolean func_230298_a_(Entity entityIn) { // canHitEntity
        if (entityIn.func_175149_v() || !entityIn.func_70089_S() || !entityIn.func_70067_L())
            return false;
        // Before leaving, vanilla also skips anything riding with the shooter, not just the
        // shooter itself.
        return shooter == null || leftOwner || entityIn != shooter;
    }

    /** The first solid block on the segment, or null. */
    @Nullable
    protected BlockRayTraceResult traceBlocks(Vector3d from, Vector3d to) {
        double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
        // Tests whole blocks by the state's solid flag; vanilla traces each block's collision
        // shape, so partial blocks are hit at their real outline.
        int bx = (int) Math.floor(from.field_72450_a), by = (int) Math.floor(from.field_72448_b), bz = (int) Math.floor(from.field_72449_c);
        if (solid(bx, by, bz))
            return new BlockRayTraceResult(from, Direction.UP, new BlockPos(bx, by, bz), true);
        int sx = dx > 0 ? 1 : dx < 0 ? -1 : 0, sy = dy > 0 ? 1 : dy < 0 ? -1 : 0, sz = dz > 0 ? 1 : dz < 0 ? -1 : 0;
        double tx = sx == 0 ? Double.MAX_VALUE : ((sx > 0 ? bx + 1 - from.field_72450_a : from.field_72450_a - bx) / Math.abs(dx));
        double ty = sy == 0 ? Double.MAX_VALUE : ((sy > 0 ? by + 1 - from.field_72448_b : from.field_72448_b - by) / Math.abs(dy));
        double tz = sz == 0 ? Double.MAX_VALUE : ((sz > 0 ? bz + 1 - from.field_72449_c : from.field_72449_c - bz) / Math.abs(dz));
        double ddx = sx == 0 ? 0 : 1.0D / Math.abs(dx), ddy = sy == 0 ? 0 : 1.0D / Math.abs(dy), ddz = sz == 0 ? 0 : 1.0D / Math.abs(dz);
        for (int i = 0; i < 100000; i++) {
            double t;
            Direction face;
            if (tx <= ty && tx <= tz) {
                t = tx;
                bx += sx;
                tx += ddx;
                face = sx > 0 ? Direction.WEST : Direction.EAST;
            } else if (ty <= tz) {
                t = ty;
                by += sy;
                ty += ddy;
                face = sy > 0 ? Direction.DOWN : Direction.UP;
            } else {
                t = tz;
                bz += sz;
                tz += ddz;
                face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
            }
            if (t > 1.0D)
                return null;
            if (solid(bx, by, bz))
                return new BlockRayTraceResult(from.func_72441_c(dx * t, dy * t, dz * t), face, new BlockPos(bx, by, bz), false);
        }
        return null;
    }

    private boolean solid(int x, int y, int z) {
        BlockState s = field_70170_p.func_180495_p(new BlockPos(x, y, z));
        return s != null && s.func_200132_m();
    }

    /** The nearest entity whose box (grown by 0.3) the segment enters, or null. */
    @Nullable
    protected EntityRayTraceResult traceEntities(Vector3d from, Vector3d to) {
        double x = func_226277_ct_(), y = func_226278_cu_(), z = func_226281_cx_(), hw = func_213311_cf() / 2.0D;
        AxisAlignedBB search = new AxisAlignedBB(Math.min(from.field_72450_a, to.field_72450_a) - hw - 1.0D, Math.min(from.field_72448_b, to.field_72448_b) - 1.0D,
                Math.min(from.field_72449_c, to.field_72449_c) - hw - 1.0D, Math.max(from.field_72450_a, to.field_72450_a) + hw + 1.0D,
                Math.max(from.field_72448_b, to.field_72448_b) + func_213302_cg() + 1.0D, Math.max(from.field_72449_c, to.field_72449_c) + hw + 1.0D);
        List<Entity> list = field_70170_p.func_175674_a(this, search, null);
        Entity best = null;
        Vector3d bestHit = null;
        double bestT = Double.MAX_VALUE;
        for (Entity e : list) {
            if (e == this || !func_230298_a_(e))
                continue;
            double ew = e.func_213311_cf() / 2.0D + 0.3D;
            double t = entry(from, to, e.func_226277_ct_() - ew, e.func_226278_cu_() - 0.3D, e.func_226281_cx_() - ew, e.func_226277_ct_() + ew,
                    e.func_226278_cu_() + e.func_213302_cg() + 0.3D, e.func_226281_cx_() + ew);
            if (t >= 0.0D && t < bestT) {
                bestT = t;
                best = e;
                bestHit = from.func_72441_c((to.field_72450_a - from.field_72450_a) * t, (to.field_72448_b - from.field_72448_b) * t,
                        (to.field_72449_c - from.field_72449_c) * t);
            }
        }
        return best == null ? null : new EntityRayTraceResult(best, bestHit);
    }

    /** Fraction along the segment where it enters the box; -1 if it misses or starts inside. */
    private static double entry(Vector3d from, Vector3d to, double x1, double y1, double z1, double x2, double y2, double z2) {
        double[] o = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
        double[] d = {to.field_72450_a - o[0], to.field_72448_b - o[1], to.field_72449_c - o[2]};
        double[] lo = {x1, y1, z1};
        double[] hi = {x2, y2, z2};
        double tMin = -Double.MAX_VALUE, tMax = Double.MAX_VALUE;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9D) {
                if (o[i] <= lo[i] || o[i] >= hi[i])
                    return -1.0D;
            } else {
                double t1 = (lo[i] - o[i]) / d[i], t2 = (hi[i] - o[i]) / d[i];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
            }
        }
        if (tMin > tMax || tMin < 0.0D || tMin > 1.0D)
            return -1.0D;
        return tMin;
    }
}
