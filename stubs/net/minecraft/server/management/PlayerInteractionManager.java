// Part of the Minecraft/Forge stand-in: what a server player does to blocks (right click, breaking).
package net.minecraft.server.management;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class PlayerInteractionManager {
    public final ServerPlayerEntity field_73090_b; // player

    public PlayerInteractionManager(ServerPlayerEntity player) {
        this.field_73090_b = player;
    }

    // processRightClickBlock: the block reacts first (TNT to flint and steel); if it does not, the held item is used on it.
    public ActionResultType func_219441_a(ServerPlayerEntity player, World world, ItemStack stack, Hand hand, BlockRayTraceResult hit) {
        BlockState state = world.func_180495_p(hit.func_216350_a());
        ActionResultType result = state.func_227031_a_(world, player, hand, hit);
        if (result.func_226246_a_() || stack.func_190926_b())
            return result;
        return stack.func_196084_a(new ItemUseContext(player, hand, hit));
    }

    // tryHarvestBlock: the block is told, removed, and (survival only) drops its items.
    public boolean func_180237_b(BlockPos pos) {
        World world = field_73090_b.field_70170_p;
        BlockState state = world.func_180495_p(pos);
        if (state.func_196958_f())
            return false;
        TileEntity te = world.func_175625_s(pos);
        state.func_177230_c().func_176208_a(world, pos, state, field_73090_b);
        boolean removed = world.func_217377_a(pos, false);
        if (removed && !field_73090_b.func_184812_l_() && world instanceof ServerWorld) {
            List<ItemStack> drops = Block.func_220070_a(state, (ServerWorld) world, pos, te);
            world.dropItems(pos, drops);
        }
        return removed;
    }
}
