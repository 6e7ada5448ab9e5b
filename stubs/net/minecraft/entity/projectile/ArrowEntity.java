// Part of the Minecraft/Forge stand-in: the vanilla arrow.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ArrowEntity extends AbstractArrowEntity {
    public ArrowEntity(EntityType<? extends ArrowEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    protected ItemStack func_184550_j() {
        // Gives the empty stack; vanilla gives an arrow item.
        return ItemStack.field_190927_a;
    }
}
