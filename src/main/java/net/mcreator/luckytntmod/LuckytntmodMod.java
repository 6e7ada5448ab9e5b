/*
 * Mod entry point: the constructor builds the element registry, registers two packets and
 * subscribes this object to the mod event bus. Its registry event handlers then pass the blocks,
 * items, entity types and sounds the elements collected to the game registries.
 */
package net.mcreator.luckytntmod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import Custom.network.UpdateFreezeTimePacket;
import Custom.network.UpdateStructurePacket;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/**
 * The mod's start: builds the elements, registers what they add on the mod bus and hands the
 * common setup on to every element.
 */
@Mod("luckytntmod")
public class LuckytntmodMod {
	public static final Logger LOGGER = LogManager.getLogger(LuckytntmodMod.class);
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Client and server accept each other only when both report protocol version "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("luckytntmod", "luckytntmod"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	public LuckytntmodModElements elements;

	public LuckytntmodMod() {
		elements = new LuckytntmodModElements();
		// Message ids follow call order: the elements constructor has already registered the
		// world-variable sync message as 0, so this one gets 1 and the next gets 2; reordering
		// these calls changes the ids both sides must agree on.
		elements.addNetworkMessage(UpdateStructurePacket.class, UpdateStructurePacket::encode, UpdateStructurePacket::decode, UpdateStructurePacket::handle);
		elements.addNetworkMessage(UpdateFreezeTimePacket.class, UpdateFreezeTimePacket::encode, UpdateFreezeTimePacket::decode, UpdateFreezeTimePacket::handle);
		// Without this, none of the @SubscribeEvent methods below would be called.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		// Runs each element's init in the sorted order the elements list holds.
		elements.getElements().forEach(element -> element.init(event));
	}

	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> event) {
		// Each supplier is resolved only here, during the block registry event.
		event.getRegistry().registerAll(elements.getBlocks().stream().map(block -> block.get()).toArray(Block[]::new));
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		event.getRegistry().registerAll(elements.getItems().stream().map(item -> item.get()).toArray(Item[]::new));
	}

	@SubscribeEvent
	public void registerEntities(RegistryEvent.Register<EntityType<?>> event) {
		event.getRegistry().registerAll(elements.getEntities().stream().map(entity -> entity.get()).toArray(EntityType[]::new));
	}

	@SubscribeEvent
	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		elements.registerSounds(event);
	}
}
