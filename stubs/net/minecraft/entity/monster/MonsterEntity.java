// Part of the Minecraft/Forge stand-in: a hostile creature.
package net.minecraft.entity.monster;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public abstract class MonsterEntity extends CreatureEntity {
    protected MonsterEntity(EntityType<? extends MonsterEntity> type, World worldIn) {
        super(type, worldIn);
        this.field_70728_aV = 5;
    }

    /** Spawn rule: a monster may stand on a solid block. */
    public static boolean func_223324_d(EntityType<? extends MonsterEntity> type, IServerWorld worldIn, SpawnReason reason, BlockPos pos, Random randomIn) { // canMonsterSpawn
        BlockState below = worldIn.func_180495_p(pos.func_177977_b());
        return below != null && below.func_200132_m();
    }
}
