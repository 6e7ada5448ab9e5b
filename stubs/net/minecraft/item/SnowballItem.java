// Part of the Minecraft/Forge stand-in: the vanilla SnowballItem class: right click throws a snowball (holds the shared throw code).
package net.minecraft.item;

import java.util.function.BiFunction;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileItemEntity;
import net.minecraft.entity.projectile.SnowballEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class SnowballItem extends Item {
	public SnowballItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) { // onItemRightClick
		return throwItem(world, player, hand, SnowballEntity::new, 0.0F, 1.5F);
	}

	// Shared right click of throwables: throws the made entity along the look (pitch raised by pitchOffset), shrinks the stack unless creative.
	static ActionResult<ItemStack> throwItem(World world, PlayerEntity player, Hand hand,
			BiFunction<World, PlayerEntity, ? extends ProjectileItemEntity> maker, float pitchOffset, float velocity) {
		ItemStack stack = player.func_184586_b(hand);
		if (!world.func_201670_d()) {
			ProjectileItemEntity thrown = maker.apply(world, player);
			thrown.func_213884_b(stack);
			double pitch = Math.toRadians(player.field_70125_A + pitchOffset), yaw = Math.toRadians(player.field_70177_z);
			thrown.func_70186_c(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch), velocity, 1.0F);
			world.func_217376_c(thrown);
		}
		if (!player.field_71075_bZ.field_75098_d)
			stack.func_190918_g(1);
		return new ActionResult<>(ActionResultType.SUCCESS, stack);
	}
}
