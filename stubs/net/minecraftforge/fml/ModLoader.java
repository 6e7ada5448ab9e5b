// Part of the Minecraft/Forge stand-in: FML's part. Finds and constructs the @Mod class, subscribes the
// @Mod.EventBusSubscriber classes, fires the registry events, fills @ObjectHolder fields and fires the setup events.
package net.minecraftforge.fml;

import java.lang.annotation.ElementType;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.Type;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.ObjectHolder;

public class ModLoader {
    private static final ModLoader INSTANCE = new ModLoader();
    /** The vanilla holder classes whose static entries the host registers before the mods do. */
    private static final String[] VANILLA_HOLDERS = {"net.minecraft.block.Blocks", "net.minecraft.item.Items",
            "net.minecraft.entity.EntityType", "net.minecraft.util.SoundEvents", "net.minecraft.potion.Effects"};
    private final List<Object> mods = new ArrayList<>();
    private boolean loaded;

    public static ModLoader get() {
        return INSTANCE;
    }

    /** The constructed @Mod instances. */
    public List<Object> getMods() {
        return mods;
    }

    /** Loads every mod on the class path once; later calls do nothing. */
    public synchronized void loadMods() {
        if (loaded)
            return;
        loaded = true;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<ModFileScanData.AnnotationData> annotations = new ArrayList<>();
        for (ModFileScanData data : ModList.get().getAllScanData())
            annotations.addAll(data.getAnnotations());

        for (ModFileScanData.AnnotationData a : annotations) {
            if (a.getAnnotationType().equals(Type.getType(Mod.EventBusSubscriber.class))) {
                Class<?> c = load(a.getClassType().getClassName());
                // Every subscriber is registered whatever its dist and mod id, without the checks
                // FML makes on the annotation.
                c.getAnnotation(Mod.EventBusSubscriber.class).bus().bus().get().register(c);
            }
        }
        for (ModFileScanData.AnnotationData a : annotations) {
            if (a.getAnnotationType().equals(Type.getType(Mod.class))) {
                String modId = (String) a.getAnnotationData().get("value");
                ModLoadingContext.get().setActiveNamespace(modId);
                try {
                    mods.add(load(a.getClassType().getClassName()).getConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Failed to construct mod " + modId, e);
                }
                ModList.get().addMod(modId);
            }
        }

        for (IForgeRegistry<?> registry : ForgeRegistries.all())
            registerVanilla(registry);
        // As in Forge, the holders are filled after each registry's event, so items can use the blocks.
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) {
            modBus.post(newRegisterEvent(registry));
            for (ModFileScanData.AnnotationData a : annotations) {
                // Only field-level @ObjectHolder names are used; a class-level @ObjectHolder
                // namespace, which Forge applies to the class's fields, has no effect.
                if (a.getAnnotationType().equals(Type.getType(ObjectHolder.class)) && a.getTargetType() == ElementType.FIELD)
                    fillHolder(registry, load(a.getClassType().getClassName()), a.getMemberName(), (String) a.getAnnotationData().get("value"));
            }
        }
        modBus.post(new EntityAttributeCreationEvent(ForgeHooks.attributesForLoader()));
        modBus.post(new FMLCommonSetupEvent());
        // Client setup is always posted here, where FML posts it only on the client.
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new ModelRegistryEvent());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static RegistryEvent.Register<?> newRegisterEvent(IForgeRegistry<?> registry) {
        return new RegistryEvent.Register(new ResourceLocation(registry.getRegistrySuperType().getSimpleName().toLowerCase()), registry);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void registerVanilla(IForgeRegistry registry) {
        for (String holder : VANILLA_HOLDERS) {
            Class<?> c = load(holder);
            for (Field f : c.getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || !registry.getRegistrySuperType().isAssignableFrom(f.getType()))
                    continue;
                try {
                    IForgeRegistryEntry entry = (IForgeRegistryEntry) f.get(null);
                    if (entry != null && entry.getRegistryName() != null && !registry.containsKey(entry.getRegistryName()))
                        registry.register(entry);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private static void fillHolder(IForgeRegistry<?> registry, Class<?> owner, String fieldName, String name) {
        try {
            Field f = owner.getDeclaredField(fieldName);
            if (!registry.getRegistrySuperType().isAssignableFrom(f.getType()))
                return;
            Object value = registry.getValue(new ResourceLocation(name));
            if (value != null)
                StaticFields.set(f, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to fill @ObjectHolder " + owner.getName() + "." + fieldName, e);
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, true, ModLoader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
