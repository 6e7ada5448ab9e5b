/*
 * Primes a structure TNT that carries the STRUCTURE value of the block that was lit. Each way of
 * priming (catchFire, onBlockExploded, func_180652_a) first copies the block state's STRUCTURE
 * into the structure field and then calls the parent, which is expected to reach explodus.
 * explodus writes that value into the new entity and resets the field. The field lives on the
 * block object, not on a placed block, so it holds only the value of the last read.
 */
package Custom.blocks;

import javax.annotation.Nullable;

import Custom.blocks.state.LTMBlockStateProperties;
import Custom.blocks.state.StructureTNTStructure;
import net.mcreator.luckytntmod.entity.PrimedStructureTNTEntity;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/** Primes a structure TNT; the block's STRUCTURE goes into the entity's persistent "structure" string. */
public class StructureTNTBlock extends AbstractTNTBlock {
    /**
     * Default when no state was read; explodus also resets to it after each use.
     */
    private StructureTNTStructure structure = StructureTNTStructure.VILLAGE_PLAINS;

    public StructureTNTBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(field_212569_a, false)
                .func_206870_a(LTMBlockStateProperties.STRUCTURE, StructureTNTStructure.VILLAGE_PLAINS));
    }

    /**
     * STRUCTURE must be added here, after the parent's properties, or the constructor's default
     * state could not set it.
     */
    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(LTMBlockStateProperties.STRUCTURE);
    }

    @Override
    public void catchFire(BlockState state, World world, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {
        structure = state.func_177229_b(LTMBlockStateProperties.STRUCTURE);
        super.catchFire(state, world, pos, face, igniter);
    }

    @Override
    public void onBlockExploded(BlockState state, World world, BlockPos pos, Explosion explosion) {
        // The state may belong to another block, and reading STRUCTURE from it would fail, so the
        // field keeps its value then.
        if (state.func_177230_c() == this)
            structure = state.func_177229_b(LTMBlockStateProperties.STRUCTURE);
        super.onBlockExploded(state, world, pos, explosion);
    }

    /** Primed by another TNT's blast loop (e.g. the igniter TNT): the block is still at pos here. */
    @Override
    public void func_180652_a(World world, BlockPos pos, Explosion explosion) {
        BlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() == this)
            structure = state.func_177229_b(LTMBlockStateProperties.STRUCTURE);
        super.func_180652_a(world, pos, explosion);
    }

    @Override
    public void explodus(World world, BlockPos pos, @Nullable LivingEntity igniter) {
        entity = new PrimedStructureTNTEntity.CustomEntity(world, pos.func_177958_n() + 0.5f, pos.func_177956_o(), pos.func_177952_p() + 0.5f, igniter);
        // Stored as the lower-case name, e.g. VILLAGE_PLAINS gives "village_plains".
        entity.getPersistentData().func_74778_a("structure", structure.func_176610_l());
        world.func_217376_c(entity);
        structure = StructureTNTStructure.VILLAGE_PLAINS;
    }
}
