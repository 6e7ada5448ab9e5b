/*
 * Base item type for items that can turn a position and starting motion into an arrow entity,
 * leaving which entity to subclasses.
 */
package net.mcreator.luckytntmod.item;

import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class AbstractArrowItem extends Item {

	public AbstractArrowItem(Properties properties) {
		super(properties);
	}

	public abstract AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d motion);

}
