// Part of the Minecraft/Forge stand-in: the vanilla EggItem class: right click throws an egg.
package net.minecraft.item;

import net.minecraft.entity.projectile.EggEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class EggItem extends Item {
	public EggItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) { // onItemRightClick
		return SnowballItem.throwItem(world, player, hand, EggEntity::new, 0.0F, 1.5F);
	}
}
