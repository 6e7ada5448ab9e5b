// Part of the Minecraft/Forge stand-in: a creature with an age (negative while a child).
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public abstract class AgeableEntity extends CreatureEntity {
    private int growingAge;

    protected AgeableEntity(EntityType<? extends AgeableEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Nullable
    public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity mate) { // createChild
        // Vanilla leaves this method abstract; here it builds a fresh entity of the same type, or
        // null.
        Entity child = func_200600_R().func_200721_a(world);
        return child instanceof AgeableEntity ? (AgeableEntity) child : null;
    }

    public int func_70874_b() { // getGrowingAge
        return growingAge;
    }

    public void func_70873_a(int age) { // setGrowingAge
        this.growingAge = age;
    }

    public void func_175501_a(int growthSeconds, boolean updateForcedAge) { // ageUp
        // updateForcedAge is ignored here; vanilla also keeps and applies a forced age.
        int age = growingAge + growthSeconds * 20;
        if (growingAge < 0 && age > 0)
            age = 0;
        func_70873_a(age);
    }

    public boolean func_70631_g_() {
        return growingAge < 0;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (func_70089_S()) {
            if (growingAge < 0)
                ++growingAge;
            else if (growingAge > 0)
                --growingAge;
        }
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74768_a("Age", growingAge);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        func_70873_a(compound.func_74762_e("Age"));
    }
}
