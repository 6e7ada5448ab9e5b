// Part of the Minecraft/Forge stand-in: a projectile pushed by a constant acceleration (fireballs).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class DamagingProjectileEntity extends ProjectileEntity {
    public double field_70232_b; // accelerationX
    public double field_70233_c; // accelerationY
    public double field_70230_d; // accelerationZ

    protected DamagingProjectileEntity(EntityType<? extends DamagingProjectileEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public DamagingProjectileEntity(EntityType<? extends DamagingProjectileEntity> type, LivingEntity shooter, double accelX, double accelY, double accelZ,
            World worldIn) {
        this(type, worldIn);
        this.func_70012_b(shooter.func_226277_ct_(), shooter.func_226278_cu_(), shooter.func_226281_cx_(), shooter.field_70177_z, shooter.field_70125_A);
        this.func_212361_a(shooter);
        double d = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
        if (d != 0.0D) {
            this.field_70232_b = accelX / d * 0.1D;
            this.field_70233_c = accelY / d * 0.1D;
            this.field_70230_d = accelZ / d * 0.1D;
        }
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        Vector3d start = new Vector3d(func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
        Vector3d m = func_213322_ci();
        Vector3d end = start.func_72441_c(m.field_72450_a, m.field_72448_b, m.field_72449_c);
        RayTraceResult result = traceBlocks(start, end);
        if (result != null)
            end = result.func_216347_e();
        RayTraceResult entityHit = traceEntities(start, end);
        if (entityHit != null)
            result = entityHit;
        if (result != null)
            func_70227_a(result);
        if (field_70128_L)
            return;
        m = func_213322_ci();
        func_70107_b(func_226277_ct_() + m.field_72450_a, func_226278_cu_() + m.field_72448_b, func_226281_cx_() + m.field_72449_c);
        // Always slows by 0.95; vanilla uses 0.8 in water and also sets the fireball alight each
        // tick.
        func_213317_d(m.func_72441_c(field_70232_b, field_70233_c, field_70230_d).func_186678_a(0.95D));
    }
}
