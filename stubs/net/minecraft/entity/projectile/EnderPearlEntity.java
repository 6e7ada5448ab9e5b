// Part of the Minecraft/Forge stand-in: a thrown ender pearl; on impact it teleports its player thrower there, then breaks.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EnderPearlEntity extends ProjectileItemEntity {
    private static final EntityType<EnderPearlEntity> TYPE = EntityType.Builder.<EnderPearlEntity>func_220322_a(EnderPearlEntity::new, EntityClassification.MISC)
            .func_220321_a(0.25F, 0.25F).func_206830_a("ender_pearl");

    public EnderPearlEntity(EntityType<? extends EnderPearlEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public EnderPearlEntity(World worldIn, LivingEntity thrower) {
        super(TYPE, thrower, worldIn);
    }

    @Override
    protected void func_70227_a(RayTraceResult result) { // onImpact
        super.func_70227_a(result);
        if (field_70170_p.func_201670_d() || field_70128_L)
            return;
        Entity thrower = func_234616_v_();
        if (thrower instanceof PlayerEntity && thrower.field_70170_p == field_70170_p) {
            // Vanilla also deals 5 fall damage, may spawn an endermite and dismounts the player;
            // the stub only moves it.
            thrower.func_70107_b(func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
            thrower.field_70143_R = 0.0F;
        }
        func_70106_y();
    }
}
