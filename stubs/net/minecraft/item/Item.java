// Part of the Minecraft/Forge stand-in: Item, with its properties, the use cycle and food eating.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
	public static final Map<Block, Item> field_179220_a = new HashMap<>(); // BLOCK_TO_ITEM, filled by BlockItem
	protected static final Random field_77697_d = new Random(); // random
	private final int maxStackSize;
	private final Food food;
	private final ItemGroup group;

	public ItemGroup func_77640_w() { // getGroup: the creative tab the item was given
		return group;
	}

	public Item(Item.Properties properties) {
		this.maxStackSize = properties.maxStackSize;
		this.food = properties.food;
		this.group = properties.group;
	}

	// getItemFromBlock: the block's BlockItem; the host holds an item for every other non-air block too
	public static Item func_150898_a(Block block) {
		Item air = Items.field_190931_a; // makes sure the vanilla BlockItems exist first
		if (block == null)
			return air;
		Item item = field_179220_a.get(block);
		if (item != null)
			return item;
		if (block == Blocks.field_150350_a)
			return air;
		return new BlockItem(block, new Item.Properties());
	}

	@Override
	public Item func_199767_j() { // asItem
		return this;
	}

	public int func_77639_j() { // getMaxStackSize
		return maxStackSize;
	}

	public boolean func_219971_r() { // isFood
		return food != null;
	}

	// onItemRightClick: food starts being eaten, anything else does nothing
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack stack = player.func_184586_b(hand);
		if (func_219971_r()) {
			player.func_184598_c(hand);
			return new ActionResult<>(ActionResultType.CONSUME, stack);
		}
		return new ActionResult<>(ActionResultType.PASS, stack);
	}

	public UseAction func_77661_b(ItemStack stack) { // getUseAction
		return func_219971_r() ? UseAction.EAT : UseAction.NONE;
	}

	public int func_77626_a(ItemStack stack) { // getUseDuration
		return func_219971_r() ? 32 : 0;
	}

	// onItemUseFinish: eating uses up one item (not for creative players)
	public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
		if (func_219971_r() && !(entity instanceof PlayerEntity && ((PlayerEntity) entity).func_184812_l_()))
			stack.func_190918_g(1);
		return stack;
	}

	// onItemUse: the item used on a block face (blocks place themselves in BlockItem)
	public ActionResultType func_195939_a(ItemUseContext context) {
		return ActionResultType.PASS;
	}

	// Forge: called every tick while the item is being used
	public void onUsingTick(ItemStack stack, LivingEntity entity, int count) {
	}

	@Override
	public String toString() {
		ResourceLocation name = getRegistryName();
		return name == null ? getClass().getName() : name.toString();
	}

	public static class Properties {
		private ItemGroup group;
		private int maxStackSize = 64;
		private Rarity rarity = Rarity.COMMON;
		private Food food;

		public Properties func_200916_a(ItemGroup group) { // group
			this.group = group;
			return this;
		}

		public Properties func_200917_a(int maxStackSize) { // maxStackSize
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Properties func_208103_a(Rarity rarity) { // rarity
			this.rarity = rarity;
			return this;
		}

		public Properties func_221540_a(Food food) { // food
			this.food = food;
			return this;
		}
	}
}
