package Custom.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.TNTBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/**
 * A TNT block that primes the mod's own entity. Every vanilla way of lighting TNT (redstone, flint
 * and steel, fire charge, a burning arrow, breaking an unstable block) ends in catchFire, and an
 * explosion that destroys the block ends in func_180652_a; both call explodus.
 */
public abstract class AbstractTNTBlock extends TNTBlock {
    /** The entity the last explodus call spawned; null when it spawned none. */
    @Nullable
    public Entity entity;

    public AbstractTNTBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    public abstract void explodus(World world, BlockPos pos, @Nullable LivingEntity igniter);

    @Override
    public void catchFire(BlockState state, World world, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {
        prime(world, pos, igniter);
    }

    @Override
    public void func_180652_a(World world, BlockPos pos, Explosion explosion) {
        prime(world, pos, explosion.func_94613_c());
    }

    private void prime(World world, BlockPos pos, @Nullable LivingEntity igniter) {
        if (world.func_201670_d())
            return;
        entity = null;
        explodus(world, pos, igniter);
        if (entity != null)
            world.func_184148_a(null, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
                    SoundEvents.field_187904_gd, SoundCategory.BLOCKS, 1.0F, 1.0F);
    }
}
