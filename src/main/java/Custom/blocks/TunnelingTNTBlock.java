package Custom.blocks;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModVariables;
import net.mcreator.luckytntmod.entity.PrimedTunnelingTNTEntity;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/** Primes a tunneling TNT that carves toward the block's FACING (NORTH by default). */
public class TunnelingTNTBlock extends AbstractTNTBlock {
    public static final DirectionProperty FACING = BlockStateProperties.field_208157_J;
    private Direction facing = Direction.NORTH;

    public TunnelingTNTBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(field_212569_a, false).func_206870_a(FACING, Direction.NORTH));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(FACING);
    }

    /** A player places it facing the way they look, so the tunnel runs away from them. */
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f());
    }

    @Override
    public void catchFire(BlockState state, World world, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {
        facing = state.func_177229_b(FACING);
        super.catchFire(state, world, pos, face, igniter);
    }

    @Override
    public void onBlockExploded(BlockState state, World world, BlockPos pos, Explosion explosion) {
        if (state.func_177230_c() == this)
            facing = state.func_177229_b(FACING);
        super.onBlockExploded(state, world, pos, explosion);
    }

    /** Primed by another TNT's blast loop (e.g. the igniter TNT): the block is still at pos here. */
    @Override
    public void func_180652_a(World world, BlockPos pos, Explosion explosion) {
        BlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() == this)
            facing = state.func_177229_b(FACING);
        super.func_180652_a(world, pos, explosion);
    }

    /** Uses the facing of the block last lit; the world variable carries it to the client's entity. */
    @Override
    public void explodus(World world, BlockPos pos, @Nullable LivingEntity igniter) {
        LuckytntmodModVariables.WorldVariables variables = LuckytntmodModVariables.WorldVariables.get(world);
        variables.TunnelingTNT = facing;
        variables.syncData(world);
        entity = new PrimedTunnelingTNTEntity.CustomEntity(world, pos.func_177958_n() + 0.5f, pos.func_177956_o(), pos.func_177952_p() + 0.5f,
                igniter, facing);
        world.func_217376_c(entity);
        facing = Direction.NORTH;
    }
}
