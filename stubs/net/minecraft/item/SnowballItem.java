// Part of the Minecraft/Forge stand-in: the vanilla SnowballItem class: right click throws a snowball.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.SnowballEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SnowballItem extends Item {
	public SnowballItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) { // onItemRightClick
		ItemStack stack = player.func_184586_b(hand);
		if (!world.func_201670_d()) {
			SnowballEntity ball = new SnowballEntity(world, player);
			Vector3d look = player.func_70040_Z();
			ball.func_70186_c(look.field_72450_a, look.field_72448_b, look.field_72449_c, 1.5F, 1.0F);
			world.func_217376_c(ball);
		}
		if (!player.field_71075_bZ.field_75098_d)
			stack.func_190918_g(1);
		return new ActionResult<>(ActionResultType.SUCCESS, stack);
	}
}
