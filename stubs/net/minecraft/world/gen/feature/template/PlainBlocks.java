// Part of the Minecraft/Forge stand-in: block states by vanilla id for templates; ids the stand-in has no block for get a plain block of that name.
package net.minecraft.world.gen.feature.template;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.state.Property;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class PlainBlocks {
    private static final Map<ResourceLocation, Block> MADE = new HashMap<>();

    public static BlockState get(String id) {
        return get(id, Collections.<String, String>emptyMap());
    }

    // The block's default state with the named properties it has set; unknown properties are ignored.
    public static BlockState get(String id, Map<String, String> properties) {
        Block block = block(new ResourceLocation(id));
        BlockState state = block.func_176223_P();
        for (Map.Entry<String, String> e : properties.entrySet()) {
            Property<?> p = block.func_176194_O().func_185920_a(e.getKey());
            if (p != null) state = with(state, p, e.getValue());
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) {
        Optional<T> v = property.func_185929_b(value);
        return v.isPresent() ? state.func_206870_a(property, v.get()) : state;
    }

    // A block already made here for a template id (one the host would have registered), or null.
    public static synchronized Block made(ResourceLocation id) {
        return MADE.get(id);
    }

    public static synchronized Block block(ResourceLocation id) {
        String path = id.func_110623_a();
        // Cave air and void air become plain air here, while vanilla Minecraft has separate blocks
        // for them.
        if ("minecraft".equals(id.func_110624_b()) && (path.equals("cave_air") || path.equals("void_air"))) return Blocks.field_150350_a;
        for (Block b : Blocks.all()) {
            if (id.equals(b.getRegistryName())) return b;
        }
        Block b = ForgeRegistries.BLOCKS.getValue(id);
        if (b != null) return b;
        b = MADE.get(id);
        if (b == null) {
            // A made block has only the guessed material and strength and no state properties.
            // Template property values for its id are therefore dropped, unlike the vanilla block
            // of that id.
            b = new Block(properties(path));
            b.setRegistryName(id);
            MADE.put(id, b);
        }
        return b;
    }

    // Material, hardness and resistance guessed from the id.
    private static AbstractBlock.Properties properties(String path) {
        if (path.endsWith("_leaves")) return AbstractBlock.Properties.func_200945_a(Material.field_151584_j).func_200948_a(0.2F, 0.2F).func_226896_b_();
        if (path.endsWith("_wool")) return AbstractBlock.Properties.func_200945_a(Material.field_151580_n).func_200948_a(0.8F, 0.8F);
        if (path.contains("glass")) return AbstractBlock.Properties.func_200945_a(Material.field_151592_s).func_200948_a(0.3F, 0.3F).func_226896_b_();
        if (path.endsWith("_log") || path.endsWith("_planks") || path.endsWith("_wood") || path.contains("fence") && !path.contains("nether")
                || path.endsWith("_door") || path.endsWith("_stairs") && !path.contains("stone") && !path.contains("brick")
                || path.equals("crafting_table") || path.equals("bookshelf") || path.equals("barrel"))
            return AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0F, 3.0F);
        if (path.endsWith("_block") && (path.startsWith("iron") || path.startsWith("diamond") || path.startsWith("emerald")) || path.contains("bars")
                || path.equals("anvil") || path.equals("bell"))
            return AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(5.0F, 6.0F);
        if (path.equals("hay_block")) return AbstractBlock.Properties.func_200945_a(Material.field_151577_b).func_200948_a(0.5F, 0.5F);
        return AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(2.0F, 6.0F);
    }
}
