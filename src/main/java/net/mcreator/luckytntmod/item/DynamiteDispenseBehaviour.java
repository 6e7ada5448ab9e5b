/*
 * Builds the dispenser action for dynamite items. It reads the dispenser's world, its dispense
 * position and its facing, and turns the facing into a unit vector. It passes these to the item's
 * `getDynamite`, spawns the returned projectile and uses one item. An item that is not an
 * `AbstractArrowItem` is not dispensed, and its stack is returned unchanged.
 */
package net.mcreator.luckytntmod.item;

import net.minecraft.block.DispenserBlock;
import net.minecraft.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.dispenser.IPosition;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class DynamiteDispenseBehaviour {

	public static DefaultDispenseItemBehavior createBehaviour(Item item) {
		DefaultDispenseItemBehavior behaviour = new DefaultDispenseItemBehavior() {

			@Override
			protected ItemStack func_82487_b(IBlockSource source, ItemStack stack) {
				World world = source.func_197524_h();
				IPosition pos = DispenserBlock.func_149939_a(source);
				Direction dir = source.func_189992_e().func_177229_b(DispenserBlock.field_176441_a);
				// Checks the captured `item`, not the dispensed stack, so the behaviour depends on
				// the item it was created for.
				if(item instanceof AbstractArrowItem) {
					Vector3d vec = new Vector3d(0,0,0);
					// Each of the six facings gets its own unit vector; for example, `EAST` gives
					// (1,0,0). The zero vector is only the starting value.
					if(dir == Direction.UP) vec = new Vector3d(0,1,0);
					else if(dir == Direction.DOWN) vec = new Vector3d(0,-1,0);
					else if(dir == Direction.NORTH) vec = new Vector3d(0,0,-1);
					else if(dir == Direction.EAST) vec = new Vector3d(1,0,0);
					else if(dir == Direction.SOUTH) vec = new Vector3d(0,0,1);
					else if(dir == Direction.WEST) vec = new Vector3d(-1,0,0);
					AbstractArrowEntity ent = ((AbstractArrowItem)item).getDynamite(world, pos.func_82615_a(), pos.func_82617_b(), pos.func_82616_c(),
							vec);
					// `getDynamite` does not spawn the projectile, so it is added to the world
					// here before the stack shrinks by one.
					world.func_217376_c(ent);
					stack.func_190918_g(1);
				}
				return stack;
			}

		};
		return behaviour;
	}

}
