// Part of the Minecraft/Forge stand-in: the vanilla ExperienceBottleItem class: right click throws an experience bottle.
package net.minecraft.item;

import net.minecraft.entity.item.ExperienceBottleEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class ExperienceBottleItem extends Item {
	public ExperienceBottleItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) { // onItemRightClick
		return SnowballItem.throwItem(world, player, hand, ExperienceBottleEntity::new, -20.0F, 0.7F);
	}
}
