// Part of the Minecraft/Forge stand-in: a pig (plain AnimalEntity; bred with potatoes).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;

public class PigEntity extends AnimalEntity {
    public PigEntity(EntityType<? extends PigEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    public boolean func_70877_b(ItemStack stack) {
        return stack != null && stack.func_77973_b() == Items.field_151174_bG;
    }

    @Override
    public net.minecraft.entity.AgeableEntity func_241840_a(net.minecraft.world.server.ServerWorld world, net.minecraft.entity.AgeableEntity mate) { // a plain pig
        return EntityType.field_200784_X.func_200721_a(world);
    }
}
