// Part of the Minecraft/Forge stand-in: reads a block id (e.g. "minecraft:stone") from a command string.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.feature.template.PlainBlocks;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockStateParser {
    private final StringReader reader;
    private BlockState state;

    public BlockStateParser(StringReader reader, boolean parseTile) {
        this.reader = reader;
    }

    // readBlock: reads the id at the cursor; the state becomes that block's default state
    public void func_197258_d() throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && "abcdefghijklmnopqrstuvwxyz0123456789_-.:/".indexOf(reader.peek()) >= 0) reader.skip();
        String id = reader.getString().substring(start, reader.getCursor());
        Block block = id.isEmpty() ? null : ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
        if (block == null && !id.isEmpty()) block = PlainBlocks.made(new ResourceLocation(id)); // vanilla blocks met in templates
        if (block == null) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Unknown block type " + id);
        }
        state = block.func_176223_P();
    }

    public BlockState func_197249_b() { // getState
        return state;
    }
}
