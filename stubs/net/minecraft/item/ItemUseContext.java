// Part of the Minecraft/Forge stand-in: a player using the held item on a block face.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class ItemUseContext {
    protected final World world;
    @Nullable
    protected final PlayerEntity player;
    protected final ItemStack stack;
    protected final BlockRayTraceResult hit;

    /**
     * Unlike vanilla, which keeps the hand for getHand, this stub drops the hand once it has read
     * the held stack.
     */
    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        this(player.field_70170_p, player, player.func_184586_b(hand), hit);
    }

    protected ItemUseContext(World world, @Nullable PlayerEntity player, ItemStack stack, BlockRayTraceResult hit) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.hit = hit;
    }

    public BlockPos func_195995_a() { // getPos: the clicked block
        return hit.func_216350_a();
    }

    public Direction func_196000_l() { // getFace
        return hit.func_216354_b();
    }

    @Nullable
    public PlayerEntity func_195999_j() { // getPlayer
        return player;
    }

    public ItemStack func_195996_i() { // getItem
        return stack;
    }

    public World func_195991_k() { // getWorld
        return world;
    }

    public Direction func_195992_f() { // getPlacementHorizontalFacing: the way the player looks
        return player == null ? Direction.NORTH : Direction.func_176733_a(player.field_70177_z);
    }
}
