/*
 * Registers a candy food that restores 1 hunger with saturation modifier 0.3, can be eaten even
 * when full, takes 10 ticks to eat and grants a potion effect when finished.
 */
package net.mcreator.luckytntmod.item;

import java.util.function.Supplier;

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
public class YellowCandyItem extends LuckytntmodModElements.ModElement {
	/**
	 * Filled in by holder injection after registration; initElements does not assign it.
	 */
	@ObjectHolder("luckytntmod:yellow_candy")
	public static final Item block = null;
	public YellowCandyItem(LuckytntmodModElements instance) {
		super(instance, 152);
	}

	@Override
	public void initElements() {
		// The item is constructed when the registry invokes this supplier.
		elements.items.add((Supplier<Item>) () -> new FoodItemCustom());
	}
	public static class FoodItemCustom extends Item {
		public FoodItemCustom() {
			super(new Item.Properties().func_200916_a(OtherBlocksItemGroup.tab).func_200917_a(64)
					.func_208103_a(Rarity.COMMON).func_221540_a((new Food.Builder()).func_221456_a(1).func_221454_a(0.3f).func_221455_b().func_221453_d()));
			setRegistryName("yellow_candy");
		}

		public int func_77626_a(ItemStack stack) {
			return 10;
		}

		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.EAT;
		}

		@Override
		public ItemStack func_77654_b(ItemStack itemstack, World world, LivingEntity entity) {
			ItemStack retval = super.func_77654_b(itemstack, world, entity);
			entity.func_195064_c(new EffectInstance(Effects.field_76422_e, 200, 2));
			return retval;
		}
	}
}
