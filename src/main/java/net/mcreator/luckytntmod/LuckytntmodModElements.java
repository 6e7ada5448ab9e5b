/*
 * Collects the mod's parts at construction: creates the sound events, builds each annotated
 * element, sorts them, calls initElements on each, then registers the world-variable sync message.
 * The block, item and entity lists are public for the elements to fill; LuckytntmodMod reads them
 * at the registry events.
 */
package net.mcreator.luckytntmod;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.objectweb.asm.Type;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * Finds every class tagged {@link ModElement.Tag}, builds it and calls initElements in sort id
 * order, so the item groups (1 to 5) create their tabs before any item reads them.
 */
public class LuckytntmodModElements {
	/** The sounds the code looks up as luckytntmod:NAME. */
	private static final String[] SOUND_NAMES = {"ambient1", "ambient2", "ambient3", "ambient4", "ambient5", "ambient6",
			"blow_up_potato", "death_ray", "evil_spawn1", "evil_spawn2", "items", "kill_villagers", "lachen", "nokill", "potato",
			"say_goodbye", "schrei", "spawn1", "spawn2", "spawn_attacking", "spawn_flat", "spawn_tnt", "spawn_tnt_firework",
			"spawn_villagers", "spawn_zombie", "vacuum_cleaner", "vacuum_cleaner_start", "vaporize_spawn", "wood_sword"};
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	/**
	 * Static and keyed by location, so a second instance would overwrite the same entries rather
	 * than add new ones.
	 */
	public static final Map<ResourceLocation, SoundEvent> sounds = new HashMap<>();
	private final List<ModElement> elements = new ArrayList<>();
	private int messageID = 0;

	public LuckytntmodModElements() {
		for (String name : SOUND_NAMES) {
			ResourceLocation location = new ResourceLocation("luckytntmod", name);
			sounds.put(location, new SoundEvent(location));
		}
		// Scan data holds annotation types as ASM Type values, so the tag is compared in that
		// form.
		Type tag = Type.getType(ModElement.Tag.class);
		try {
			// Scans the annotations of every loaded mod file.
			for (ModFileScanData data : ModList.get().getAllScanData()) {
				for (ModFileScanData.AnnotationData annotation : data.getAnnotations()) {
					if (annotation.getAnnotationType().equals(tag)) {
						Class<?> clazz = Class.forName(annotation.getClassType().getClassName());
						// Only direct subclasses of ModElement are built, each through a public
						// constructor taking this object; a deeper subclass is skipped.
						if (clazz.getSuperclass() == ModElement.class)
							elements.add((ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			// Any missing class or constructor aborts mod construction.
			throw new RuntimeException("Failed to build the mod elements", e);
		}
		// The sort is stable, so elements with equal sortid keep scan order.
		Collections.sort(elements, Comparator.comparingInt(element -> element.sortid));
		elements.forEach(ModElement::initElements);
		// Runs after the elements and before LuckytntmodMod's own addNetworkMessage calls, so its
		// sync message takes id 0.
		new LuckytntmodModVariables(this);
	}

	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		// Gives each sound its own location as registry name before registering it.
		for (Map.Entry<ResourceLocation, SoundEvent> sound : sounds.entrySet())
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
	}

	public <T> void addNetworkMessage(Class<T> clazz, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// Ids start at 0 and rise by one per call.
		LuckytntmodMod.PACKET_HANDLER.registerMessage(messageID, clazz, encoder, decoder, messageConsumer);
		messageID++;
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public List<Supplier<Block>> getBlocks() {
		return blocks;
	}

	public List<Supplier<Item>> getItems() {
		return items;
	}

	public List<Supplier<EntityType<?>>> getEntities() {
		return entities;
	}

	/**
	 * Base for tagged elements; subclasses supply the sortid and override the two no-op hooks.
	 */
	public static class ModElement {
		@Retention(RetentionPolicy.RUNTIME)
		@Target(ElementType.TYPE)
		public @interface Tag {
		}

		protected final LuckytntmodModElements elements;
		protected final int sortid;

		public ModElement(LuckytntmodModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		/**
		 * Called once, in sortid order, during construction.
		 */
		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}
	}
}
