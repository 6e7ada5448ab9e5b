// Part of the Minecraft/Forge stand-in: a firework rocket: rises (or flies along its motion when shot at an angle) until its life ends.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class FireworkRocketEntity extends ProjectileEntity {
    private static final EntityType<FireworkRocketEntity> TYPE = EntityType.Builder.<FireworkRocketEntity>func_220322_a(FireworkRocketEntity::new,
            EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("firework_rocket");
    private ItemStack stack = ItemStack.field_190927_a;
    private int fireworkAge;
    private int lifetime;
    private boolean shotAtAngle;

    public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public FireworkRocketEntity(World worldIn, ItemStack stackIn, Entity shooter, double x, double y, double z, boolean shotAtAngleIn) {
        this(TYPE, worldIn);
        this.func_212361_a(shooter);
        this.func_70107_b(x, y, z);
        this.stack = stackIn == null ? ItemStack.field_190927_a : stackIn.func_77946_l();
        this.shotAtAngle = shotAtAngleIn;
        this.func_213293_j(field_70146_Z.nextGaussian() * 0.001D, 0.05D, field_70146_Z.nextGaussian() * 0.001D);
        // The flight factor is fixed at 2; vanilla takes it from the stack's Fireworks flight tag,
        // plus one.
        this.lifetime = 10 * 2 + field_70146_Z.nextInt(6) + field_70146_Z.nextInt(7);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!shotAtAngle)
            func_213317_d(func_213322_ci().func_216372_d(1.15D, 1.0D, 1.15D).func_72441_c(0.0D, 0.04D, 0.0D));
        func_213315_a(MoverType.SELF, func_213322_ci());
        updateRotation(func_213322_ci());
        // The rocket is removed with no blast; vanilla explodes here and damages nearby living
        // entities when the stack has explosions.
        if (++fireworkAge > lifetime || field_70123_F || field_70124_G)
            func_70106_y();
    }
}
