// Part of the Minecraft/Forge stand-in: default dispenser behaviour (drops one item in front).
package net.minecraft.dispenser;

import net.minecraft.block.DispenserBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.world.World;

public class DefaultDispenseItemBehavior implements IDispenseItemBehavior {
    @Override
    public final ItemStack func_82482_a(IBlockSource source, ItemStack stack) { // dispense
        // Only the item is dispensed here; vanilla then also plays the dispense sound and spawns
        // smoke particles on the dispenser's facing side.
        return func_82487_b(source, stack);
    }

    protected ItemStack func_82487_b(IBlockSource source, ItemStack stack) { // dispenseStack
        Direction dir = source.func_189992_e().func_177229_b(DispenserBlock.field_176441_a);
        IPosition pos = DispenserBlock.func_149939_a(source);
        ItemStack one = stack.func_77946_l();
        one.func_190920_e(1);
        stack.func_190918_g(1);
        func_82486_a(source.func_197524_h(), one, 6, dir, pos);
        return stack;
    }

    public static void func_82486_a(World world, ItemStack stack, int speed, Direction dir, IPosition pos) { // doDispense
        double y = pos.func_82617_b() - (dir.func_176740_k() == Direction.Axis.Y ? 0.125D : 0.15625D);
        ItemEntity item = new ItemEntity(world, pos.func_82615_a(), y, pos.func_82616_c(), stack);
        double v = world.field_73012_v.nextDouble() * 0.1D + 0.2D;
        item.func_213293_j(world.field_73012_v.nextGaussian() * 0.0075D * speed + dir.func_82601_c() * v,
                world.field_73012_v.nextGaussian() * 0.0075D * speed + 0.2D,
                world.field_73012_v.nextGaussian() * 0.0075D * speed + dir.func_82599_e() * v);
        world.func_217376_c(item);
    }
}
