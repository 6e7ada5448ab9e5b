/*
 * Registers a fast-eating food item that takes 10 ticks to eat and always grants two status
 * effects. The base food restores 1 hunger with 0.3 saturation. Eating finishes through super,
 * which applies the food. Then a level III effect is added for 100 ticks and a level II effect for
 * 1000 ticks, since amplifiers count from zero.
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
public class PurpleCandyItem extends LuckytntmodModElements.ModElement {
	/**
	 * Forge fills this field after registration, because initElements only hands a new instance to
	 * the registry.
	 */
	@ObjectHolder("luckytntmod:purple_candy")
	public static final Item block = null;

	public PurpleCandyItem(LuckytntmodModElements instance) {
		super(instance, 151);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new FoodItemCustom());
	}

	public static class FoodItemCustom extends Item {
		public FoodItemCustom() {
			super(new Item.Properties().func_200916_a(OtherBlocksItemGroup.tab).func_200917_a(64).func_208103_a(Rarity.COMMON)
					.func_221540_a((new Food.Builder()).func_221456_a(1).func_221454_a(0.3f).func_221455_b().func_221453_d()));
			setRegistryName("purple_candy");
		}

		@Override
		public int func_77626_a(ItemStack stack) {
			return 10;
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.EAT;
		}

		@Override
		public ItemStack func_77654_b(ItemStack itemstack, World world, LivingEntity entity) {
			// super consumes the food first, and the effects are added afterwards, so its returned
			// stack is the one passed back.
			ItemStack retval = super.func_77654_b(itemstack, world, entity);
			entity.func_195064_c(new EffectInstance(Effects.field_76428_l, (int) 100, (int) 2));
    		entity.func_195064_c(new EffectInstance(Effects.field_180152_w, (int) 1000, (int) 1));

			return retval;
		}
	}
}
