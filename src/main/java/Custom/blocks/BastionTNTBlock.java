/*
 * A TNT-style block whose explodus spawns a PrimedBastionTNTEntity.CustomEntity rather than
 * exploding itself.
 */
package Custom.blocks;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.entity.PrimedBastionTNTEntity;
import net.minecraft.block.AbstractBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BastionTNTBlock extends AbstractTNTBlock {
    public BastionTNTBlock(AbstractBlock.Properties properties) {
        super(properties);
        // Sets field_212569_a to false in the default state, so a newly placed block starts from
        // that value.
        this.func_180632_j(this.func_176223_P().func_206870_a(field_212569_a, false));
    }

    @Override
    public void explodus(World world, BlockPos pos, @Nullable LivingEntity igniter) {

        // Adding 0.5 to x and z places the entity at the block's horizontal centre, and y stays at
        // the block's base; the inherited entity field is overwritten on each call.
        entity = new PrimedBastionTNTEntity.CustomEntity(world, pos.func_177958_n() + 0.5f, pos.func_177956_o(), pos.func_177952_p() + 0.5f, igniter);
        world.func_217376_c(entity);
    }
}
