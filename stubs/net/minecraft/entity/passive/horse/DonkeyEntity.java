// Part of the Minecraft/Forge stand-in: a donkey (plain AnimalEntity).
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.world.World;

public class DonkeyEntity extends AnimalEntity {
    public DonkeyEntity(EntityType<? extends DonkeyEntity> type, World worldIn) {
        super(type, worldIn);
    }
}
