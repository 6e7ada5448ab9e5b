/*
 * Registers a blue candy food item that takes 10 ticks to eat and, once eaten, gives three status
 * effects on top of the normal food gain.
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
public class BlueCandyItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:blue_candy")
	public static final Item block = null;

	public BlueCandyItem(LuckytntmodModElements instance) {
		super(instance, 150);
	}

	@Override
	public void initElements() {
		// Each call of the supplier builds a new item instance; Forge fills the block field from
		// the registry.
		elements.items.add(() -> new FoodItemCustom());
	}

	public static class FoodItemCustom extends Item {

		public FoodItemCustom() {
			// Restores 1 hunger point with 0.3 saturation and can be eaten even when the hunger
			// bar is full.
			super(new Item.Properties().func_200916_a(OtherBlocksItemGroup.tab).func_200917_a(64)
					.func_208103_a(Rarity.COMMON).func_221540_a((new Food.Builder()).func_221456_a(1).func_221454_a(0.3f)
							.func_221455_b().func_221453_d()));
			setRegistryName("blue_candy");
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
			// super applies the food and uses up one item; the effects are added afterwards, so
			// eating the last item of a stack still gives them.
			ItemStack retval = super.func_77654_b(itemstack, world, entity);

			// 500 ticks is 25 seconds at 20 ticks per second; amplifier 0 means level I, and the
			// third effect's amplifier 1 means level II.
			entity.func_195064_c(new EffectInstance(Effects.field_76427_o, 500, 0));
			entity.func_195064_c(new EffectInstance(Effects.field_76439_r, 500, 0));
			entity.func_195064_c(new EffectInstance(Effects.field_76444_x, 500, 1));

			return retval;
		}

	}
}
