/*
 * A TNT-style block whose explodus spawns a PrimedPillagerOutpostTNTEntity.CustomEntity instead of
 * detonating itself.
 */
package Custom.blocks;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.entity.PrimedPillagerOutpostTNTEntity;
import net.minecraft.block.AbstractBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PillagerOutpostTNTBlock extends AbstractTNTBlock {
    public PillagerOutpostTNTBlock(AbstractBlock.Properties properties) {
        super(properties);
        // Starts every placed block with field_212569_a set to false.
        this.func_180632_j(this.func_176223_P().func_206870_a(field_212569_a, false));
    }

    @Override
    public void explodus(World world, BlockPos pos, @Nullable LivingEntity igniter) {

        // The 0.5 offsets centre the entity horizontally on the block while y stays at its base,
        // and the igniter is passed through unchanged.
        entity = new PrimedPillagerOutpostTNTEntity.CustomEntity(world, pos.func_177958_n() + 0.5f, pos.func_177956_o(), pos.func_177952_p() + 0.5f, igniter);
        world.func_217376_c(entity);
    }
}
