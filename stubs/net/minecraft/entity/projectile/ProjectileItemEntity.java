// Part of the Minecraft/Forge stand-in: a thrown item projectile (gravity, drag, impact).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ProjectileItemEntity extends ProjectileEntity implements IRendersAsItem {
    private ItemStack item = ItemStack.field_190927_a;

    protected ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, World worldIn) {
        super(type, worldIn);
    }

    protected ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, double x, double y, double z, World worldIn) {
        this(type, worldIn);
        this.func_70107_b(x, y, z);
    }

    protected ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, LivingEntity thrower, World worldIn) {
        this(type, thrower.func_226277_ct_(), thrower.func_226278_cu_() + thrower.func_70047_e() - 0.1D, thrower.func_226281_cx_(), worldIn);
        this.func_212361_a(thrower);
    }

    public void func_213884_b(ItemStack stack) { // setItem
        this.item = stack == null ? ItemStack.field_190927_a : stack.func_77946_l();
    }

    @Override
    public ItemStack func_184543_l() {
        // Empty until setItem is called; vanilla falls back to the type's default item when the
        // stack is empty.
        return item;
    }

    protected float func_70185_h() { // getGravityVelocity
        return 0.03F;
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
        // Drag is always 0.99; vanilla uses 0.8 in water.
        m = m.func_186678_a(0.99D);
        if (!func_189652_ae())
            m = m.func_72441_c(0.0D, -func_70185_h(), 0.0D);
        func_213317_d(m);
        updateRotation(m);
    }
}
