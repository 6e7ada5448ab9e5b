// Part of the Minecraft/Forge stand-in: an ageable creature that can be bred.
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public abstract class AnimalEntity extends AgeableEntity {
    private int inLove;

    protected AnimalEntity(EntityType<? extends AnimalEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public boolean func_70877_b(ItemStack stack) { // isBreedingItem
        return false;
    }

    protected void func_175505_a(PlayerEntity player, ItemStack stack) { // consumeItemFromStack
        if (!player.field_71075_bZ.field_75098_d)
            stack.func_190918_g(1);
    }

    public boolean func_204701_dC() { // canFallInLove
        return inLove <= 0;
    }

    public void func_146082_f(PlayerEntity player) { // setInLove
        this.inLove = 600;
    }

    public boolean func_70880_s() { // isInLove
        return inLove > 0;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (func_70874_b() != 0)
            inLove = 0;
        if (inLove > 0)
            --inLove;
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74768_a("InLove", inLove);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        inLove = compound.func_74762_e("InLove");
    }
}
