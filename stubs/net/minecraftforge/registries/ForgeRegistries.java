// Part of the Minecraft/Forge stand-in: the Forge registries the mod and the loader use.
package net.minecraftforge.registries;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.potion.Effect;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class);
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry(EntityType.class);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvent.class);
    public static final IForgeRegistry<Effect> POTIONS = new ForgeRegistry<>(Effect.class);
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final IForgeRegistry<ContainerType<?>> CONTAINERS = new ForgeRegistry(ContainerType.class);

    /** All registries, in the order the loader fires their register events (blocks before items). */
    public static List<IForgeRegistry<?>> all() {
        return Collections.unmodifiableList(Arrays.<IForgeRegistry<?>>asList(BLOCKS, ITEMS, ENTITIES, SOUND_EVENTS, POTIONS, CONTAINERS));
    }
}
