// Part of the Minecraft/Forge stand-in: the vanilla ThrowablePotionItem class: right click throws a splash potion.
package net.minecraft.item;

import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class ThrowablePotionItem extends Item {
	public ThrowablePotionItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) { // onItemRightClick
		return SnowballItem.throwItem(world, player, hand, PotionEntity::new, -20.0F, 0.5F);
	}
}
