// Part of the Minecraft/Forge stand-in: the vanilla items the mod names.
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.BoatEntity;
import net.minecraft.util.ResourceLocation;

public class Items {
	public static final Item field_190931_a = reg("air", new BlockItem(Blocks.field_150350_a, new Item.Properties())); // AIR
	public static final Item field_221582_j = reg("dirt", new BlockItem(Blocks.field_150346_d, new Item.Properties())); // DIRT?
	public static final Item field_151041_m = reg("wooden_sword", new Item(new Item.Properties().func_200917_a(1))); // WOODEN_SWORD
	public static final Item field_151174_bG = reg("potato", new Item(new Item.Properties()
			.func_221540_a(new Food.Builder().func_221456_a(1).func_221454_a(0.3F).func_221453_d()))); // POTATO
	public static final Item field_151124_az = boat("oak_boat", BoatEntity.Type.OAK); // OAK_BOAT
	public static final Item field_185150_aH = boat("spruce_boat", BoatEntity.Type.SPRUCE); // SPRUCE_BOAT
	public static final Item field_185151_aI = boat("birch_boat", BoatEntity.Type.BIRCH); // BIRCH_BOAT
	public static final Item field_185152_aJ = boat("jungle_boat", BoatEntity.Type.JUNGLE); // JUNGLE_BOAT
	public static final Item field_185153_aK = boat("acacia_boat", BoatEntity.Type.ACACIA); // ACACIA_BOAT
	public static final Item field_185154_aL = boat("dark_oak_boat", BoatEntity.Type.DARK_OAK); // DARK_OAK_BOAT
	/**
	 * This is a plain Item here, so using it on a block lights nothing, unlike vanilla flint and
	 * steel.
	 */
	public static final Item field_151033_d = reg("flint_and_steel", new Item(new Item.Properties().func_200917_a(1))); // FLINT_AND_STEEL (lights TNT)
	public static final Item field_196127_cN = reg("pig_spawn_egg",
			new SpawnEggItem(EntityType.field_200784_X, 0, 0, new Item.Properties())); // PIG_SPAWN_EGG

	private static Item boat(String name, BoatEntity.Type type) {
		return reg(name, new BoatItem(type, new Item.Properties().func_200917_a(1)));
	}

	/**
	 * This only names the item; unlike vanilla, nothing is added to the item registry.
	 */
	private static Item reg(String name, Item item) {
		item.setRegistryName(new ResourceLocation("minecraft", name));
		return item;
	}
}
