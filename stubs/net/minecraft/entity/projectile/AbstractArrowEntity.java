// Part of the Minecraft/Forge stand-in: an arrow-like projectile: flies with gravity and drag, sticks in blocks, damages entities it hits.
package net.minecraft.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * Arrow flight, sticking and entity hits; damage rounding, the critical bonus, knockback and the
 * 1200-tick despawn in ground follow vanilla, but water drag and the tracking of pierced entities
 * are not done here.
 */
public abstract class AbstractArrowEntity extends ProjectileEntity {
    public boolean field_70254_i; // inGround
    @Nullable
    private BlockPos stuckPos;
    protected int field_184552_b; // timeInGround
    public AbstractArrowEntity.PickupStatus field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED; // pickupStatus
    public int field_70249_b; // arrowShake
    private double damage = 2.0D;
    private int knockbackStrength;
    private boolean critical;
    private boolean shotFromCrossbow;
    private byte pierceLevel;
    private SoundEvent hitSound = SoundEvents.field_187731_t;

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World worldIn) {
        super(type, worldIn);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World worldIn) {
        this(type, worldIn);
        this.func_70107_b(x, y, z);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World worldIn) {
        this(type, shooter.func_226277_ct_(), shooter.func_226278_cu_() + shooter.func_70047_e() - 0.1D, shooter.func_226281_cx_(), worldIn);
        this.func_212361_a(shooter);
        if (shooter instanceof PlayerEntity)
            this.field_70251_a = AbstractArrowEntity.PickupStatus.ALLOWED;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70249_b > 0)
            --field_70249_b;
        if (field_70254_i) {
            BlockState state = stuckPos == null ? null : field_70170_p.func_180495_p(stuckPos);
            boolean solid = state != null && state.func_200132_m();
            // Vanilla frees a stuck arrow only after its block state changes and nothing collides
            // within 0.06 of its position; this stub frees it once the block is not solid or the
            // arrow lies outside the block's cube grown by 0.06.
            if (solid && touches(stuckPos)) {
                if (++field_184552_b >= 1200 && !field_70170_p.func_201670_d())
                    func_70106_y();
                return;
            }
            field_70254_i = false;
            Vector3d m = func_213322_ci();
            if (!solid) // its block is gone: it drops; one moved off its block flies on as set
                func_213293_j(m.field_72450_a * field_70146_Z.nextFloat() * 0.2F, m.field_72448_b * field_70146_Z.nextFloat() * 0.2F,
                        m.field_72449_c * field_70146_Z.nextFloat() * 0.2F);
            field_184552_b = 0;
        }
        Vector3d start = new Vector3d(func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
        Vector3d end = start.func_72441_c(func_213322_ci().field_72450_a, func_213322_ci().field_72448_b, func_213322_ci().field_72449_c);
        RayTraceResult result = traceBlocks(start, end);
        if (result != null)
            end = result.func_216347_e();
        EntityRayTraceResult entityHit = traceEntities(start, end);
        if (entityHit != null)
            result = entityHit;
        if (result != null)
            func_70227_a(result);
        if (field_70128_L)
            return;
        Vector3d m = func_213322_ci();
        if (!field_70254_i)
            updateRotation(m);
        func_70107_b(func_226277_ct_() + m.field_72450_a, func_226278_cu_() + m.field_72448_b, func_226281_cx_() + m.field_72449_c);
        // Vanilla slows arrows in water to 0.6 per tick; this stub applies 0.99 everywhere.
        m = m.func_186678_a(0.99D);
        if (!func_189652_ae())
            m = m.func_72441_c(0.0D, -0.05D, 0.0D);
        func_213317_d(m);
    }

    /** Whether the position is still at the block it stuck in (within 0.06 of its box). */
    private boolean touches(BlockPos pos) {
        double x = func_226277_ct_() - pos.func_177958_n(), y = func_226278_cu_() - pos.func_177956_o(), z = func_226281_cx_() - pos.func_177952_p();
        return x > -0.06D && x < 1.06D && y > -0.06D && y < 1.06D && z > -0.06D && z < 1.06D;
    }

    @Override
    protected void func_230299_a_(BlockRayTraceResult result) {
        this.stuckPos = result.func_216350_a();
        super.func_230299_a_(result);
        Vector3d toHit = result.func_216347_e().func_178786_a(func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
        func_213317_d(toHit);
        Vector3d back = toHit.func_72432_b().func_186678_a(0.05D);
        func_226288_n_(func_226277_ct_() - back.field_72450_a, func_226278_cu_() - back.field_72448_b, func_226281_cx_() - back.field_72449_c);
        func_184185_a(func_203050_i(), 1.0F, 1.2F / (field_70146_Z.nextFloat() * 0.2F + 0.9F));
        this.field_70254_i = true;
        this.field_70249_b = 7;
        func_70243_d(false);
        func_213872_b((byte) 0);
        func_213869_a(SoundEvents.field_187731_t);
        func_213865_o(false);
    }

    @Override
    protected void func_213868_a(EntityRayTraceResult result) {
        Entity target = result.func_216348_a();
        double speed = func_213322_ci().func_72433_c();
        int dmg = (int) Math.ceil(Math.max(0.0D, Math.min(speed * damage, Integer.MAX_VALUE)));
        if (critical)
            dmg = (int) Math.min((long) field_70146_Z.nextInt(dmg / 2 + 2) + dmg, Integer.MAX_VALUE);
        Entity shooter = func_234616_v_();
        DamageSource source = DamageSource.func_76353_a(this, shooter == null ? this : shooter);
        if (func_70027_ad())
            target.func_70015_d(5);
        if (target.func_70097_a(source, (float) dmg)) {
            if (target instanceof LivingEntity) {
                LivingEntity living = (LivingEntity) target;
                if (knockbackStrength > 0) {
                    Vector3d push = func_213322_ci().func_216372_d(1.0D, 0.0D, 1.0D).func_72432_b().func_186678_a(knockbackStrength * 0.6D);
                    if (push.func_189985_c() > 0.0D)
                        living.func_70024_g(push.field_72450_a, 0.1D, push.field_72449_c);
                }
                func_184548_a(living);
            }
            func_184185_a(hitSound, 1.0F, 1.2F / (field_70146_Z.nextFloat() * 0.2F + 0.9F));
            // Unlike vanilla, a piercing arrow is never removed after its pierce count runs out
            // and keeps no record of entities already struck.
            if (pierceLevel <= 0)
                func_70106_y();
        } else {
            func_213317_d(func_213322_ci().func_186678_a(-0.1D));
            this.field_70177_z += 180.0F;
            this.field_70126_B += 180.0F;
            if (!field_70170_p.func_201670_d() && func_213322_ci().func_189985_c() < 1.0E-7D) {
                if (field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED)
                    func_70099_a(func_184550_j(), 0.1F);
                func_70106_y();
            }
        }
    }

    protected void func_184548_a(LivingEntity living) { // arrowHit
    }

    protected abstract ItemStack func_184550_j(); // getArrowStack

    public void func_70239_b(double damageIn) { // setDamage
        this.damage = damageIn;
    }

    public void func_70240_a(int knockbackStrengthIn) { // setKnockbackStrength
        this.knockbackStrength = knockbackStrengthIn;
    }

    public void func_70243_d(boolean critical) { // setIsCritical
        this.critical = critical;
    }

    public void func_213865_o(boolean fromCrossbow) { // setShotFromCrossbow
        this.shotFromCrossbow = fromCrossbow;
    }

    public void func_213872_b(byte level) { // setPierceLevel
        this.pierceLevel = level;
    }

    public void func_213869_a(SoundEvent soundIn) { // setHitSound
        this.hitSound = soundIn;
    }

    protected SoundEvent func_203050_i() { // getHitGroundSound
        return hitSound;
    }

    public enum PickupStatus {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
