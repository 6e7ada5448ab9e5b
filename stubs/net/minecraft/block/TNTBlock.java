// Part of the Minecraft/Forge stand-in: the TNT block and the vanilla ways of lighting it.
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.FireChargeItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class TNTBlock extends Block {
    public static final BooleanProperty field_212569_a = BooleanProperty.func_177716_a("unstable"); // UNSTABLE

    public TNTBlock(AbstractBlock.Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_206870_a(field_212569_a, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_212569_a);
    }

    // Forge: every way of lighting TNT ends here; vanilla spawns a primed TNT entity.
    @Override
    public void catchFire(BlockState state, World world, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {
        func_196535_a(world, pos, igniter);
    }

    private static void func_196535_a(World world, BlockPos pos, @Nullable LivingEntity igniter) { // explode
        if (world.field_72995_K)
            return;
        TNTEntity tnt = new TNTEntity(world, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, igniter);
        world.func_217376_c(tnt);
        world.func_184148_a(null, tnt.func_226277_ct_(), tnt.func_226278_cu_(), tnt.func_226281_cx_(), SoundEvents.field_187904_gd,
                SoundCategory.BLOCKS, 1.0F, 1.0F);
    }

    // Placed next to a power source: lights at once.
    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (oldState.func_177230_c() != state.func_177230_c() && Blocks.isPowered(world, pos)) {
            catchFire(state, world, pos, null, null);
            world.func_217377_a(pos, false);
        }
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block fromBlock, BlockPos fromPos, boolean isMoving) {
        if (Blocks.isPowered(world, pos)) {
            catchFire(state, world, pos, null, null);
            world.func_217377_a(pos, false);
        }
    }

    // Broken by a survival player while unstable: lights.
    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        if (!world.field_72995_K && !player.func_184812_l_() && state.func_177229_b(field_212569_a))
            catchFire(state, world, pos, null, null);
        super.func_176208_a(world, pos, state, player);
    }

    // Flint and steel or a fire charge in hand.
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        ItemStack stack = player.func_184586_b(hand);
        Item item = stack.func_77973_b();
        if (item != Items.field_151033_d && !(item instanceof FireChargeItem))
            return super.func_225533_a_(state, world, pos, player, hand, hit);
        catchFire(state, world, pos, hit.func_216354_b(), player);
        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 11);
        // Only a fire charge is used up here; vanilla also damages flint and steel by one and
        // records the item-use statistic.
        if (!player.func_184812_l_() && item instanceof FireChargeItem)
            stack.func_190918_g(1);
        // Always SUCCESS, unlike vanilla, which returns SUCCESS on the client and CONSUME on the
        // server.
        return ActionResultType.SUCCESS;
    }

    // A burning projectile lights it.
    @Override
    public void func_220066_a(World world, BlockState state, BlockRayTraceResult hit, ProjectileEntity projectile) {
        if (world.field_72995_K || !projectile.func_70027_ad())
            return;
        Entity shooter = projectile.func_234616_v_();
        BlockPos pos = hit.func_216350_a();
        catchFire(state, world, pos, null, shooter instanceof LivingEntity ? (LivingEntity) shooter : null);
        world.func_217377_a(pos, false);
    }

    // Removed by an explosion: a primed TNT with a short random fuse.
    @Override
    public void func_180652_a(World world, BlockPos pos, Explosion explosion) {
        if (world.field_72995_K)
            return;
        TNTEntity tnt = new TNTEntity(world, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D,
                explosion.func_94613_c());
        int fuse = tnt.func_184536_l();
        tnt.func_184534_a((short) (world.field_73012_v.nextInt(fuse / 4) + fuse / 8));
        world.func_217376_c(tnt);
    }

    @Override
    public boolean func_149659_a(Explosion explosion) { // canDropFromExplosion
        return false;
    }
}
