// Part of the Minecraft/Forge stand-in: the vanilla EnderPearlItem class: right click throws an ender pearl.
package net.minecraft.item;

import net.minecraft.entity.projectile.EnderPearlEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class EnderPearlItem extends Item {
	public EnderPearlItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) { // onItemRightClick
		return SnowballItem.throwItem(world, player, hand, EnderPearlEntity::new, 0.0F, 1.5F);
	}
}
