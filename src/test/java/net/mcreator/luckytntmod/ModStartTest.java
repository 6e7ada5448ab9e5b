/*
 * Loads the mod once through ModLoader before all tests and keeps the LuckytntmodMod instance
 * found among the loaded mods. The tests then read the shared state of that one load. They compare
 * the classes tagged with ModElement.Tag in the scan data against the elements actually built and
 * check the build order. They also check that each luckytntmod item has a tab and that the
 * registries agree with the element lists and the expected sounds.
 */
package net.mcreator.luckytntmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.Type;

import net.mcreator.luckytntmod.block.GunpowderOreBlock;
import net.mcreator.luckytntmod.itemgroup.OtherBlocksItemGroup;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Loading the mod as Forge does: elements, tabs, registries. */
class ModStartTest {
    static LuckytntmodMod mod;

    @BeforeAll
    static void load() {
        ModLoader.get().loadMods();
        // findFirst().get() throws if no LuckytntmodMod was loaded, which fails the whole class in
        // @BeforeAll.
        mod = (LuckytntmodMod) ModLoader.get().getMods().stream().filter(m -> m instanceof LuckytntmodMod).findFirst().get();
    }

    @Test
    void everyTaggedClassIsBuiltInSortOrder() {
        Type tag = Type.getType(LuckytntmodModElements.ModElement.Tag.class);
        // Both sides are TreeSets of class names, so the comparison ignores order and duplicates;
        // the order is checked separately below.
        Set<String> tagged = ModList.get().getAllScanData().stream().flatMap(d -> d.getAnnotations().stream())
                .filter(a -> a.getAnnotationType().equals(tag)).map(a -> a.getClassType().getClassName())
                .collect(Collectors.toCollection(TreeSet::new));
        Set<String> built = mod.elements.getElements().stream().map(e -> e.getClass().getName())
                .collect(Collectors.toCollection(TreeSet::new));
        assertEquals(tagged, built);
        // Starting at 0 makes a negative sort id fail. Equal ids pass because the check is >=.
        int last = 0;
        for (LuckytntmodModElements.ModElement element : mod.elements.getElements()) {
            assertTrue(element.sortid >= last, element.getClass() + " out of order");
            last = element.sortid;
        }
    }

    @Test
    void tabsExistBeforeItemsReadThem() {
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            // Only items whose registry name's func_110624_b is "luckytntmod" are checked.
            if ("luckytntmod".equals(item.getRegistryName().func_110624_b()))
                assertNotNull(item.func_77640_w(), item.getRegistryName() + " has no tab");
        }
        // Compared by identity: the item for GunpowderOreBlock.block must be the same object as
        // the item in the tab's func_78016_d stack.
        assertSame(Item.func_150898_a(GunpowderOreBlock.block), OtherBlocksItemGroup.tab.func_78016_d().func_77973_b());
    }

    @Test
    void itemsEntitiesAndSoundsAreRegistered() {
        // Only the total across items and blocks is compared, so a surplus on one side could hide
        // a shortfall on the other.
        assertEquals(mod.elements.getItems().size() + mod.elements.getBlocks().size(), ForgeRegistries.ITEMS.getKeys().stream()
                .filter(k -> k.func_110624_b().equals("luckytntmod")).count() + ForgeRegistries.BLOCKS.getKeys().stream()
                .filter(k -> k.func_110624_b().equals("luckytntmod")).count());
        for (java.util.function.Supplier<EntityType<?>> entity : mod.elements.getEntities())
            assertSame(entity.get(), ForgeRegistries.ENTITIES.getValue(entity.get().getRegistryName()));
        for (String sound : new String[] {"death_ray", "vacuum_cleaner_start", "spawn_tnt", "wood_sword"})
            assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod", sound)), sound);
        // Besides the four named sounds, the count of luckytntmod sounds must be exactly 29.
        assertEquals(29, ForgeRegistries.SOUND_EVENTS.getKeys().stream().filter(k -> k.func_110624_b().equals("luckytntmod")).count());
    }
}
