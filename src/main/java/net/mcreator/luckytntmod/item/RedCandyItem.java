/*
 * Adds a stackable red candy food that takes 10 ticks to eat, with nutrition 1 and saturation 0.3.
 * After the normal finish-eating logic it gives the eater two timed effects.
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
public class RedCandyItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:red_candy")
	public static final Item block = null;
	public RedCandyItem(LuckytntmodModElements instance) {
		super(instance, 148);
	}

	@Override
	public void initElements() {
		// The supplier creates a new item each time it is called, and the static field is left to
		// @ObjectHolder injection.
		elements.items.add(() -> new FoodItemCustom());
	}
	public static class FoodItemCustom extends Item {
		public FoodItemCustom() {
			super(new Item.Properties().func_200916_a(OtherBlocksItemGroup.tab).func_200917_a(64).func_208103_a(Rarity.COMMON).func_221540_a((new Food.Builder()).func_221456_a(1).func_221454_a(0.3f).func_221455_b().func_221453_d()));
			setRegistryName("red_candy");
		}

		@Override
		public int func_77626_a(ItemStack stack) {
			// Eating takes 10 ticks, which is much faster than the usual food duration.
			return 10;
		}
		
		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.EAT;
		}

		@Override
		public ItemStack func_77654_b(ItemStack itemstack, World world, LivingEntity entity) {
			// The parent's result is kept as the stack that is returned. The effects are added
			// after the food has been consumed.
			ItemStack retval = super.func_77654_b(itemstack, world, entity);
			// Both effects last 100 ticks. The first has amplifier 2, which is level III, and the
			// second has amplifier 0, which is level I.
			entity.func_195064_c(new EffectInstance(Effects.field_76420_g, 100, 2));
			entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 100, 0));
			return retval;
		}
	}
}
