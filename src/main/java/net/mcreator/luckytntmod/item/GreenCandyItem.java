/*
 * Adds an edible candy item that takes 10 ticks to eat. After the normal food handling, it gives
 * the eater two 100-tick potion effects.
 */
package net.mcreator.luckytntmod.item;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.itemgroup.OtherBlocksItemGroup;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class GreenCandyItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:green_candy")
	public static final Item block = null;

	public GreenCandyItem(LuckytntmodModElements instance) {
		super(instance, 149);
	}

	@Override
	public void initElements() {
		// Each supplier call builds a new FoodItemCustom. The block field is filled by the object
		// holder after registration, not here.
		elements.items.add(() -> new FoodItemCustom());
	}

	public static class FoodItemCustom extends Item {
		public FoodItemCustom() {
			super(new Item.Properties().func_200916_a(OtherBlocksItemGroup.tab).func_200917_a(64).func_208103_a(Rarity.COMMON)
					.func_221540_a((new Food.Builder()).func_221456_a(1).func_221454_a(0.3f).func_221455_b().func_221453_d()));
			setRegistryName("green_candy");
		}

		@Override
		public int func_77626_a(ItemStack stack) {
			// 10 ticks is half a second at 20 ticks per second.
			return 10;
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.EAT;
		}

		@Override
		public ItemStack func_77654_b(ItemStack itemstack, World world, LivingEntity entity) {
			// The parent runs first, so the food value of 1 hunger and 0.3 saturation is applied
			// and the stack is used up before the effects are added.
			ItemStack retval = super.func_77654_b(itemstack, world, entity);
			// Each effect lasts 100 ticks (5 seconds) at amplifier 2, which is level III.
			entity.func_195064_c(new EffectInstance(Effects.field_76424_c, 100, 2));
			entity.func_195064_c(new EffectInstance(Effects.field_76430_j, 100, 2));
			return retval;
		}
	}
}
