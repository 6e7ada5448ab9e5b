// Part of the Minecraft/Forge stand-in: an animal that can be tamed and has an owner.
package net.minecraft.entity.passive;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

/**
 * Keeps a tamed flag and an owner UUID; the owner is looked up only among the world's players, and
 * reading a saved owner also marks the animal tamed.
 */
public abstract class TameableEntity extends AnimalEntity {
    private boolean tamed;
    @Nullable
    private UUID ownerId;

    protected TameableEntity(EntityType<? extends TameableEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public boolean func_70909_n() { // isTamed
        return tamed;
    }

    public void func_70903_f(boolean tamedIn) { // setTamed
        this.tamed = tamedIn;
    }

    public void func_184754_b(@Nullable UUID uuid) { // setOwnerId
        this.ownerId = uuid;
    }

    public void func_193101_c(PlayerEntity player) { // setTamedBy
        func_70903_f(true);
        func_184754_b(player.func_110124_au());
    }

    @Nullable
    public LivingEntity func_70902_q() { // getOwner
        if (ownerId == null)
            return null;
        for (PlayerEntity p : field_70170_p.func_217369_A())
            if (ownerId.equals(p.func_110124_au()))
                return p;
        return null;
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        if (ownerId != null)
            compound.func_186854_a("Owner", ownerId);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        if (compound.func_186855_b("Owner")) {
            func_184754_b(compound.func_186857_a("Owner"));
            func_70903_f(true);
        }
    }
}
