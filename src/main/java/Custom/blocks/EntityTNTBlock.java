package Custom.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A TNT block whose explodus spawns what its spawner builds, centred on the block. */
public class EntityTNTBlock extends AbstractTNTBlock {
    public interface Spawner {
        /** Returns the entity to add at the block's centre, or null when the block adds none. */
        @Nullable
        Entity spawn(World world, double x, double y, double z, @Nullable LivingEntity igniter);
    }

    private final Spawner spawner;

    public EntityTNTBlock(AbstractBlock.Properties properties, Spawner spawner) {
        super(properties);
        this.spawner = spawner;
    }

    @Override
    public void explodus(World world, BlockPos pos, @Nullable LivingEntity igniter) {
        // x and z are the block's centre; y stays at its bottom face, as in the other TNT blocks.
        entity = spawner.spawn(world, pos.func_177958_n() + 0.5f, pos.func_177956_o(), pos.func_177952_p() + 0.5f, igniter);
        if (entity != null)
            world.func_217376_c(entity);
    }
}
