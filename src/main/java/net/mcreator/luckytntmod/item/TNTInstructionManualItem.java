/*
 * Registers the instruction manual item in the OtherBlocksItemGroup tab, with 1 passed to
 * func_200917_a. Its func_77659_a hands the player's block coordinates to GuideBookGui.open and
 * reports SUCCESS with the held stack.
 */
package net.mcreator.luckytntmod.item;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.gui.GuideBookGui;
import net.mcreator.luckytntmod.itemgroup.OtherBlocksItemGroup;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

/**
 * The TNT instruction manual (its pages use tnt_instruction_manual_background.png): using it opens
 * the guide book at page 1.
 */
@LuckytntmodModElements.ModElement.Tag
public class TNTInstructionManualItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:tnt_instruction_manual")
	public static final Item block = null;

	public TNTInstructionManualItem(LuckytntmodModElements instance) {
		super(instance, 236);
	}

	@Override
	public void initElements() {
		// The supplier builds a fresh ItemCustom each time it runs; other code reaches the
		// registered one through the block holder.
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(OtherBlocksItemGroup.tab).func_200917_a(1));
			setRegistryName("tnt_instruction_manual");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// The coordinates below are floored before the int cast, so negative values round
			// down: x = -3.4 becomes -4, where a plain cast would give -3.
			ItemStack itemstack = entity.func_184586_b(hand);
			// Runs on both sides: each sets "page" to 1, only the server player opens the screen.
			GuideBookGui.open(entity, (int) Math.floor(entity.func_226277_ct_()), (int) Math.floor(entity.func_226278_cu_()),
					(int) Math.floor(entity.func_226281_cx_()));
			// The held stack is returned unchanged, so using the manual does not use it up.
			return new ActionResult<>(ActionResultType.SUCCESS, itemstack);
		}
	}
}
