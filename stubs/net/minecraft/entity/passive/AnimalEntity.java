// Part of the Minecraft/Forge stand-in: an ageable creature that can be bred.
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Unlike vanilla, where a breeding AI goal brings the pair together and gives both parents a
 * 6000-tick age cooldown, this stub breeds with an in-love partner within 8 blocks on the spot and
 * sets no cooldown; func_70877_b rejects every item, where vanilla accepts wheat.
 */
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

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (func_70874_b() != 0)
            inLove = 0;
        if (inLove > 0 && field_70170_p instanceof ServerWorld)
            breedNearby((ServerWorld) field_70170_p);
        if (inLove > 0)
            --inLove;
    }

    // breeds with another in-love animal of the same class within 8 blocks: a child (age -24000) at this one's position
    private void breedNearby(ServerWorld world) {
        for (AnimalEntity mate : world.<AnimalEntity>func_175647_a(getClass(), func_174813_aQ().func_72314_b(8, 8, 8),
                a -> a != this && a.getClass() == getClass() && a.inLove > 0 && a.func_70068_e(this) <= 64)) {
            AgeableEntity child = func_241840_a(world, mate);
            this.inLove = 0;
            mate.inLove = 0;
            if (child != null) {
                child.func_70873_a(-24000);
                child.func_70012_b(func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0);
                world.func_217376_c(child);
            }
            return;
        }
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
